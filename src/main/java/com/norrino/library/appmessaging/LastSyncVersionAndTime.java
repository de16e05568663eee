package com.norrino.library.appmessaging;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.norrino.library.utils.StringUtils;

/**
 * Used by {@link AppMessageDAO} to store the last time an app message list was fetched from the server
 */
public class LastSyncVersionAndTime {

    /**
     * Stored as JSON keyed by these field names, so renaming them stops old records from reading
     * back.
     */
    public long timeMillis;
    public int versionCode;

    public LastSyncVersionAndTime(long timeMillis, int versionCode) {
        this.timeMillis = timeMillis;
        this.versionCode = versionCode;
    }

    /**
     * Empty or unparseable input returns null, which syncAppMessages treats as never synced.
     */
    public static LastSyncVersionAndTime fromJson(String json) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }

        try {
            return GsonInstrumentation.fromJson(new Gson(), json, LastSyncVersionAndTime.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String toJson() {
        return GsonInstrumentation.toJson(new Gson(), this);
    }
}
