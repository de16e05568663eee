package com.norrino.library.appmessaging;

import android.content.Context;

import com.norrino.library.webservice.appmessage.AppMessage;
import com.norrino.library.webservice.appmessage.AppMessageList;
import com.norrino.library.webservice.appmessage.Message;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

/**
 * Main manager class for app messaging functionality.  Responsible for fetching app messages from server and storing
 * them locally via the {@link AppMessageDAO}.
 *
 */
public class AppMessageManager {

    private static AppMessageManager instance;

    private Context context;
    private int appVersion;
    private String appName;
    private AppMessageDAO appMessageDAO;

    AppMessageManager(Context context, int appVersion, String appName) {
        this.context = context;
        this.appVersion = appVersion;
        this.appName = appName;
        appMessageDAO = new AppMessageDAO(context);
    }

    /**
     * Throws until init has run.
     */
    public static AppMessageManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Init must be called on the AppMessageManager before call getInstance!");
        }
        return instance;
    }

    /**
     * Only the first call creates the instance. Later calls return it unchanged and ignore their
     * arguments.
     */
    public static AppMessageManager init(Context appContext, int appVersion, String appName) {
        if (instance != null) {
            Timber.w("Init has already been called! Returning existing instance");
            return instance;
        }
        instance = new AppMessageManager(appContext, appVersion, appName);
        return instance;
    }

    private static void loadMessagesFromServer(Context context) {
        AppMessageFetchService.doSyncAppMessageList(context);
    }

    /**
     * Syncs at most once per 24 hours per app version. A missing record or a different stored
     * version forces a sync. Example: after a sync at 10:00, calls up to and including 10:00 the
     * next day are skipped.
     */
    public void syncAppMessages() {
        LastSyncVersionAndTime lastSyncVersionAndTime = appMessageDAO.getLastAppMessageSyncTime();
        if (lastSyncVersionAndTime != null && lastSyncVersionAndTime.versionCode == appVersion) {
            Calendar syncCal = Calendar.getInstance();
            syncCal.setTimeInMillis(lastSyncVersionAndTime.timeMillis);
            syncCal.add(Calendar.HOUR, 24);

            Calendar currentTime = Calendar.getInstance();
            boolean shouldNotSyncBeforeDate = currentTime.getTimeInMillis() <= syncCal.getTimeInMillis();
            if (shouldNotSyncBeforeDate) {
                Timber.v("Not syncing app messages");
                return;
            }
        }

        Timber.v("Syncing app messages");
        // The sync time is saved before the fetch, so a failed fetch still holds off retries for
        // 24 hours.
        appMessageDAO.saveLastAppMessageSyncTime(new Date().getTime(), appVersion);
        //Load app messages from the server
        loadMessagesFromServer(context);
    }

    public void saveAppMessageList(AppMessageList appMessageList) {
        appMessageDAO.saveAppMessageList(appMessageList);
    }

    public AppMessageList getAppMessageList() {
        return appMessageDAO.getAppMessageList();
    }

    public int getLastAppMessageReadId() {
        return appMessageDAO.getLastAppMessageReadId();
    }

    public void setLastAppMessageReadId(int messageId) {
        appMessageDAO.saveLastAppMessageReadId(messageId);
    }

    /**
     * Setting -1 makes every message with id 0 or above unread again, and the reload bypasses the
     * 24-hour check.
     */
    public void restAppMessaging() {
        appMessageDAO.saveLastAppMessageReadId(-1);

        //Re-Load app messages from the server
        loadMessagesFromServer(context);
    }

    /**
     * Clears the stored last sync time so the next sync fetches messages again.
     */
    public void resetAppMessagingLastSyncTime() {
        appMessageDAO.clearLastAppMessageSyncTime();
    }

    protected void saveLastAppMessageReadId(int messageId) {
        appMessageDAO.saveLastAppMessageReadId(messageId);
    }

    /**
     * Saves this message's id as the last read id, except for messages of type 100.
     */
    public void saveReadMessage(AppMessage appMessage) {
        // Type 100 messages are never recorded as read, so getNextMessageToShow keeps returning
        // them.
        if (appMessage.getTypeId() != 100) {
            saveLastAppMessageReadId(appMessage.getId());
        }
    }

    /**
     * Returns the first message in list order whose id is above the last read id and that was
     * fetched for this version. The read id is a single high-water mark: with last read 5 and ids
     * 4, 9, 7, this returns 9, and saving 9 also hides 7.
     */
    public Message getNextMessageToShow() {
        AppMessageList appMessageList = getAppMessageList();
        int lastReadId = getLastAppMessageReadId();
        for (Message msg : appMessageList.getMessage()) {
            if (msg.getId() > lastReadId) {
                //valid for the app version being run and we have not read it yet
                //The caller is responsible for setting the read value after the user has interacted with the update
                if (msg.getFetchedAppVersion() == appVersion) {
                    return msg;
                }
                //Not for this app version, so it is skipped
            }
        }
        return null;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppVersion() {
        return appVersion;
    }
}
