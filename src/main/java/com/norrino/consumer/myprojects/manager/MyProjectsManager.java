/*
 * Process-wide singleton that hands service-request-and-matches loads to a background service and
 * passes the results to registered MyProjectsManagerObserver instances through notifyObservers.
 * init must run before getInstance. The background service is created on first use unless one was
 * set earlier with setBackgroundService.
 */
package com.norrino.consumer.myprojects.manager;

import android.content.Context;

import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.library.basemanager.BaseManager;

public class MyProjectsManager extends BaseManager<MyProjectsManagerObserver> {
    /**
     * Null until init is called; destroy sets it back to null.
     */
    private static MyProjectsManager ourInstance;

    private MyProjectsManagerBackgroundService backgroundService;

    protected MyProjectsManager(Context context) {
        super(context);
    }

    public static MyProjectsManager getInstance() {
        // Throws rather than creating the instance, because creation needs a Context, which only
        // init receives.
        if (ourInstance == null)
            throw new IllegalStateException("Must call init before calling getInstance()");
        return ourInstance;
    }

    /**
     * Repeat calls ignore their Context and return the first instance.
     */
    public static MyProjectsManager init(Context context) {
        if (ourInstance == null) {
            ourInstance = new MyProjectsManager(context);
        }
        return ourInstance;
    }

    public void loadServiceRequestAndMatches(long serviceRequstId, boolean reassessCcDecision, boolean forceLoadPros) {
        // With the default background service, this returns at once and the result arrives later
        // through the observer callbacks.
        getBackgroundService().loadServiceRequestAndMatches(context, serviceRequstId, reassessCcDecision, forceLoadPros);
    }

    public MyProjectsManagerBackgroundService getBackgroundService() {
        if (backgroundService == null) {
            this.backgroundService = new MyProjectsManagerBackgroundServiceImpl(context);
        }
        return backgroundService;
    }

    protected boolean needToLoadProsForServiceRequest(ServiceRequest serviceRequest) {
        return false;
    }

    public void onLoadServiceRequestAndMatchesFailure(RuntimeException error) {
        notifyObservers(observer -> observer.onLoadServiceRequestAndMatchesFailure(error));
    }

    public void onServiceRequestAndMatchesLoaded(ServiceRequest serviceRequest) {
        notifyObservers(observer -> observer.onServiceRequestAndMatchesLoaded(serviceRequest));
    }

    protected static void destroy() {
        ourInstance = null;
    }

    /**
     * Replaces the service used by later loads. Setting it before the first load means the default
     * service is never created.
     */
    public void setBackgroundService(MyProjectsManagerBackgroundService backgroundService) {
        this.backgroundService = backgroundService;
    }
}
