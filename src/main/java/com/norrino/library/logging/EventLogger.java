package com.norrino.library.logging;

import android.app.Activity;

import java.util.Map;

/**
 * Interface to handle logging both page views and event action tracking
 */
public interface EventLogger {
    /**
     * Used to get the standard state data tracking (page view)
     * @param pageName the name of the page visited
     */
    void onPageView(String pageName);

    /**
     * Used to get the standard state data tracking (page view)
     * @param pageName the name of the page visited
     * @param trackingData additional tracking metadata
     */
    void onPageView(String pageName, Map<String, ? extends Object> trackingData);

    /**
     * Used to get the standard state data tracking (page view)
     * @param pageName the name of the page visited
     * @param parameters pairs of name value parameters used as additional tracking metadata
     */
    void onPageView(String pageName, Object... parameters);

    /**
     * Used to get a tracking record of a single action (a button click, page scroll, etc) with no additional metadata
     */
    void event(String trackingEventName);

    /**
     * Used to get a tracking record of a single action (a button click, page scroll, etc) with additional metadata
     * @param trackingEventName the main action
     * @param trackingData additional tracking metadata
     */
    void event(String trackingEventName, Map<String, ? extends Object> trackingData);

    /**
     * Used to get a tracking record of a single action (a button click, page scroll, etc) with additional metadata
     * @param parameters pairs of name value parameters used as additional tracking metadata
     */
    void event(String trackingEventName, Object... parameters);

    /**
     * Used to track the start of a timed event (an action which takes a period of time) with additional metadata
     * @param timedEventName the main action
     * @param trackingData additional tracking metadata
     */
    void startTimedEvent(String timedEventName, Map<String, ? extends Object> trackingData);

    /**
     * Used to track the start of a timed event (an action which takes a period of time) with additional metadata
     * @param parameters pairs of name value parameters used as additional tracking metadata
     */
    void startTimedEvent(String timedEventName, Object... parameters);
    /**
     * Used to track the end of a timed event (an action which takes a period of time) with additional metadata
     * @param timedEventName the main action
     * @param trackingData additional tracking metadata
     */
    void endTimedEvent(String timedEventName, Map<String, ? extends Object> trackingData);

    /**
     * Used to track the end of a timed event (an action which takes a period of time) with additional metadata
     * @param parameters pairs of name value parameters used as additional tracking metadata
     */
    void endTimedEvent(String timedEventName, Object... parameters);

    /**
     * Used in the activity onCreate/onResume to handle noting when the user returns back into the application
     */
    void resumeActivity(android.app.Activity activity);

    /**
     * Used in the activity onStop/onPause to note the user is no longer in the application
     */
    void pauseActivity(android.app.Activity activity);


    /**
     * for adding extensions to the logger
     */
    void addExtension(LoggerExtension extension);
}
