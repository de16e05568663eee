/*
 * Background job that loads the service requests for one entity. doLoadServiceRequestsInBackground
 * packs the entity id, hash and force flag into an intent and enqueues it. onCreate builds the
 * GetServiceRequestsRestLogic helper from a geo-ref DAO, task logic and the service request DAO of
 * the shared database. onHandleWork reads the extras back and passes them to that helper, so it
 * relies on onCreate having set the helper first. A broadcast then tells listeners the load has
 * ended.
 */
package com.norrino.consumer.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.SafeJobIntentService;

import com.norrino.consumer.georef.manager.GeoRefDao;
import com.norrino.consumer.georef.webservice.GeoRefWebservice;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.task.TaskLogicImpl;
import com.norrino.library.webservice.adapter.noncall.RetrofitError;

import timber.log.Timber;

/**
 * SERVICE MAGIC RELATED JOB WORK
 */


public class ServiceRequestService extends SafeJobIntentService {

    public static final String tag = "ServiceRequestService";

    public static final String ENTITY_ID_EXTRA = "ENTITY_ID_EXTRA";
    public static final String ENTITY_HASH_EXTRA = "ENTITY_HASH_EXTRA";
    public static final String FORCE_LOAD_EXTRA = "FORCE_LOAD_EXTRA";

    public static final String SERVICE_REQUEST_GET_ACTION = "com.norrino.consumer.webservice.ServiceRequestService.SERVICE_REQUEST_AND_MATCHES_GET_ACTION";

    private GetServiceRequestsRestLogic helper;

    public static void doLoadServiceRequestsInBackground(Context context, long entityId, String entityHash,
            boolean forceLoad) {
        // The job id is the enum constant's ordinal, so reordering the ServiceJobId constants
        // changes the id this work is queued under.
        enqueueWork(context, ServiceRequestService.class,
                ServiceJobId.ServiceRequestService.ordinal(),
                createServiceRequestIntent(context, entityId, entityHash, forceLoad));
    }

    private static Intent createServiceRequestIntent(Context context, long entityId, String hash,
            boolean forceLoad) {
        Intent intent = new Intent(context, ServiceRequestService.class);
        intent.putExtra(ENTITY_ID_EXTRA, entityId);
        intent.putExtra(ENTITY_HASH_EXTRA, hash);
        intent.putExtra(FORCE_LOAD_EXTRA, forceLoad);

        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        helper = new GetServiceRequestsRestLogic(
                new GeoRefDao(GeoRefWebservice.Util.createWebService(this)),
                new TaskLogicImpl(this),
                ManagerFactory.getInstance().getDb().serviceRequestDao());
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // A missing id extra reads as 0 and a missing force flag as false, while a missing hash
        // comes back as null and is passed on as is.
        long entityId = intent.getLongExtra(ENTITY_ID_EXTRA, 0L);
        boolean forceLoad = intent.getBooleanExtra(FORCE_LOAD_EXTRA, false);
        String entityHash = intent.getStringExtra(ENTITY_HASH_EXTRA);

        try {
            helper.getServiceRequests(this, entityId, entityHash, forceLoad);
        } catch (RetrofitError retrofitError) {
            // A RetrofitError is only logged at debug level and is not retried, so a failed load
            // ends quietly.
            Timber.d(retrofitError);
        } finally {
            // Sent from finally, so listeners get this action after a success, after a logged
            // RetrofitError, and also before any other exception propagates.
            sendBroadcast(new Intent(SERVICE_REQUEST_GET_ACTION));
        }
    }
}
