// Stand-in for com.twilio.conversations.ConversationListener of the Twilio Conversations SDK (not served): the
// conversation event the app listens to.
package com.twilio.conversations;

public interface ConversationListener {
    void onMessageAdded(Message message);
}
