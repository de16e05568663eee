// Stand-in for com.twilio.chat.UserDescriptor of the Twilio Programmable Chat SDK (not served): a member's user.
package com.twilio.chat;

public class UserDescriptor {
    private final String friendlyName;

    UserDescriptor(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
