/*
 * Callbacks MyProjectsManager uses to report a load: either the loaded service request or a
 * RuntimeException describing the failure.
 */
package com.norrino.consumer.myprojects.manager;

import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.library.basemanager.NotifyObserver;

public interface MyProjectsManagerObserver extends NotifyObserver {
    void onLoadServiceRequestAndMatchesFailure(RuntimeException error);
    void onServiceRequestAndMatchesLoaded(ServiceRequest serviceRequest);
}
