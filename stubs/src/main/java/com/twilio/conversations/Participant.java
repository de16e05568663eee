// Stand-in for com.twilio.conversations.Participant of the Twilio Conversations SDK (not served).
package com.twilio.conversations;

public final class Participant {
    private final ConversationsService.ParticipantData data;
    private final Conversation conversation;

    Participant(ConversationsService.ParticipantData data, Conversation conversation) {
        this.data = data;
        this.conversation = conversation;
    }

    public String getSid() {
        return data.sid;
    }

    public String getIdentity() {
        return data.identity;
    }

    public Conversation getConversation() {
        return conversation;
    }

    /** "chat", "sms", "whatsapp" or another channel name. */
    public String getChannel() {
        return data.channel;
    }

    /** The participant's user; the in-memory service has no presence updates to subscribe to. */
    public void getAndSubscribeUser(CallbackListener<User> listener) {
        String name;
        synchronized (ConversationsService.class) {
            name = ConversationsService.friendlyNames.get(data.identity);
        }
        listener.onSuccess(new User(data.identity, name == null ? data.identity : name));
    }

    public Long getLastReadMessageIndex() {
        synchronized (ConversationsService.class) {
            return data.lastReadMessageIndex;
        }
    }

    public String getLastReadTimestamp() {
        synchronized (ConversationsService.class) {
            return data.lastReadTimestamp;
        }
    }
}
