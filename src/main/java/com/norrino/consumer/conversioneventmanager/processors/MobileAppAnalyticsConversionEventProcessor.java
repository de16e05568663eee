/*
 * Turns a conversion event into a post to the shared MobileAppAnalyticsManager instance and then
 * logs what was sent. Account creation and confirmed bookings both take the generic-body path,
 * using an event string read from resources. A submitted request sends its own body, which carries
 * an id parsed from params. Any other event sends nothing.
 */
package com.norrino.consumer.conversioneventmanager.processors;

import android.content.Context;

import com.norrino.consumer.R;
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent;
import com.norrino.consumer.mobileappanalytics.MobileAppAnalyticsManager;
import com.norrino.consumer.mobileappanalytics.MobileAppAnalyticsPostBody;

import java.util.Map;

import timber.log.Timber;

public class MobileAppAnalyticsConversionEventProcessor implements BaseConversionEventProcessor {

    @Override
    public void processEvent(ConversionEvent event, Context context, Map<String, Object> params) {
        String eventString;
        switch (event) {
            case ACCOUNT_CREATED:
                eventString = context.getString(R.string.event_new_account_created);
                break;
            case IB_APPT_CONFIRMED:
                eventString = context.getString(R.string.event_appointment_booked);
                break;
            case SR_SUBMITTED:
                // Stays -1 when params has no "sroid" key or its text does not parse as a long.
                // For example, "abc" logs "Bad srOid" and the body is still posted with -1.
                long srOid = -1;
                if (params.containsKey("sroid")) {
                    try {
                        srOid = Long.parseLong(params.get("sroid").toString());
                    } catch (NumberFormatException numberFormatException) {
                        Timber.e("Bad srOid");
                    }
                }
                MobileAppAnalyticsManager.getInstance().postEvent(MobileAppAnalyticsPostBody.createSrSubmittedBody(
                        context.getString(R.string.r_username), srOid, context));
                Timber.d("Sent MobileAppAnalyticsEvent " +
                        "(SrSubmittedBody): " +
                        "username: " + context.getString(R.string.r_username) +
                        ", " +
                        "srId: " + srOid);
                // Returns here so that the generic post below runs only for the two cases that set
                // eventString.
                return;
            // Every other event ends here without posting, which also means eventString is always
            // assigned before the code below reads it.
            default:
                return;
        }

        MobileAppAnalyticsManager.getInstance().postEvent(MobileAppAnalyticsPostBody.createGenericBody(
                MobileAppAnalyticsPostBody.EventType.event,
                context.getString(R.string.r_username),
                eventString,
                context));
        Timber.d("Sent MobileAppAnalyticsEvent: " +
                "event: " + MobileAppAnalyticsPostBody.EventType.event +
                ", " +
                "username: " + context.getString(R.string.r_username) +
                ", " +
                "eventString: " + eventString);


    }

}
