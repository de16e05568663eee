// Stand-in for com.twilio.conversations.User of the Twilio Conversations SDK (not served).
package com.twilio.conversations;

public final class User {
    private final String identity;
    private final String friendlyName;

    User(String identity, String friendlyName) {
        this.identity = identity;
        this.friendlyName = friendlyName;
    }

    public String getIdentity() {
        return identity;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
