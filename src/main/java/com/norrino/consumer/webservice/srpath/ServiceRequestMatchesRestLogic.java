/*
 * Fetches the pros matched to a service request from the server, retrying for a bounded time while
 * none come back, then stores them locally and updates the request. A single eagerly built
 * instance is reached through getInstance. updateServiceRequestProviders picks a fetch helper by
 * request type and polls it in a loop. It then replaces the stored matched, backstop and
 * opportunity pros through DAOs from ManagerFactory's database and reloads them onto the request.
 * Finally it sets the consumer time zone from a geo lookup, the accepted responder count and the
 * sync flag, and saves the request.
 */
package com.norrino.consumer.webservice.srpath;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrino.consumer.entity.BackstopPro;
import com.norrino.consumer.entity.MatchingComplete;
import com.norrino.consumer.entity.ServiceProvider;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.entity.ServiceRequestMatches;
import com.norrino.consumer.georef.manager.GeoRefDao;
import com.norrino.consumer.georef.model.Geo;
import com.norrino.consumer.georef.webservice.GeoRefWebservice;
import com.norrino.consumer.persistence.dao.BackstopProDAO;
import com.norrino.consumer.persistence.dao.OpportunityProDAO;
import com.norrino.consumer.persistence.dao.ServiceProviderDAO;
import com.norrino.consumer.persistence.dao.ServiceRequestDAO;
import com.norrino.consumer.submitpath.matchedresults.model.SrProsWrapperDTONonCC;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.servicerequest.ConsumerServiceRequestWebservice;
import com.norrino.consumer.webservice.servicerequest.IbMatchesTypeAdapter;
import com.norrino.consumer.webservice.servicerequest.NonIbMatchesTypeAdapter;
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory;
import com.norrino.library.appproperty.AppPropertyManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ServiceRequestMatchesRestLogic {


    /**
     * Seconds to pause between polls; multiplied by 1000 for Thread.sleep.
     */
    static final int LOOP_DELAY = 1;
    /**
     * Caps the poll count and, times 1000, also the total polling time in milliseconds, so polling
     * stops after at most 30 calls or 30000 ms.
     */
    public static final int MAX_LOOPS = 30;
    private static ServiceRequestMatchesRestLogic ourInstance = new ServiceRequestMatchesRestLogic();
    /**
     * Replaced on every updateServiceRequestProviders call and read by its time-zone lookup; since
     * it lives on the single shared instance, all callers share it.
     */
    private GeoRefDao geoRefDao;

    private ServiceRequestMatchesRestLogic() {
    }

    /**
     * Same as the five-argument form with no matching-complete result, so only the other exit
     * conditions can end polling early.
     */
    public ServiceRequestMatches updateServiceRequestProviders(Context context, final String entityHash, final long entityId, final ServiceRequest serviceRequest) {
        return updateServiceRequestProviders(context, entityHash,entityId,serviceRequest, null);
    }

    public ServiceRequestMatches updateServiceRequestProviders(Context context, final String entityHash, final long entityId, final ServiceRequest serviceRequest, MatchingComplete retrieveMMRResult) {

        ServiceProviderDAO serviceProviderDAO = ManagerFactory.getInstance().getDb().serviceProviderDao();
        BackstopProDAO backstopProDAO = ManagerFactory.getInstance().getDb().backstopProDao();
        OpportunityProDAO opportunityProDAO = ManagerFactory.getInstance().getDb().opportunityProDao();
        geoRefDao = new GeoRefDao(GeoRefWebservice.Util.createWebService(context));
        ServiceRequestMatches serviceRequestMatches;
        // Start of the whole polling run, used by the elapsed-time bound in the loop condition.
        long startingMillis = System.currentTimeMillis();
        int tryCount = 0;
        boolean anyMatchesReturned;
        long callStartTime;
        // Polls until a hit or a stop condition is reached; requests whose couldHavePros is false
        // make one pass. Example: with calls of about 0.5 s plus the 1 s pause, each pass takes
        // about 1.5 s, so the 30000 ms bound ends the loop after about 20 tries, before MAX_LOOPS.
        do {
            callStartTime = System.currentTimeMillis();
            // The type tests run in this order, so a request that is both IB and MMR is fetched as
            // IB; handy requests get an empty result without a server call.
            if (serviceRequest.isIBRequest()) {
                serviceRequestMatches = getIBServiceProviders(context, entityId, serviceRequest.getId(), entityHash);
            } else if (serviceRequest.isMMRRequest()) {
                serviceRequestMatches = getMMRServiceProviders(context, entityId, serviceRequest.getId(), entityHash);
            } else if(serviceRequest.isHandyRequest()) {
                //NOTE: handy requests do not get matches, an empty result is used for them
                serviceRequestMatches = new ServiceRequestMatches();
            } else {
                serviceRequestMatches = getMatchedServiceProviders(context, entityId, serviceRequest.getId(), entityHash);
            }

            Long spentTime = System.currentTimeMillis() - callStartTime;
            // Each pass logs the duration of its own call, not the running total.
            ManagerFactory.getInstance().getEventLogger().event("SR Submit Get Matches API", "elapsedTime", spentTime);

            // Only matched and opportunity pros count as a hit here; backstop pros count only for
            // bronze requests below.
            anyMatchesReturned = serviceRequestMatches.getMatchedProCount() + serviceRequestMatches.getOpportunityProCount() > 0;
            tryCount++;

            if (!anyMatchesReturned) {
                if (serviceRequest.isBronze()) {
                    if (serviceRequestMatches.getBackstopProCount() > 0) {
                        anyMatchesReturned = true;
                    } else if(tryCount > 0) {
                        anyMatchesReturned = true;
                    }
                }

                // A caller-supplied result that reports matching complete stops polling, even with
                // no pros.
                if(retrieveMMRResult != null && retrieveMMRResult.isMatchingComplete()){
                    anyMatchesReturned = true;
                }

                if(serviceRequest.isHandyRequest()) {
                    anyMatchesReturned = true;
                }
            }
            // The pause comes before the loop test, so a request whose couldHavePros is false
            // still waits one second when nothing came back.
            if (!anyMatchesReturned) {
                //pause before next request (if needed)
                try {
                    Thread.sleep(LOOP_DELAY * 1000);
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and the loop carries on with its next check.
                    Timber.w(e, e.getMessage());
                }
            }
        } while (serviceRequest.couldHavePros() && !anyMatchesReturned && tryCount < MAX_LOOPS && (System.currentTimeMillis() - startingMillis <(MAX_LOOPS * 1000) ));

        // Becomes the accepted responder count; how it is computed depends on the request type
        // below.
        int count = 0;
        // Update database!
        if (serviceRequest.isMMRRequest()) {
            // Each branch replaces the stored pros for the request in a transaction and then
            // reloads them by service object id, so the request holds the stored rows rather than
            // the parsed response objects.
            serviceProviderDAO.replaceProsForServiceRequestInTransaction(serviceRequest, serviceRequestMatches.getMatchedPros());
            serviceRequest.setMatchedServiceProviders(serviceProviderDAO.getFromDB(serviceRequest.getServiceOId()));
            for (ServiceProvider serviceProvider: serviceRequest.getMatchedServiceProviders()) {
                // MMR requests count only pros whose lead status is 2.
                if(serviceProvider.getLeadStatus()== 2) count++;
            }
            opportunityProDAO.replaceOpportunityProsForServiceRequestInTransaction(serviceRequest, serviceRequestMatches.getOpportunityPros());
            serviceRequest.setOpportunityPros(opportunityProDAO.getFromDB(serviceRequest.getServiceOId()));
        }else if (serviceRequest.isIBRequest()) {
            serviceProviderDAO.replaceProsForServiceRequestInTransaction(serviceRequest, serviceRequestMatches.getMatchedPros());
            serviceRequest.setMatchedServiceProviders(serviceProviderDAO.getFromDB(serviceRequest.getServiceOId()));
            for (ServiceProvider serviceProvider: serviceRequest.getMatchedServiceProviders()) {
                // IB requests count the pros the consumer marked as having won the job.
                if(serviceProvider.isConsumerIndicatedWonJob()) count++;
            }
            opportunityProDAO.replaceOpportunityProsForServiceRequestInTransaction(serviceRequest, serviceRequestMatches.getOpportunityPros());
            serviceRequest.setOpportunityPros(opportunityProDAO.getFromDB(serviceRequest.getServiceOId()));
        } else {
            serviceProviderDAO.replaceProsForServiceRequestInTransaction(serviceRequest, serviceRequestMatches.getMatchedPros());
            serviceRequest.setMatchedServiceProviders(serviceProviderDAO.getFromDB(serviceRequest.getServiceOId()));
            // All other requests, handy ones included, count every stored matched pro.
            count = serviceRequest.getMatchedServiceProviders().size();

            List<BackstopPro> serviceRequestBackstopPros = serviceRequestMatches.getBackstopPros();

            // Collects backstop pros whose id equals a matched pro's id, so that no pro is stored
            // both as matched and as backstop. Example: matched ids 5 and 7 with backstop ids 7
            // and 9 leave only backstop 9.
            List<BackstopPro> removeList = new ArrayList<BackstopPro>(serviceRequestMatches.getBackstopPros().size());
            for (int i = 0; i < serviceRequestBackstopPros.size(); i++) {
                BackstopPro backstopPro = serviceRequestBackstopPros.get(i);

                for (int i2 = 0; i2 < serviceRequestMatches.getMatchedPros().size(); i2++) {
                    ServiceProvider mMRPro = serviceRequestMatches.getMatchedPros().get(i2);
                    if (mMRPro.getId() == backstopPro.getId()) {
                        removeList.add(backstopPro);
                    }
                }
            }

            if (!serviceRequestBackstopPros.isEmpty()){
                serviceRequestBackstopPros.removeAll(removeList);
            }

            backstopProDAO.replaceBackstopProsForServiceRequestInTransaction(serviceRequest, serviceRequestBackstopPros);
            serviceRequest.setBackstopPros(backstopProDAO.getFromDB(serviceRequest.getServiceOId()));

            opportunityProDAO.replaceOpportunityProsForServiceRequestInTransaction(serviceRequest, serviceRequestMatches.getOpportunityPros());
            serviceRequest.setOpportunityPros(opportunityProDAO.getFromDB(serviceRequest.getServiceOId()));
        }

        try {
            // The time zone is looked up by the consumer's zip and set only for a real,
            // non-INVALID result; any failure is just logged, so the count and save below still
            // happen.
            Geo geo = geoRefDao.get(serviceRequest.getConZip());
            if (geo != null && geo != Geo.INVALID) {
                serviceRequest.setConTimeZoneLong(geo.getTimeZoneLong());
            }
        } catch (Throwable throwable) {
            Timber.e(throwable, throwable.getMessage());
        }

        serviceRequest.setAcceptedRespondersCount(count);

        ServiceRequestDAO srDAO = ManagerFactory.getInstance().getDb().serviceRequestDao();
        // The cleared flag is saved in the same update as the new count, pros and time zone.
        serviceRequest.setNeedToSyncPros(false);
        srDAO.update(serviceRequest);

        // Returns the last response fetched, even when polling gave up without a hit.
        return serviceRequestMatches;
    }

    /**
     * This method returns the IB matches.
     */
    private ServiceRequestMatches getIBServiceProviders(Context context, long consumerId, long serviceRequestId, String entityHash) {

        ConsumerWebserviceFactory webserviceFactory = new ConsumerWebserviceFactory();
        // The IB type adapter maps the JSON straight into ServiceRequestMatches, whereas the
        // non-IB path goes through a wrapper DTO.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(ServiceRequestMatches.class, new IbMatchesTypeAdapter())
                .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
                .create();

        // The opportunity-leads app property, read with false as its fallback, is passed to the
        // server with the request.
        boolean oppActivatedPropValue = AppPropertyManager.getInstance().getAppProperty("com.obridex.mobileapps", "android.opportunity.leads.enabled").getBooleanValue(false);
        ServiceRequestMatches serviceRequest = ((ConsumerServiceRequestWebservice) webserviceFactory.createRetrofit2AuthWebservice(context, ConsumerServiceRequestWebservice.class, 2, gson)).getIBMatchedProsForServiceRequest(consumerId, serviceRequestId, entityHash, oppActivatedPropValue);

        return serviceRequest;
    }

    /**
     * This method fetches the matched pros.
     */
    private ServiceRequestMatches getMatchedServiceProviders(Context context, final long consumerId, final long serviceRequestId, final String entityHash) {

        ConsumerWebserviceFactory webserviceFactory = new ConsumerWebserviceFactory();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(ServiceRequestMatches.class, new NonIbMatchesTypeAdapter())
                .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
                .create();

        ConsumerServiceRequestWebservice consumerServiceRequestWebservice = (ConsumerServiceRequestWebservice) webserviceFactory.createRetrofit2AuthWebservice(context, ConsumerServiceRequestWebservice.class, 2, gson);
        boolean oppActivatedPropValue = AppPropertyManager.getInstance().getAppProperty("com.obridex.mobileapps", "android.opportunity.leads.enabled").getBooleanValue(false);
        // The response comes back as a wrapper DTO and is mapped to ServiceRequestMatches by
        // sortDTO.
        SrProsWrapperDTONonCC dto = consumerServiceRequestWebservice.getMatchedProsForServiceRequest(serviceRequestId, consumerId, entityHash, oppActivatedPropValue);

        return sortDTO(dto);
    }

    private ServiceRequestMatches getMMRServiceProviders(final Context context, final long consumerId, final long serviceRequestId, final String entityHash) {

        ConsumerWebserviceFactory webserviceFactory = new ConsumerWebserviceFactory();
        boolean oppActivatedPropValue = AppPropertyManager.getInstance().getAppProperty("com.obridex.mobileapps", "android.opportunity.leads.enabled").getBooleanValue(false);

        // Unlike the other two helpers, this one builds the client without a custom Gson.
        ServiceRequestMatches serviceRequest = ((ConsumerServiceRequestWebservice) webserviceFactory.createRetrofit2AuthWebservice(context, ConsumerServiceRequestWebservice.class, 2)).getMMRProsForServiceRequest(consumerId, serviceRequestId, entityHash, oppActivatedPropValue);

        return serviceRequest;
    }

    private ServiceRequestMatches sortDTO(SrProsWrapperDTONonCC dto) {
        ServiceRequestMatches serviceRequestMatches = new ServiceRequestMatches();
        serviceRequestMatches.setMatchedPros(dto.getMatchedPros());
        // The DTO's additional pros become the backstop pros, which the backstop filtering in
        // updateServiceRequestProviders works on.
        serviceRequestMatches.setBackstopPros(dto.getAdditionalPros());
        serviceRequestMatches.setOpportunityPros(dto.getOpportunityPros());

        return serviceRequestMatches;
    }

    /**
     * Returns the one eagerly created instance; the private constructor leaves no other way to get
     * one.
     */
    public static ServiceRequestMatchesRestLogic getInstance() {
        return ourInstance;
    }
}
