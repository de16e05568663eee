package com.norrino.library.logging;

import android.app.Activity;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * This class handles logging both page views and event action tracking via Adobe analytics
 * and any added logger extensions.
 *
 * This impl also includes methods for staging the events and pages which shadow the logging methods
 * so they can be inspected in unit tests. Adobe tracking can be switched off with setAdobeEnabled.
 */
public class EventLoggerImpl implements EventLogger{
    /**
     * Created eagerly. setInstance replaces it, for example in tests, but callers that kept the
     * old reference keep using it.
     */
    private static EventLogger ourInstance = new EventLoggerImpl();
    private boolean adobeEnabled = true;

    public static EventLogger getInstance() {
        return ourInstance;
    }

    public static void setInstance(EventLogger newInstance) {
        ourInstance = newInstance;
    }

    /**
     * Extensions run after Adobe and the test log, in the order they were added, and also run when
     * Adobe is disabled.
     */
    private List<LoggerExtension> loggerExtensions = new ArrayList<>();

    public void setAdobeEnabled(boolean adobeEnabled) {
        this.adobeEnabled = adobeEnabled;
    }

    /**
     * Use below to set this to true to cause it to keep a log of events staged
     * If you don't need to check for page views/events logged, then no need to enable this
     */
    private boolean testLoggingEnabled;
    /**
     * Off by default. While on, the staged lists grow until clearTestLogCache is called.
     */
    @Deprecated
    public void setTestLoggingEnabled(boolean testLoggingEnabled) {
        this.testLoggingEnabled = testLoggingEnabled;
    }
    @Deprecated
    public boolean isTestLoggingEnabled() {
        return testLoggingEnabled;
    }

    /**
     * Just a single event firing with no additional parameters
     */
    public void event(String trackingEventName) {
        // This log line is written whether or not Adobe is enabled.
        Timber.i("RLog.event: %s", trackingEventName);
        if (adobeEnabled) {
            Analytics.trackAction(trackingEventName, null);
        }
        if (testLoggingEnabled) {
            logEvent(new Event(trackingEventName, null));
        }
        for (LoggerExtension loggerExtension : loggerExtensions) {
            loggerExtension.event(trackingEventName, null);
        }
    }

    /**
     * Just a single event firing with additional parameters
     * @param parameters pairs of name value parameters used as additional tracking metadata
     */
    public void event(String trackingEventName, Object... parameters) {
        event(trackingEventName, createMapFromParameters(parameters));
    }

    /**
     * Arguments are name, value pairs. An odd trailing element is dropped after the error log, so
     * ("a", 1, "b") gives {a=1}. Null values become "", and a null name throws. Argument order is
     * kept, and a repeated name keeps its last value.
     */
    protected Map<String, String> createMapFromParameters(Object... parameters) {
        if ((parameters.length % 2) != 0) {
            //TODO: this maybe we should throw an exception
            Timber.e("uneven pairs in parameters arg");
        }
        Map<String,String> data = new LinkedHashMap<>();
        String paramName, paramValue;
        for (int i = 1; i < parameters.length; i+=2) {
            paramName = parameters[i-1].toString();
            paramValue = (parameters[i] == null) ? "" : String.valueOf(parameters[i]);
            data.put(paramName, paramValue);
        }
        return data;
    }

    public void event(String trackingEventName, Map<String, ? extends Object> trackingData) {
        Timber.i("RLog.event: %s params: %s", trackingEventName, trackingData);
        if (adobeEnabled) {
            Analytics.trackAction(trackingEventName, (Map<String, Object>) trackingData);
        }
        if (testLoggingEnabled) {
            // The event keeps the caller's map reference, so later changes to that map show up in
            // the staged event.
            logEvent(new Event(trackingEventName, trackingData));
        }
        for (LoggerExtension loggerExtension : loggerExtensions) {
            loggerExtension.event(trackingEventName, (Map<String, Object>) trackingData);
        }
    }

    public void onPageView(String pageName) {
        Timber.i("RLog.onPageView: %s", pageName);
        if (adobeEnabled) {
             Analytics.trackState(pageName, null);
        }

        if (testLoggingEnabled) {
            logPage(new Page(pageName));
        }
        for (LoggerExtension loggerExtension : loggerExtensions) {
            loggerExtension.page(pageName, null);
        }
    }

    public void onPageView(String pageName, Map<String, ? extends Object> trackingData) {
        Timber.i("RLog.onPageView: %s with parameters: %s", pageName, trackingData);
        if (adobeEnabled) {
            Analytics.trackState(pageName, (Map<String, Object>) trackingData);
        }

        if (testLoggingEnabled) {
            logPage(new Page(pageName, (Map<String, Object>) trackingData));
        }
        for (LoggerExtension loggerExtension : loggerExtensions) {
            loggerExtension.page(pageName, (Map<String, Object>) trackingData);
        }
    }

    /**
     * Used to get the standard state data tracking (page view)
     * @param pageName the name of the page visited
     * @param trackingData pairs of name value parameters used as additional tracking metadata
     */
    public void onPageView(String pageName, Object... trackingData) {
        onPageView(pageName, createObjectMapFromParameters(trackingData));
    }

    /**
     * Unlike createMapFromParameters, values keep their type and the map has no order. The loop
     * walks backwards, so with an odd length the first element is dropped: ("x", "a", 1) gives
     * {a=1}. For a repeated name, the first occurrence wins.
     */
    private Map<String, Object> createObjectMapFromParameters(Object[] parameters) {
        if ((parameters.length % 2) != 0) {
            //TODO: this maybe we should throw an exception
            Timber.e("uneven pairs in parameters arg");
        }
        Map<String,Object> data = new HashMap<>();
        String paramName;
        Object paramValue;
        for (int i = parameters.length-1; i >= 1; i-=2) {
            paramName = parameters[i-1].toString();
            paramValue = (parameters[i] == null) ? "" : parameters[i];
            data.put(paramName, paramValue);
        }
        return data;
    }

    /**
     * Does nothing when Adobe is disabled. Extensions are never told about lifecycle changes.
     */
    public void resumeActivity(android.app.Activity activity) {
        if (adobeEnabled) {
            Config.collectLifecycleData(activity);
        }
    }

    public void pauseActivity(android.app.Activity activity) {
        if (adobeEnabled) {
            Config.pauseCollectingLifecycleData();
        }
    }

    ///////////////////// Test support, inspect the application code and see what's been tracked ///////////////////////////////////
    private List<Event> loggedEvents;
    private List<Page> loggedPages;

    /**
     * The lists are created lazily, so the getters return null until something is staged, and
     * again after clearTestLogCache.
     */
    private void logEvent(Event event) {
        if (loggedEvents == null) {
            loggedEvents = new ArrayList<>();
        }
        loggedEvents.add(event);
    }

    private void logPage(Page page) {
        if (loggedPages == null) {
            loggedPages = new ArrayList<>();
        }
        loggedPages.add(page);
    }

    public List<Page> getLoggedPages() {
        return loggedPages;
    }

    public List<Event> getLoggedEvents() {
        return loggedEvents;
    }

    public void clearTestLogCache() {
        loggedEvents = null;
        loggedPages = null;
    }

    /**
     * Starts the timedEvent.
     */
    @Override
    public void startTimedEvent(String timedEventName, Object... parameters) {
        startTimedEvent(timedEventName, createMapFromParameters(parameters));
    }

    /**
     * Starts the timedEvent.
     */
    @Override
    public void startTimedEvent(String timedEventName, Map<String, ? extends Object> parameters) {
        if (adobeEnabled) {
            Analytics.trackTimedActionStart(timedEventName, (Map<String, Object>) parameters);
        }
        if (testLoggingEnabled) {
            // The prefix separates timed starts from plain events, so "checkout" is staged as
            // "timedstart-checkout".
            logEvent(new Event("timedstart-" + timedEventName, parameters));
        }
        for (LoggerExtension loggerExtension : loggerExtensions) {
            loggerExtension.event("timedstart-" + timedEventName, (Map<String, Object>) parameters);
        }
    }

    /**
     * Ends the timed event in the tracker.
     */
    @Override
    public void endTimedEvent(String timedEventName, Object... parameters) {
        endTimedEvent(timedEventName, createMapFromParameters(parameters));
    }

    /**
     * Ends the timed event in the tracker; the parameters only go to the test log and the extensions.
     */
    @Override
    public void endTimedEvent(String timedEventName, Map<String, ? extends Object> parameters) {
        if (adobeEnabled) {
            // Adobe gets no parameters on the end call, whatever the caller passed.
            Analytics.trackTimedActionEnd(timedEventName, null);
        }
        if (testLoggingEnabled) {
            logEvent(new Event("timedend-" + timedEventName, parameters));
        }
        for (LoggerExtension loggerExtension : loggerExtensions) {
            loggerExtension.event("timedend-" + timedEventName, (Map<String, Object>) parameters);
        }
    }

    @Override
    public void addExtension(LoggerExtension extension) {
        loggerExtensions.add(extension);
    }
}
