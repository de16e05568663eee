// Stand-in for com.twilio.chat.User of the Twilio Programmable Chat SDK (not served).
package com.twilio.chat;

public class User {
    public enum UpdateReason { FRIENDLY_NAME, ATTRIBUTES, REACHABILITY_ONLINE, REACHABILITY_NOTIFIABLE }
}
