/*
 * Sends an instant-booking engagement type to the remote for each listed provider of a service
 * request, but only for providers whose current type would move forward under
 * engagementTypeNeedsUpdate. A provider's local record is changed and written through the provider
 * DAO only after its remote call returns, so a failed call leaves that provider's stored type as
 * it was.
 */
package com.norrino.consumer.services.instantbooking;

import android.content.Context;

import com.norrino.consumer.entity.OBMatchEngagementType;
import com.norrino.consumer.entity.ServiceProvider;
import com.norrino.consumer.persistence.dao.ServiceProviderDAO;
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogLevel;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.instantbooking.EngagementStatusBody;
import com.norrino.consumer.webservice.instantbooking.InstantBookingWebservice;
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory;
import com.norrino.library.webservice.adapter.noncall.RetrofitError;

import java.util.List;

import timber.log.Timber;

public class InstantBookingEngagementLogic {

    static final String tag = InstantBookingEngagementLogic.class.getName();


    public void updateEngagementStatus(Context context, long entityId, String entityHash, long serviceRequestId, List<ServiceProvider> serviceProviders, OBMatchEngagementType engagementType) {

        InstantBookingWebservice webservice = new ConsumerWebserviceFactory<InstantBookingWebservice>().createRetrofit2AuthWebservice(context, InstantBookingWebservice.class);
        ServiceProviderDAO serviceProviderDAO = ManagerFactory.getInstance().getDb().serviceProviderDao();
        // Each provider is handled on its own; an error for one is logged and the loop continues
        // with the next.
        for (ServiceProvider sp : serviceProviders) {
            if (engagementTypeNeedsUpdate(sp.getEngagementType(), engagementType)) {
                try {
                    EngagementStatusBody engagementStatusBody = new EngagementStatusBody(engagementType.getId());
                    webservice.updateEngagementStatus(serviceRequestId, sp.getId(), entityId, entityHash, engagementStatusBody);
                    // Set only after the remote call returns, so the local type changes only for
                    // providers the remote accepted.
                    sp.setEngagementType(engagementType);
                    serviceProviderDAO.update(sp);
                } catch (RetrofitError e) {
                    Timber.e(e, "RetrofitError in runRestRequest");
                    ManagerFactory.getInstance().getCrashlyticsLogger().log(CrashlyticsLogLevel.ERROR, tag, e.getMessage());
                } catch (RuntimeException e) {
                    Timber.e(e, "RuntimeException in runRestRequest");
                }
            }
        }
    }

    /**
     * Allows only forward moves. A null current type always updates; otherwise a null new type
     * never does. NOT_DISPLAYED moves to any other type, DISPLAYED moves only to ESTIMATE_VIEWED
     * or SERVICE_VIEWED, and every other current type stays. For example, DISPLAYED to
     * NOT_DISPLAYED gives false.
     */
    protected boolean engagementTypeNeedsUpdate(OBMatchEngagementType currentEngagementType, OBMatchEngagementType newEngagementType) {
        if (currentEngagementType == null) {
            return true;
        } else if (newEngagementType == null) {
            return false;
        } else if (currentEngagementType == OBMatchEngagementType.NOT_DISPLAYED) {
            if (newEngagementType != OBMatchEngagementType.NOT_DISPLAYED) {
                return true;
            }
        } else if (currentEngagementType == OBMatchEngagementType.DISPLAYED) {
            if ((newEngagementType == OBMatchEngagementType.ESTIMATE_VIEWED) || (newEngagementType == OBMatchEngagementType.SERVICE_VIEWED)) {
                return true;
            }
        }
        return false;
    }

}
