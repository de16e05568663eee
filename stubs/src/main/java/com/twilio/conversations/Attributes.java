// Stand-in for com.twilio.conversations.Attributes of the Twilio Conversations SDK (not served): JSON attributes.
package com.twilio.conversations;

import org.json.JSONObject;

public final class Attributes {
    public static final Attributes DEFAULT = new Attributes(new JSONObject());

    private final JSONObject jsonObject;

    public Attributes(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    @Override
    public String toString() {
        return String.valueOf(jsonObject);
    }
}
