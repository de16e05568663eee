/*
 * Every event and page view, with or without data, goes through the two-argument overloads. There
 * a null map becomes an empty one, and addStandardConsumerEventParameters supplies the map handed
 * to EventLoggerImpl.
 */
package com.norrino.library.logging;

import java.util.HashMap;
import java.util.Map;

/**
 * An EventLoggerImpl for an app that adds its standard parameters to every event and page view,
 * through addStandardConsumerEventParameters.
 */
public abstract class BaseEventLogger extends EventLoggerImpl {

    /**
     * Mirrors the flag passed to setAdobeEnabled, starting as true until that is first called.
     */
    private boolean adobeEnabled = true;

    /**
     * Returns the parameters to log: the given ones plus the app's standard ones.
     */
    public abstract Map<String, Object> addStandardConsumerEventParameters(Map<String, Object> parameters);

    public boolean isAdobeEnabled() {
        return adobeEnabled;
    }

    @Override
    public void setAdobeEnabled(boolean adobeEnabled) {
        this.adobeEnabled = adobeEnabled;
        // Stored locally first, then forwarded so the parent applies it as well.
        super.setAdobeEnabled(adobeEnabled);
    }

    @Override
    public void event(String trackingEventName) {
        event(trackingEventName, new HashMap<String, Object>());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void event(String trackingEventName, Map<String, ? extends Object> trackingData) {
        // The caller's map itself, not a copy, is handed to addStandardConsumerEventParameters,
        // and only its returned map is logged.
        super.event(trackingEventName, addStandardConsumerEventParameters(withoutNull((Map<String, Object>) trackingData)));
    }

    @Override
    public void onPageView(String pageName) {
        onPageView(pageName, new HashMap<String, Object>());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onPageView(String pageName, Map<String, ? extends Object> trackingData) {
        super.onPageView(pageName, addStandardConsumerEventParameters(withoutNull((Map<String, Object>) trackingData)));
    }

    private static Map<String, Object> withoutNull(Map<String, Object> parameters) {
        return parameters == null ? new HashMap<String, Object>() : parameters;
    }
}
