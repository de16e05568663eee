/*
 * A process-wide singleton that passes check requests to a background service and sends each check
 * result to the registered observers. init must run before getInstance.
 * checkShouldShowFollowUpPopup hands the work to a background service created on first use, and
 * onCheckShouldShowFollowUpPopupCompleted, which FollowUpPopupLogic calls, sends the result to the
 * observers.
 */
package com.norrino.consumer.favoritepros.model;

import android.content.Context;

import com.norrino.library.basemanager.BaseManager;
import com.norrino.library.basemanager.NotifyStrategy;

public class FollowUpPopupManager extends BaseManager<FollowUpPopupManagerObserver> {
    private static FollowUpPopupManager instance;

    /**
     * Fails instead of creating the instance, because construction needs a Context that only init
     * receives.
     */
    public static FollowUpPopupManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Must call init before calling getInstance()");
        }
        return instance;
    }

    /**
     * Later calls return the existing instance and ignore the context they pass.
     */
    public static FollowUpPopupManager init(Context context){
        if (instance == null) {
            instance = new FollowUpPopupManager(context);
        }
        return instance;
    }

    private FollowUpPopupManager(Context context){
        super(context);
    }

    public void checkShouldShowFollowUpPopup(boolean canShowOnEachActivity, String activityToShowOnName) {
        getBackgroundService().checkShouldShowFollowUpPopup(canShowOnEachActivity, activityToShowOnName);
    }

    /**
     * A null result is passed on unchanged. Observers read null as do not show.
     */
    protected void onCheckShouldShowFollowUpPopupCompleted(final FollowUpPopupCheckResult result) {
        notifyObservers(new NotifyStrategy<FollowUpPopupManagerObserver>() {
            @Override
            public void notifyObserver(FollowUpPopupManagerObserver observer) {
                observer.onShouldShowFupu(result);
            }
        });
    }

    /**
     * Created on first use from the context held by BaseManager. A subclass can override this
     * method to supply another service.
     */
    protected FollowUpPopupBackgroundService getBackgroundService() {
        if (backgroundService == null) {
            backgroundService = DefaultFollowUpPopupBackgroundServiceImpl.getInstance(context);
        }
        return backgroundService;
    }

    private FollowUpPopupBackgroundService backgroundService;
}
