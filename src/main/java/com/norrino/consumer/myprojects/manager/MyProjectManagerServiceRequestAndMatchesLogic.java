/*
 * Loads one service request for the signed-in user, refreshes its matched pros when needed, and
 * reports the outcome to MyProjectsManager's observers. The request is read from the local
 * database first and fetched from the server only when it is absent there. Pros are refreshed
 * through consumer-choice logic or the matches REST logic, depending on the request type. Nothing
 * is returned to the caller: success and failures go through the MyProjectsManager singleton, so
 * MyProjectsManager.init must have run first.
 */
package com.norrino.consumer.myprojects.manager;

import android.content.Context;

import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.persistence.dao.ServiceRequestDAO;
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsLogic;
import com.norrino.consumer.submitpath.matchedresults.manager.ConsumerChoiceLogic;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.srpath.ServiceRequestMatchesRestLogic;

public class MyProjectManagerServiceRequestAndMatchesLogic {
    private final ServiceRequestDAO serviceRequestDao;
    private Context context;
    private ServiceRequestResultsLogic serviceRequestResultsLogic;

    public MyProjectManagerServiceRequestAndMatchesLogic(Context context, ServiceRequestResultsLogic serviceRequestResultsLogic) {
        this.context = context;
        this.serviceRequestResultsLogic = serviceRequestResultsLogic;
        // The DAO is taken from the ManagerFactory database once, at construction, so
        // ManagerFactory must be ready before this object is built.
        this.serviceRequestDao = ManagerFactory.getInstance().getDb().serviceRequestDao();
    }

    /**
     * reassessCcDecision is used only on the consumer-choice path. forceLoadPros refreshes pros
     * even when the request reports no need. Runs synchronously and may block on database and
     * network; MyProjectsManagerBackgroundServiceImpl calls it on a pool thread.
     */
    public void loadServiceRequestAndMatches(long serviceRequestId, boolean reassessCcDecision, boolean forceLoadPros) {
        AuthenticationEntity authEntity = ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity();
        // No cached login: fails at once, without touching the database or the server.
        if (authEntity == null) {
            MyProjectsManager.getInstance().onLoadServiceRequestAndMatchesFailure(new IllegalStateException("Must be logged in to call loadServiceRequestAndMatches"));
        } else {
         try {
             ServiceRequest serviceRequestFromDB = serviceRequestDao.getFromDB(authEntity.entityId, serviceRequestId);
             if (serviceRequestFromDB == null) {
                 // Server fallback. If this also yields null, the request is reported as not
                 // found.
                 serviceRequestFromDB = serviceRequestResultsLogic.getServiceRequestFromServer(serviceRequestId);
             }
             if (serviceRequestFromDB == null) {
                 MyProjectsManager.getInstance().onLoadServiceRequestAndMatchesFailure(new IllegalStateException("service request was not found"));
             } else {
                 // Example: needToLoadPros() false and forceLoadPros false skip the refresh and go
                 // straight to the success callback with the stored request.
                 if (serviceRequestFromDB.needToLoadPros() || forceLoadPros) {
                     // Consumer-choice requests get a new ConsumerChoiceLogic for each load; all
                     // other requests go through the shared matches REST logic, using the user's
                     // entity hash and id.
                     if (serviceRequestFromDB.isCCRequest()) {
                         ConsumerChoiceLogic ccLogic = new ConsumerChoiceLogic(context, ManagerFactory.getInstance().getAuthenticationRepository());
                         ccLogic.updateProResults(serviceRequestFromDB, reassessCcDecision);
                     } else {
                         ServiceRequestMatchesRestLogic.getInstance().updateServiceRequestProviders(context, authEntity.getEntityHash(),
                                 authEntity.entityId, serviceRequestFromDB);
                     }
                 }
                 MyProjectsManager.getInstance().onServiceRequestAndMatchesLoaded(serviceRequestFromDB);
             }
         } catch (RuntimeException e) {
             // Any runtime failure from the DAO, the server fetch or the pro update is wrapped
             // with its cause and reported as a failure instead of propagating out of the task.
             MyProjectsManager.getInstance().onLoadServiceRequestAndMatchesFailure(new IllegalStateException("Failed to load service request and matches", e));
         }
        }
    }
}
