package com.norrino.library.appmessaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norrino.library.appproperty.CommonAppPropertyManifest;
import com.norrino.library.utils.StringUtils;
import com.norrino.library.webservice.appmessage.AppMessageList;

import java.io.IOException;

import timber.log.Timber;

/**
 * This class is responsible for accessing all of the data stored in {@link android.content.SharedPreferences}
 *
 */
public class AppMessageDAO {
    protected static final String USER_PREFERENCES_KEY = "AppMessageDAO";
    protected static final String APP_MESSAGE_LIST_KEY = "APP_MESSAGE_LIST_KEY";
    protected static final String LAST_MESSAGE_READ_KEY = "LAST_APP_MESSAGE_READ_KEY";
    protected static final String LAST_APP_MESSAGE_VERSION_AND_SYNC_TIME = "LAST_APP_MESSAGE_VERSION_AND_SYNC_TIME";

    Context context;
    private CommonAppPropertyManifest appPropertyManifest;

    //Constructor
    AppMessageDAO(Context context) {
        this.context = context;
    }

    private SharedPreferences getSharedPreferences() {
        // All four keys share this one private file, so clearAll() wipes every value this class
        // stores.
        return context.getSharedPreferences(USER_PREFERENCES_KEY, Context.MODE_PRIVATE);
    }

    /**
     * Gets the stored {@link AppMessageList}, or an empty one if none can be read
     */
    public AppMessageList getAppMessageList() {
        String appMessagesFromPrefs = getSharedPreferences().getString(APP_MESSAGE_LIST_KEY, "");

        // When nothing is stored yet, callers get an empty list instead of parsing input.
        if (StringUtils.isEmpty(appMessagesFromPrefs)) {
            return new AppMessageList();
        } else {
            Gson convertor = new Gson();

            try {
                return convertor.getAdapter(AppMessageList.class).fromJson(appMessagesFromPrefs);
            } catch (IOException ex) {
                Timber.e(ex.getMessage());
                // Unreadable JSON is removed so later reads return an empty list instead of
                // failing again.
                getSharedPreferences().edit().remove(APP_MESSAGE_LIST_KEY).apply();
                return new AppMessageList();
            }
        }
    }

    /**
     * Persists the {@link AppMessageList} object to the shared preferences
     *
     * @param appMessageList - the object to persist
     */
    void saveAppMessageList(AppMessageList appMessageList) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        Gson convertor = new Gson();
        // commit() writes synchronously and blocks until the value is on disk, unlike the apply()
        // calls elsewhere here.
        editor.putString(APP_MESSAGE_LIST_KEY, convertor.toJson(appMessageList)).commit();
    }

    /**
     * Saves the last app message that was read by the user.
     *
     * @param lastAppMessageId - the id of the last app message the user has seen.
     */
    void saveLastAppMessageReadId(int lastAppMessageId) {
        getSharedPreferences().edit().putInt(LAST_MESSAGE_READ_KEY, lastAppMessageId).apply();
    }

    /**
     * Returns the last app message that was read by the user.
     *
     * @return - the id of the last app message the user has seen, or -1 if none was saved.
     */
    public int getLastAppMessageReadId() {
        return getSharedPreferences().getInt(LAST_MESSAGE_READ_KEY, -1);
    }

    /**
     * Clears all data from the dao
     */
    public void clearAll() {
        // Drops the message list, last-read id and sync record in one edit.
        getSharedPreferences().edit().clear().apply();
    }

    /**
     * method to store the most recent time the app messages were synced, together with the version code.
     *
     * @param time - epoch time in milliseconds of the most recent time the app messages were synced.
     */
    public void saveLastAppMessageSyncTime(long time, int versionCode) {
        // Time and version are stored as one JSON string, so they are always read back as a pair.
        getSharedPreferences().edit().putString(LAST_APP_MESSAGE_VERSION_AND_SYNC_TIME, new LastSyncVersionAndTime(time, versionCode).toJson()).apply();
    }

    /**
     * returns an object that contains the last version code and time the app messages were synced.
     *
     * @return - object that contains epoch time in milliseconds of the most recent time the app messages were synced and the version code.
     */
    public LastSyncVersionAndTime getLastAppMessageSyncTime() {
        // When nothing was saved, fromJson receives an empty string.
        return LastSyncVersionAndTime.fromJson(getSharedPreferences().getString(LAST_APP_MESSAGE_VERSION_AND_SYNC_TIME, ""));
    }

    /**
     * clear the last sync version and time value.
     */
    public void clearLastAppMessageSyncTime() {
        // commit() makes the removal durable before this method returns.
        getSharedPreferences().edit().remove(LAST_APP_MESSAGE_VERSION_AND_SYNC_TIME).commit();
    }
}
