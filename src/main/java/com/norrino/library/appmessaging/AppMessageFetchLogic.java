/*
 * Fetches the app message list for the manager's app name and version, starting after the last
 * read id, and stores it through AppMessageManager. Each fetched message is tagged with the
 * current version, which getNextMessageToShow later compares against. A 304 reply replaces the
 * stored list with an empty one, while other failures are only logged and keep the stored list.
 */
package com.norrino.library.appmessaging;

import android.content.Context;

import com.norrino.library.appproperty.AppPropertyWebservice;
import com.norrino.library.webservice.appmessage.AppMessage;
import com.norrino.library.webservice.appmessage.AppMessageList;
import com.norrino.library.webservice.appmessage.AppMessageServiceFactory;

import retrofit.RetrofitError;

import timber.log.Timber;

/**
 * Contains the core logic for fetching app messages from the server via Retrofit.
 */
public class AppMessageFetchLogic {

    private Context context;
    private AppMessageServiceFactory appMessageServiceFactory;
    private AppMessageManager appMessageManager;
    private AppPropertyWebservice appPropertyWebservice;

    public AppMessageFetchLogic(Context context, AppMessageManager appMessageManager) {
        this.context = context;
        this.appMessageManager = appMessageManager;
    }

    public void syncAppMessageList() {
        try {
            // The service returns the list directly, so the call blocks until the response or a
            // RetrofitError arrives, and callers should invoke it off the main thread.
            AppMessageList appMsgList = getAppMessageServiceFactory().createAppMessageService(context, 2).getAppMessages(
                    appMessageManager.getAppName(),
                    appMessageManager.getAppVersion(),
                    appMessageManager.getLastAppMessageReadId());

            //Set the version of the app these messages are fetched for
            for (AppMessage msg : appMsgList.getMessage()) {
                // The tag is set before saving so the stored copy carries it; getNextMessageToShow
                // skips a message saved under a different version.
                msg.setFetchedAppVersion(appMessageManager.getAppVersion());
            }

            appMessageManager.saveAppMessageList(appMsgList);
        } catch (RetrofitError e) {
            Timber.d(e.toString());
            // The response is checked first because a RetrofitError can carry none; e.g. status
            // 304 takes the empty-list branch, and 500 keeps the old list.
            final boolean isNotModified = e.getResponse() != null && e.getResponse().getStatus() == 304;
            if (isNotModified) {
                // No new messages
                AppMessageList emptyAppMessageList = new AppMessageList();
                appMessageManager.saveAppMessageList(emptyAppMessageList);
            } else {
                //We'll drop out here, and keep the old list.
                Timber.e(e, "RetrofitError in runRestRequest");
            }
        } catch (RuntimeException e) {
            // RetrofitError is itself a RuntimeException, so it must be caught first; this clause
            // takes every other runtime failure and leaves the stored list unchanged.
            Timber.e(e, "RuntimeException in runRestRequest");
        }
    }

    public AppMessageServiceFactory getAppMessageServiceFactory() {
        // Without an injected factory, a new instance is returned on every call and is not kept.
        if (appMessageServiceFactory == null) {
            return new AppMessageServiceFactory();
        }
        return appMessageServiceFactory;
    }

    /**
     * Replaces the factory that syncAppMessageList uses to create the service.
     */
    public void setAppMessageServiceFactory(AppMessageServiceFactory appMessageServiceFactory) {
        this.appMessageServiceFactory = appMessageServiceFactory;
    }
}
