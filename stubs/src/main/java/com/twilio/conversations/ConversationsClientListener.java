// Stand-in for com.twilio.conversations.ConversationsClientListener of the Twilio Conversations SDK (not served):
// the token and conversation-added events the app listens to.
package com.twilio.conversations;

public interface ConversationsClientListener {
    void onTokenAboutToExpire();

    void onTokenExpired();

    void onConversationAdded(Conversation conversation);
}
