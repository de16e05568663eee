/*
 * Observer whose callbacks do nothing, so subclasses can override only the match callbacks they
 * need.
 */
package com.norrino.consumer.servicerequest.manager;

import com.norrino.consumer.entity.ServiceRequest;

public class DefaultServiceRequestManagerObserver implements ServiceRequestObserver {
    @Override
    public void onGetMatchesSucceeded(ServiceRequest serviceRequest) {
        // For subclasses
    }

    @Override
    public void onGetMatchesFailed(RuntimeException error) {
        // For subclasses
    }
}
