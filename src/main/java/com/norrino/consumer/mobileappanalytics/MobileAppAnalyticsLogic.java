/*
 * Sends analytics events to the webservice and fetches the advertising ID, logging failures
 * instead of passing them on. One shared instance is created lazily from the first Context given
 * to getInstance and keeps that context and its preferences store. postOneTimeEvent checks that
 * store by key so each key leads to at most one post, and for install events it also logs a
 * conversion event. getAdvertisingId hands its result to MobileAppAnalyticsManager.
 */
package com.norrino.consumer.mobileappanalytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent;

import java.io.IOException;

import retrofit.RetrofitError;
import retrofit.mime.TypedByteArray;

import timber.log.Timber;

/**
 * Implementation of MobileAppAnalyticsBackgroundOperationService.
 * One time events are recorded by key in shared prefs so that they are only posted once.
 */
public class MobileAppAnalyticsLogic implements MobileAppAnalyticsBackgroundOperationService {

    static final String PREFS_NAME = "MOBILE_APP_ANALYTICS";
    private static MobileAppAnalyticsLogic instance;

    /**
     * Later calls ignore their context argument; the instance keeps whichever context created it.
     */
    public static MobileAppAnalyticsLogic getInstance(Context context) {
        if (instance == null) {
            instance = new MobileAppAnalyticsLogic(context);
        }
        return instance;
    }

    private Context context;
    private final SharedPreferences sharedPreferences;

    private MobileAppAnalyticsLogic(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void postEvent(MobileAppAnalyticsPostBody body) {
        try {
            Timber.v("MobileAppAnalyticsLogic Posting event " + body.getEventType().name() + " " + body.getReportSource() + " " + body.getEventName());
            new MobileAppAnalyticsWebservice.Util().createWebservice(context).postEvent(body);
        } catch (RetrofitError err) {
            // When a failed response's body is a byte array, its raw text is appended to the log
            // to show the server's reply; otherwise content stays null and is logged as "null".
            String content = null;
            if (err.getResponse() != null) {
                if (err.getResponse().getBody() instanceof TypedByteArray) {
                    TypedByteArray response = (TypedByteArray) err.getResponse().getBody();
                    content = new String(response.getBytes());
                }
            }
            Timber.e(err, err.toString() + " " + content);
        }
        catch (RuntimeException e) {
            Timber.e(e, e.toString());
        }

    }

    @Override
    public synchronized void postOneTimeEvent(MobileAppAnalyticsPostBody body, String key) {
        // The key is stored after the attempt whether or not the post succeeded, because postEvent
        // swallows its errors, so a failed one-time event is never retried. The method is
        // synchronized on the single instance, so two concurrent calls with the same key cannot
        // both pass this check.
        if (!sharedPreferences.contains(key)) {
            postEvent(body);

            //if it is the install event
            if (body.eventType == MobileAppAnalyticsPostBody.EventType.install) {
                ConversionEventManager.getInstance(context).logEvent(ConversionEvent.INSTALL, context);
            }

            //and mark as done
            sharedPreferences.edit().putBoolean(key, true).commit();
        }
    }

    @Override
    public void getAdvertisingId() {
        // This is a blocking Play Services lookup. On an I/O error or a missing or repairable Play
        // Services install, the failure is only logged and the manager is not updated.
        try {
            AdvertisingIdClient.Info advertisingId =
                    AdvertisingIdClient.getAdvertisingIdInfo(context);
            Timber.v("Got advertisingInfo: %s", advertisingId);
            MobileAppAnalyticsManager.getInstance().setAdvertisingClientInfo(advertisingId);
        } catch (IOException e) {
            Timber.e(e, e.toString());
        } catch (GooglePlayServicesNotAvailableException e) {
            Timber.e(e, e.toString());
        } catch (GooglePlayServicesRepairableException e) {
            Timber.e(e, e.toString());
        }

    }
}
