/*
 * Runs a background refresh of one service request and its matched pros. A caller queues work
 * through doLoadMatchesForServiceRequestInBackground, which packs the request id into an intent.
 * onHandleWork later reads the id back, fetches the current request from the server using the
 * cached login, and hands it to the consumer-choice logic or to the shared
 * ServiceRequestMatchesRestLogic, depending on the request type. The four injected fields must be
 * filled by Hilt before onHandleWork runs, since it uses them directly.
 */
package com.norrino.consumer.webservice.srpath;

import android.content.Context;
import android.content.Intent;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.georef.manager.GeoRefDao;
import com.norrino.consumer.georef.webservice.GeoRefWebservice;
import com.norrino.consumer.persistence.HAConsumerDatabase;
import com.norrino.consumer.servicerequest.manager.DefaultServiceRequestResultsLogic;
import com.norrino.consumer.services.ServiceJobId;
import com.norrino.consumer.submitpath.matchedresults.manager.ConsumerChoiceLogic;
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogLevel;
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger;
import com.norrino.consumer.webservice.servicerequest.ConsumerServiceRequestWebservice;
import com.norrino.consumer.webservice.task.TaskLogicImpl;
import com.norrino.library.logging.EventLogger;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import timber.log.Timber;

@AndroidEntryPoint
public class ServiceRequestAndMatchesService extends Hilt_ServiceRequestAndMatchesService {

    static final String tag = ServiceRequestAndMatchesService.class.getName();
    private static final String SERVICE_REQUEST_ID_EXTRA = "SERVICE_REQUEST_ID_EXTRA";
    /**
     * Taken from the enum's ordinal, so the value depends on the declaration order of
     * ServiceJobId.
     */
    private static final int JOB_ID = ServiceJobId.ServiceRequestAndMatchesService.ordinal();

    @Inject
    AuthenticationRepository authenticationRepository;

    @Inject
    EventLogger eventLogger;

    @Inject
    CrashlyticsLogger crashlyticsLogger;

    @Inject
    HAConsumerDatabase consumerDatabase;


    public static void doLoadMatchesForServiceRequestInBackground(final Context context, final long serviceRequestId) {
        enqueueWork(context, ServiceRequestAndMatchesService.class, JOB_ID, createLoadServiceRequestAndMatchesIntent(context, serviceRequestId));
    }
    private static Intent createLoadServiceRequestAndMatchesIntent(final Context context, final long serviceRequestId){
        Intent intent = new Intent(context, ServiceRequestAndMatchesService.class);
        intent.putExtra(SERVICE_REQUEST_ID_EXTRA, serviceRequestId);
        return intent;
    }
    @Override
    protected void onHandleWork(final Intent intent) {
        // A missing extra yields -1, which the positive-id check below rejects, so the work is
        // dropped without any logging; the same happens when no login is cached.
        long serviceRequestId = intent.getLongExtra(SERVICE_REQUEST_ID_EXTRA, -1L);
        AuthenticationEntity authenticationEntity = authenticationRepository.getCachedAuthEntity();
        if (serviceRequestId > 0 && authenticationEntity != null) {
            try {
                // The results logic is built fresh for each call from the injected database,
                // repository and logger plus new webservice clients, and only its server fetch is
                // used here.
                ServiceRequest serviceRequest = new DefaultServiceRequestResultsLogic(this, consumerDatabase.serviceRequestDao(),
                        ConsumerServiceRequestWebservice.Util.createWebservice(this), authenticationRepository,
                        ServiceRequestMatchesRestLogic.getInstance(), eventLogger,
                        new GeoRefDao(GeoRefWebservice.Util.createWebService(this)), new TaskLogicImpl(this),
                        new ConsumerChoiceLogic(this, authenticationRepository)).getServiceRequestFromServer(serviceRequestId);

                // Consumer-choice requests refresh their results through ConsumerChoiceLogic with
                // false; all others go to the shared matches logic with the cached entity hash and
                // id.
                if(serviceRequest.isCCRequest()){
                    ConsumerChoiceLogic ccLogic = new ConsumerChoiceLogic(this, authenticationRepository);
                    ccLogic.updateProResults(serviceRequest, false);
                } else {
                    ServiceRequestMatchesRestLogic.getInstance().updateServiceRequestProviders(this, authenticationEntity.getEntityHash(), authenticationEntity.entityId, serviceRequest);
                }
            } catch (Throwable t) {
                // Any failure, errors included, is logged to Crashlytics and Timber and then
                // swallowed, so the work still ends normally.
                crashlyticsLogger.log(CrashlyticsLogLevel.ERROR,tag, t.getMessage());
                Timber.e(t, "RuntimeException in runRestRequest");
            }
        }

    }
}
