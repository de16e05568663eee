package com.norrino.consumer.conversioneventmanager.processors;

import android.content.Context;

import com.norrino.consumer.conversioneventmanager.model.ConversionEvent;

import java.util.Map;

/**
 * Base processor interface for an External Conversion Event.
 */
public interface BaseConversionEventProcessor {
    /**
     * Processes the given conversion event
     *
     * @param event the Conversion event to be processed.
     * @param context the context
     * @param attributes the attributes
     */
    void processEvent(ConversionEvent event, Context context, Map<String, Object> attributes );
}
