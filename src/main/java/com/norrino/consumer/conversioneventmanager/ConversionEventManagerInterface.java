package com.norrino.consumer.conversioneventmanager;

import com.norrino.consumer.conversioneventmanager.model.ConversionEvent;

/**
 * ConversionEventManager treats the parameters as alternating key and value arguments, with keys
 * stored by their toString.
 */
public interface ConversionEventManagerInterface
{
    /**
     * logEvent - this method forwards the logging of a specific, known Conversion Event to all the supported
     * analytics providers
     * @param event The internal name of the event that occurred
     * @param parameters the parameters related to the event that occurred
     */
    void logEvent(ConversionEvent event, Object... parameters);
}
