/*
 * Turns spaces into underscores, e.g. "sign up" becomes "sign_up".
 */
package com.norrino.consumer.utility;

public class AnalyticsUtility {

    public static String fixEventNameForFirebase(String eventName) {
        return eventName.replaceAll(" ", "_");
    }
}
