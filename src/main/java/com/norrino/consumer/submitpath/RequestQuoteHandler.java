/*
 * Callback through which a quote request for a service request and a provider is passed on.
 */
package com.norrino.consumer.submitpath;

import com.norrino.consumer.entity.ServiceProvider;
import com.norrino.consumer.entity.ServiceRequest;

/*
 * Handles request quote events.
 */

public interface RequestQuoteHandler {
    void requestQuote(ServiceRequest srIdProId, ServiceProvider pro);
}
