/*
 * Turns a ConversionEvent into a Facebook app event and logs it through a logger built from the
 * caller's Context. getEventName chooses the Facebook name, and processEvent builds a logger,
 * sends that name, writes a debug line and then drops the logger.
 */
package com.norrino.consumer.conversioneventmanager.processors;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent;

import java.util.Map;

import timber.log.Timber;

/**
 * Facebook implementation of the ConversionEventProcessor
 */
public class FacebookConversionEventProcessor implements BaseConversionEventProcessor {

    protected AppEventsLogger appEventsLogger;

    @Override
    public void processEvent(ConversionEvent event, Context context, Map<String, Object> attributes) {
        final String facebookEvent = getEventName(event);

        // A new logger is built for each event and the field is reset to null after sending, so it
        // doesn't hold a logger or its Context between calls.
        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent(facebookEvent);

        Timber.d("Sent Facebook event: " + facebookEvent);

        appEventsLogger = null;
    }

    public String getEventName(final ConversionEvent event) {
        // Three events get fixed Facebook names, and every other event falls back to its display
        // text. For example, LOGIN is sent as "Log In to Account".
        String facebookEvent = event.getName();
        switch (event) {
            case SR_SUBMITTED:
                facebookEvent = "fb_mobile_complete_registration";
                break;
            case UTILIZE_SEARCH:
                facebookEvent = "fb_mobile_search";
                break;
            case ONE_PLUS_TASK_INTERVIEW_QUESTION:
                facebookEvent = "fb_mobile_initiated_checkout";
                break;
            default:
                break;
        }
        return facebookEvent;
    }
}
