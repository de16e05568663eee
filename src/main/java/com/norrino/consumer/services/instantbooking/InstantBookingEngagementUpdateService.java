/*
 * Runs instant-booking engagement updates off the calling thread.
 * doUpdateEngagementStatusInBackground packs the entity credentials, the service request id, the
 * provider list and the new engagement type into an intent and enqueues it. onHandleWork then
 * unpacks them and hands them to an InstantBookingEngagementLogic created in onCreate.
 */
package com.norrino.consumer.services.instantbooking;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.SafeJobIntentService;

import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.entity.BaseHAProInterface;
import com.norrino.consumer.entity.OBMatchEngagementType;
import com.norrino.consumer.entity.ServiceProvider;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.services.ServiceJobId;

import java.util.ArrayList;

public class InstantBookingEngagementUpdateService extends SafeJobIntentService {
    public static final String tag = "ServiceRequestService";
    public static final String ENTITY_ID_EXTRA = "ENTITY_ID_EXTRA";
    public static final String ENTITY_HASH_EXTRA = "ENTITY_HASH_EXTRA";
    public static final String FORCE_LOAD_EXTRA = "FORCE_LOAD_EXTRA";
    private static final String SERVICE_REQUEST_ID_EXTRA = "SERVICE_REQUEST_ID_EXTRA";
    private static final String SERVICE_PROVIDER_LIST_EXTRA = "SERVICE_PROVIDER_LIST_EXTRA";
    private static final String IB_ENGAGEMENT_TYPE_EXTRA = "IB_ENGAGEMENT_TYPE_EXTRA";

    private InstantBookingEngagementLogic helper;

    /**
     * The provider list and engagement type travel as Serializable extras. The list must hold
     * ServiceProvider objects, because onHandleWork reads it back as an ArrayList of
     * ServiceProvider. The job id is this service's ordinal in ServiceJobId.
     */
    public static void doUpdateEngagementStatusInBackground(Context context, AuthenticationEntity authenticationEntity, ServiceRequest serviceRequest, final ArrayList<BaseHAProInterface> serviceProviderList, OBMatchEngagementType type) {
        Intent intent = new Intent(context, InstantBookingEngagementUpdateService.class);
        intent.putExtra(ENTITY_ID_EXTRA, authenticationEntity.entityId);
        intent.putExtra(ENTITY_HASH_EXTRA, authenticationEntity.getEntityHash());
        intent.putExtra(SERVICE_REQUEST_ID_EXTRA, serviceRequest.getId());
        intent.putExtra(SERVICE_PROVIDER_LIST_EXTRA, serviceProviderList);
        intent.putExtra(IB_ENGAGEMENT_TYPE_EXTRA, type);
        enqueueWork(context, InstantBookingEngagementUpdateService.class, ServiceJobId.InstantBookingEngagementUpdateService.ordinal(), intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here so the helper exists before any work is handled.
        helper = new InstantBookingEngagementLogic();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        final String entityHash = intent.getStringExtra(ENTITY_HASH_EXTRA);
        // Missing ids read as 0.
        final long entityId = intent.getLongExtra(ENTITY_ID_EXTRA, 0);
        final long requestId =  intent.getLongExtra(SERVICE_REQUEST_ID_EXTRA, 0);
        // Unchecked cast; a list element that is not a ServiceProvider fails only when the logic's
        // loop reaches it.
        final ArrayList<ServiceProvider> serviceProviders = (ArrayList<ServiceProvider>)intent.getSerializableExtra(SERVICE_PROVIDER_LIST_EXTRA);
        final OBMatchEngagementType engagementType = (OBMatchEngagementType)intent.getSerializableExtra(IB_ENGAGEMENT_TYPE_EXTRA);
        helper.updateEngagementStatus(this, entityId, entityHash, requestId, serviceProviders, engagementType);
    }

}
