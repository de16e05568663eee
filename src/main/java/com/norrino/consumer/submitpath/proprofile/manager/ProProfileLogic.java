/*
 * Implements the background service by calling web services synchronously, mostly wrapped in
 * NetworkCall.Util.performNetworkCall, and by consulting caches first for reviews, services
 * offered, NBF reviews and corporate status. Most clients are built per call from the stored
 * context; only getReviews uses the injected webservice. Reviews-for-SP and services-offered
 * results are written back to their singleton caches, and corporate results to the injected
 * CorporateResponseCache. getIBResult and bookAppointment read the signed-in user's cached auth
 * entity from ManagerFactory.
 */
package com.norrino.consumer.submitpath.proprofile.manager;

import android.content.Context;

import com.norrino.consumer.costguide.model.taskcost.TaskCostResponse;
import com.norrino.consumer.costguide.webservice.CostGuideWebservice;
import com.norrino.consumer.entity.AuthenticationEntity;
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
import com.norrino.webservice.NetworkCall;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;

public class ProProfileLogic implements ProProfileBackgroundService {
	private Context context;
	/**
	 * The only cache injected through the constructor; the other caches are reached through their
	 * static getInstance methods.
	 */
	private CorporateResponseCache corporateResponseCache;
	/**
	 * Used only by getReviews.
	 */
	private ServiceProviderWebservice webservice;

	public ProProfileLogic(Context context, CorporateResponseCache corporateResponseCache, ServiceProviderWebservice webservice) {
		this.context = context;
		this.corporateResponseCache = corporateResponseCache;
		this.webservice = webservice;
	}

	@Override
	public ServiceProviderReviewList getReviewsForSp(final long spId) {
		return NetworkCall.Util.performNetworkCall(() -> {
			ServiceProviderReviewList result = ServiceProviderReviewsCache.getInstance().getReviews(spId);
			// A null from the cache means a miss, so only then is the network hit.
			if(result != null) return result;
			// RetrofitError is not caught here, unlike in the two methods below.
			result = ServiceProviderWebservice.Util.createWebService(context).getReviewsForSp(spId);
			ServiceProviderReviewsCache.getInstance().putReviews(spId, result);
			return result;
		});
	}


	@Override
	public List<ServiceProviderServiceOffered> getServicesOffered(final long spId) {
		return NetworkCall.Util.performNetworkCall(() -> {
			try {
				List<ServiceProviderServiceOffered> result = ServiceProviderServicesOfferedCache.getInstance().getServicesOffered(spId);
				if(result != null) return result;
				result = ServiceProviderWebservice.Util.createWebService(context).getServicesOffered(spId);
				ServiceProviderServicesOfferedCache.getInstance().putServicesOffered(spId, result);
				return result;
			} catch (RetrofitError e) {
                return new ArrayList<>();
            }
		});
	}

	@Override
	public NHFReviewsList getReviews(final long spId, final String logInId) {
		return NetworkCall.Util.performNetworkCall(() -> {
			try {
				// This cache is keyed by both spId and logInId; a fetched result below is returned
				// without being written back to it.
				NHFReviewsList result = ServiceProviderReviewsCache.getInstance().getNBFReviews(spId, logInId);
				if(result != null) return result;
				result = webservice.getNBFReviewsForSp(spId, logInId, 9, 100);
				return result;
			} catch (RetrofitError e) {
			    // A failure produces an empty NHFReviewsList instead of null.
			    return new NHFReviewsList();
            }
		});
	}

	@Override
	public CorporateResponseDTO getCorporateInfo(final long spId, final long loginId, final String consumerToken) {
		// checking cache
		if(corporateResponseCache.containedInCorporateCache(spId)) return corporateResponseCache.isCorporatePro(spId);

		// Whatever the call returns is added to the cache for spId, and later calls return it
		// directly.
		// The webservice answers with proprofile.manager's DTO; its flag is carried over into this package's DTO.
		CorporateResponseDTO result = NetworkCall.Util.performNetworkCall(() -> {
			com.norrino.consumer.proprofile.manager.CorporateResponseDTO dto = ServiceProviderWebservice.Util.createWebService(context).getCorporateInfo(spId, loginId, consumerToken);
			// A null DTO from the service stays null rather than becoming a default non-corporate
			// DTO.
			return dto == null ? null : new CorporateResponseDTO(dto.getCorporateAccount());
		});
		// adding to cache
		corporateResponseCache.addToCache(spId, result);
		return result;
	}

	@Override
	public PublicProProfile getPublicProProfile(final long proId, final long logInId, final String consumerToken) {
		// No caching: every call goes to the network.
		return NetworkCall.Util.performNetworkCall(() -> ServiceProviderWebservice.Util.createWebService(context).getPublicProProfile(proId, logInId, consumerToken));
	}

	@Override
	public TaskCostResponse getCostGuideCostInfo(final long taskId, final String entityHash){
		// The entityHash parameter fills the slot the interface names logInId.
		return NetworkCall.Util.performNetworkCall(() -> CostGuideWebservice.Util.createWebService(context).getTaskCosts(taskId, entityHash));
	}

	@Override
    public IBResult getIBResult(final long spId) {
        return NetworkCall.Util.performNetworkCall(() -> {
			// The auth entity is read inside the network call, and its entityId is passed as both
			// the first and third service arguments.
			AuthenticationEntity authEntity = ManagerFactory.Companion.getInstance().getAuthenticationRepository()
					.getCachedAuthEntity();
			return ServiceProviderWebservice.Util.createWebService(context)
					.getIBResult(authEntity.entityId, spId, authEntity.entityId, authEntity.getEntityHash());
		});
    }

	@Override
	public Appointment bookAppointment(
			final Date streamDate,
			final Date endDate,
			final ServiceRequest serviceRequest,
			final ServiceProviderResultInterface spri){
		// Runs without the performNetworkCall wrapper, so the service call and any error it raises
		// happen directly on the calling thread.
		AuthenticationEntity authEntity = ManagerFactory.Companion.getInstance().getAuthenticationRepository().getCachedAuthEntity();
		// The request body combines the service request id, the provider's activity type and the
		// two dates; for example a request with id 42 and dates A and B becomes
		// CreateAppointmentRequest(42, activityType, A, B).
		CreateAppointmentRequest createAppointmentRequest = new CreateAppointmentRequest(serviceRequest.getId(), spri.getActivityType(), streamDate, endDate);
		CreateAppointmentWebService testCallWebService = CreateAppointmentWebService.Util.createWebService(context);
		// The provider id comes from spri rather than from the service request, and the two nulls
		// fill positional arguments between the entity hash and the request body.
		return testCallWebService.createAppointment(spri.getId(), authEntity.entityId,
				authEntity.getEntityHash(), null, null, createAppointmentRequest);
	}
}
