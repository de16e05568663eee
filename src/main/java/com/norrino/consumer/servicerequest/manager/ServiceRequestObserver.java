/*
 * Observer for match results on a service request: it is given the request on success or the
 * runtime error on failure.
 */
package com.norrino.consumer.servicerequest.manager;

import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.library.basemanager.NotifyObserver;

public interface ServiceRequestObserver extends NotifyObserver {
    void onGetMatchesSucceeded(ServiceRequest serviceRequest);
    void onGetMatchesFailed(RuntimeException error);
}
