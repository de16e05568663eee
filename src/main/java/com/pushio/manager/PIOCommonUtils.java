package com.pushio.manager;

import org.json.JSONObject;

final class PIOCommonUtils {
    private PIOCommonUtils() {
    }

    /** The string under key, or null when the key is absent or null. */
    static String optString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }
}
