package com.norrino.consumer.mobileappanalytics;

/**
 * Provides background operations related to our mobile app analytics service a call on the service.
 */
public interface MobileAppAnalyticsBackgroundOperationService {

    /**
     * Posts an event to the webservice, does nothing with errors (other than log them).
     *
     * @param body The report
     */
    void postEvent(MobileAppAnalyticsPostBody body);

    /**
     * Posts a one time event to the webservice, does nothing with errors (other than log them).
     * If this method has already been called with the specified key, then no event will be sent.
     *
     * @param body The report
     * @param key The key marking the event as sent
     */
    void postOneTimeEvent(MobileAppAnalyticsPostBody body, String key);

    /**
     * Check if the device has Google Advertising ID and get it and update the global Manager
     */
    void getAdvertisingId();
}
