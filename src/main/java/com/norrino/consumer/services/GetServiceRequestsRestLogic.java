/*
 * Fetches a consumer's service requests from the remote at most once every twelve hours per entity
 * unless forced, drops the ones with unsupported match types, and fills in each request's accept
 * goal and consumer time zone before replacing the stored rows. The shared preferences section
 * named by SERVICE_REQUEST_LIST holds one last-retrieval time per entity id. The provider-list
 * section holds entries keyed by that same key plus a service request id, and the entries for the
 * ids the replacement returns are removed. The three collaborators come in through the
 * constructor, and getServiceRequests is synchronized, so calls on one instance run one at a time.
 */
package com.norrino.consumer.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.entity.ServiceRequestList;
import com.norrino.consumer.georef.manager.GeoRefDao;
import com.norrino.consumer.georef.model.Geo;
import com.norrino.consumer.persistence.dao.ServiceRequestDAO;
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogLevel;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.servicerequest.ConsumerServiceRequestWebservice;
import com.norrino.consumer.webservice.task.TaskLogic;
import com.norrino.library.webservice.adapter.noncall.RetrofitError;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class GetServiceRequestsRestLogic {

    private final GeoRefDao geoRefDao;
    private static final String tag = GetServiceRequestsRestLogic.class.getCanonicalName();
    private final TaskLogic taskLogic;
    private ServiceRequestDAO serviceRequestDAO;
    /**
     * Twelve hours is 43,200,000 ms; the comparison below is strict, so a call exactly twelve
     * hours after the last fetch does not refetch.
     */
    private static final long RETRIEVAL_DELAY_MILLISECONDS = TimeUnit.HOURS.toMillis(12);

    /**
     * Used when the task lookup for a request throws.
     */
    private static final int DEFAULT_ACCEPT_GOAL = 3;

    public static final String SERVICE_REQUEST_LIST = "serviceRequestList";

    /** Shared preference section name */
    private static final String SERVICE_REQUEST_PROVIDER_LIST = "serviceRequestProviderList";

    public GetServiceRequestsRestLogic(GeoRefDao geoRefDao, TaskLogic taskLogic, ServiceRequestDAO serviceRequestDAO){
        this.geoRefDao = geoRefDao;
        this.taskLogic = taskLogic;
        this.serviceRequestDAO = serviceRequestDAO;
    }
    /**
     * Returns null without contacting the remote when entityId is 0, or when the last fetch for
     * this entity is recent and fire is false; it also returns null when the remote answers with
     * no list. A RetrofitError is logged and rethrown to the caller.
     */
    public synchronized ServiceRequestList getServiceRequests( Context context, long entityId, String entityHash, boolean fire) {
        if (entityId != 0) {
            SharedPreferences sp = context.getSharedPreferences(SERVICE_REQUEST_LIST, Context.MODE_PRIVATE);
            // Per-entity key, e.g. entity 42 gives "lastRetrievedTime:42"; a missing key reads as
            // 0, so the first call for an entity always fetches.
            String lastRetrievedTimeKey = "lastRetrievedTime:" + entityId;

            long lastRetrievedTime = sp.getLong(lastRetrievedTimeKey, 0L);
            long currentTime = System.currentTimeMillis();
            if (fire || currentTime - lastRetrievedTime > RETRIEVAL_DELAY_MILLISECONDS) {
                ConsumerServiceRequestWebservice service = ConsumerServiceRequestWebservice.Util.createWebservice(context);
                try {
                    // Filtering happens before anything is stored, so unsupported requests never
                    // reach the database.
                    ServiceRequestList serviceRequestList = filterUnsupportedMatchTypes(service.getServiceRequests( entityId, entityHash ));

                    if (serviceRequestList != null) {
                        // The time is stored as soon as a non-null list arrives, before the
                        // enrichment and the database replacement.
                        SharedPreferences.Editor ed = sp.edit();
                        ed.putLong(lastRetrievedTimeKey, currentTime);
                        ed.apply();
                        List<ServiceRequest> list = serviceRequestList.getServiceRequests();
                        if (list != null) {
                            for (ServiceRequest request : list) {
                                try {
                                    // Any exception here, including a missing task, falls back to
                                    // DEFAULT_ACCEPT_GOAL of 3 for this request only.
                                    request.setAcceptGoal(taskLogic.getTask(request.getTaskOId()).getAcceptGoal());
                                } catch (Exception ex) {
                                    request.setAcceptGoal(DEFAULT_ACCEPT_GOAL);
                                }

                                try {
                                    Geo geo = geoRefDao.get(request.getConZip());
                                    // The time zone is left unset when the zip code has no known
                                    // location; lookup failures are logged and the loop moves on.
                                    if (geo != null && geo != Geo.INVALID) {
                                        request.setConTimeZoneLong(geo.getTimeZoneLong());
                                    }
                                } catch (Throwable t) {
                                    Timber.e(t);
                                }
                            }

                            // Runs after the loop, so the stored rows carry the accept goals and
                            // time zones set above.
                            List<Long> ids = serviceRequestDAO.replaceServiceRequestsInTransaction(entityId, list);
                            // Drop the stored provider list entries of the service requests the replacement returned.
                            for (Long id : ids) {
                                SharedPreferences services = context.getSharedPreferences(SERVICE_REQUEST_PROVIDER_LIST, Context.MODE_PRIVATE);
                                // E.g. entity 42 and id 7 give "lastRetrievedTime:42:7".
                                String serviceRequestKey = lastRetrievedTimeKey + ":" + id;
                                if (services.contains(serviceRequestKey)) {
                                    SharedPreferences.Editor prefsEditor = services.edit();
                                    prefsEditor.remove(serviceRequestKey);
                                    prefsEditor.apply();
                                }

                            }
                        }
                        return serviceRequestList;
                    } else {
                        ManagerFactory.getInstance().getCrashlyticsLogger().log(CrashlyticsLogLevel.WARN, tag, "No results came back from requesting service requests for consumer");
                    }
                } catch (RetrofitError ex) {
                    ManagerFactory.getInstance().getCrashlyticsLogger().log(CrashlyticsLogLevel.WARN, tag, "Error getting consumer address information: " + ex.getMessage());
                    throw ex;
                }
            }
        }
        return null;
    }

    /**
     * Removes in place, through the iterator, every request whose match type id
     * SupportedMatchTypes.isValidMatchType rejects, and returns the same wrapper object; a null
     * wrapper gives null and a null inner list is returned unchanged.
     */
    protected ServiceRequestList filterUnsupportedMatchTypes(ServiceRequestList serviceRequestsList){
        if (serviceRequestsList == null) {
            return null;
        }
        List<ServiceRequest> serviceRequests = serviceRequestsList.getServiceRequests();
        if(serviceRequests != null) {
            Iterator<ServiceRequest> serviceRequestIterator = serviceRequests.iterator();
            while(serviceRequestIterator.hasNext()){
                ServiceRequest serviceRequest = serviceRequestIterator.next();
                if(!SupportedMatchTypes.isValidMatchType(serviceRequest.getMatchTypeId())){
                    serviceRequestIterator.remove();
                }
            }
        }
        return serviceRequestsList;
    }

}
