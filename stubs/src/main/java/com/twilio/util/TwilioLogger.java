// Stand-in for com.twilio.util.TwilioLogger of the Twilio Conversations SDK (not served): logs to android.util.Log.
package com.twilio.util;

import android.util.Log;

public final class TwilioLogger {
    private final String tag;

    private TwilioLogger(String tag) {
        this.tag = tag;
    }

    public static TwilioLogger getLogger(String tag) {
        return new TwilioLogger(tag);
    }

    public void w(String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
