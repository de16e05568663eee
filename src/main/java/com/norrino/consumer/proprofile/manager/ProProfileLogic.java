/*
 * Implements ProProfileBackgroundService by turning each request into a web-service call built
 * from the Context held at construction, mostly wrapped in NetworkCall.Util.performNetworkCall.
 * Reviews, services offered and the NHF review list are first looked up in singleton caches, and
 * corporate info in the injected CorporateResponseCache, so a hit skips the network. Calls that
 * need the signed-in user read the cached AuthenticationEntity from ManagerFactory's
 * authentication repository at call time and send its entityId and entity hash.
 */
package com.norrino.consumer.proprofile.manager;

import android.content.Context;

import com.norrino.consumer.costguide.model.taskcost.TaskCostResponse;
import com.norrino.consumer.costguide.webservice.CostGuideWebservice;
import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.entity.ExternalProProfile;
import com.norrino.consumer.entity.NHFReviewsList;
import com.norrino.consumer.entity.PublicProProfile;
import com.norrino.consumer.entity.ServiceProviderResultInterface;
import com.norrino.consumer.entity.ServiceProviderReviewList;
import com.norrino.consumer.entity.ServiceProviderServiceOffered;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.proprofile.model.IBResult;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.createappointment.CreateAppointmentRequest;
import com.norrino.consumer.webservice.createappointment.CreateAppointmentWebService;
import com.norrino.consumer.webservice.serviceprovider.ServiceProviderReviewsCache;
import com.norrino.consumer.webservice.serviceprovider.ServiceProviderServicesOfferedCache;
import com.norrino.consumer.webservice.serviceprovider.ServiceProviderWebservice;
import com.norrino.entities.appointment.Appointment;
import com.norrino.library.webservice.adapter.noncall.RetrofitError;
import com.norrino.webservice.NetworkCall;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class ProProfileLogic implements ProProfileBackgroundService {
    private Context context;
    /**
     * Only getReviews uses this injected instance; the other methods create their own service
     * through the Util helpers with context.
     */
    private ServiceProviderWebservice webservice;
    /**
     * Read and filled only by getCorporateInfo.
     */
    private CorporateResponseCache corporateResponseCache;

    public ProProfileLogic(Context con, CorporateResponseCache corporateResponseCache, ServiceProviderWebservice webservice) {
        this.context = con;
        this.corporateResponseCache = corporateResponseCache;
        this.webservice = webservice;
    }

    @Override
    public ServiceProviderReviewList getReviewsForSp(final long spId) {
        // Cache-aside read: a non-null cached list returns at once; otherwise the fetched list is
        // stored under spId, so the next call for the same pro skips the request.
        return NetworkCall.Util.performNetworkCall(() -> {
            ServiceProviderReviewList reviews =
                    ServiceProviderReviewsCache.getInstance().getReviews(spId);

            if (reviews != null) {
                return reviews;
            } else {
                ServiceProviderReviewList reviewsForSp =
                        ServiceProviderWebservice.Util.createWebService(context).getReviewsForSp(spId);
                ServiceProviderReviewsCache.getInstance().putReviews(spId, reviewsForSp);
                return reviewsForSp;
            }
        });
    }

    @Override
    public List<ServiceProviderServiceOffered> getServicesOffered(final long spId) {
        return NetworkCall.Util.performNetworkCall(() -> {
            try {
                List<ServiceProviderServiceOffered> servicesOffered =
                        ServiceProviderServicesOfferedCache.getInstance().getServicesOffered(spId);

                if (servicesOffered != null) {
                    return servicesOffered;
                } else {
                    List<ServiceProviderServiceOffered> servicesList =
                            ServiceProviderWebservice.Util.createWebService(context).getServicesOffered(spId);
                    ServiceProviderServicesOfferedCache.getInstance().putServicesOffered(spId, servicesList);
                    return servicesList;
                }
            } catch (RetrofitError e){
                return new ArrayList<>();
            }

        });
    }

    @Override
    public NHFReviewsList getReviews(final long spId, String zip) {
        return NetworkCall.Util.performNetworkCall(() -> {
            try {
                NHFReviewsList nbfReviews =
                        ServiceProviderReviewsCache.getInstance().getNBFReviews(spId, zip);
                if (nbfReviews != null) {
                    return nbfReviews;
                } else {
                    // On a cache miss, the injected webservice is called with the fixed arguments
                    // 9 and 100, and its response is returned without being put into the cache.
                    return webservice.getNBFReviewsForSp(spId, zip, 9, 100);
                }
            } catch (RetrofitError e) {
                // On failure, a newly constructed NHFReviewsList is returned instead of null, so
                // callers always receive an object.
                return new NHFReviewsList();
            }
        });
    }

    @Override
    public CorporateResponseDTO getCorporateInfo(final long spId, long srId, String pId) {
        // The cache check runs on the calling thread outside performNetworkCall; only a miss goes
        // through the network wrapper. A hit returns the DTO that isCorporatePro yields for spId.
        if (corporateResponseCache.containedInCorporateCache(spId))
            return corporateResponseCache.isCorporatePro(spId);
        else {
            CorporateResponseDTO dto = NetworkCall.Util.performNetworkCall(() ->
                    ServiceProviderWebservice.Util.createWebServiceV2(context).getCorporateInfo(spId, srId, pId));
            // The result is cached under spId alone, so a later call for the same pro with a
            // different srId or pId gets this cached answer.
            corporateResponseCache.addToCache(spId, dto);
            return dto;
        }
    }

    @Override
    public PublicProProfile getPublicProProfile(final long spId, long srId, String pId) {
        return NetworkCall.Util.performNetworkCall(() ->
                ServiceProviderWebservice.Util.createWebServiceV2(context).getPublicProProfile(spId, srId, pId));
    }

    @Override
    public TaskCostResponse getCostGuideCostInfo(final long taskOid, String zip) {
        return NetworkCall.Util.performNetworkCall(()->
                CostGuideWebservice.Util.createWebService(context).getTaskCosts(taskOid, zip));
    }

    @Override
    public IBResult getIBResult(final long srOid){
        return NetworkCall.Util.performNetworkCall(()->{
            // The auth entity is read inside the lambda, at request time, and its entityId fills
            // both the first and third arguments.
            AuthenticationEntity authenticationEntity = ManagerFactory.getInstance()
                    .getAuthenticationRepository().getCachedAuthEntity();
            return ServiceProviderWebservice.Util.createWebServiceV2(context)
                    .getIBResult(authenticationEntity.entityId, srOid,
                            authenticationEntity.entityId, authenticationEntity.getEntityHash());
        });
    }

    @Override
    public Appointment bookAppointment(Date startTime, Date endTime, ServiceRequest serviceRequest, ServiceProviderResultInterface pro){

        // This request is not wrapped in performNetworkCall, so it runs directly on the calling
        // thread. It is addressed by pro.getId() and carries the service request id, the pro's
        // activity type and the time window, with two null arguments.
        AuthenticationEntity authenticationEntity = ManagerFactory.getInstance()
                .getAuthenticationRepository().getCachedAuthEntity();
        CreateAppointmentRequest createAppointmentRequest = new CreateAppointmentRequest(serviceRequest.getId(), pro.getActivityType(),
                startTime, endTime);
        return CreateAppointmentWebService.Util.createWebService(context).createAppointment(pro.getId(), authenticationEntity.entityId,
                authenticationEntity.getEntityHash(), null,null, createAppointmentRequest);
    }

    @Override
    public ExternalProProfile.ExternalProPublicProfileDto getALProProfileInfo(final long alSpId, long taskId, String zipCode){
        return NetworkCall.Util.performNetworkCall(() -> {
            AuthenticationEntity authenticationEntity = ManagerFactory.getInstance().getAuthenticationRepository()
                    .getCachedAuthEntity();

            ServiceProviderWebservice providerWebservice = ServiceProviderWebservice.Util.createWebService(context);
            // Because Objects.requireNonNull sits inside the log message, a missing cached auth
            // entity throws NullPointerException here, before any request is sent.
            Timber.d("alSpID: " + alSpId + " zip: " + zipCode + " taskId: " + taskId +
                    " entityId: " + Objects.requireNonNull(authenticationEntity).entityId);

            return providerWebservice.getAngieProfileInfo(alSpId, zipCode, taskId, authenticationEntity.entityId,
                    authenticationEntity.getEntityHash());
        });
    }

    @Override
    public List<ExternalProProfile.ExternalProReviewDto> getAlProProfileReviews(final long alSpId, long taskId, int reviewCount, int offset){
        return NetworkCall.Util.performNetworkCall(() -> {
            AuthenticationEntity authenticationEntity = ManagerFactory.getInstance().getAuthenticationRepository()
                    .getCachedAuthEntity();

            ServiceProviderWebservice providerWebservice = ServiceProviderWebservice.Util.createWebService(context);
        // The same null check as in getALProProfileInfo applies: the request goes out only once
        // this line has confirmed that an auth entity is cached.
        Timber.d("alSpID: " + alSpId + " taskId: " + taskId + " reviewCount: " + reviewCount + " offset: " + offset +
                " entityId: " + Objects.requireNonNull(authenticationEntity).entityId);
            return providerWebservice.getAngieProReviews(alSpId, taskId, reviewCount, offset,
                    authenticationEntity.entityId,
                    authenticationEntity.getEntityHash());
        });
    }
}
