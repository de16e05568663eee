// Stand-in for com.twilio.chat.Channel of the Twilio Programmable Chat SDK (not served): one user's view of a channel held by ChatService.
package com.twilio.chat;

import org.json.JSONObject;

public class Channel {
    public enum SynchronizationStatus {
        NONE, IDENTIFIER, METADATA, ALL, FAILED;

        public boolean isAtLeast(SynchronizationStatus other) {
            return ordinal() >= other.ordinal();
        }
    }

    public enum UpdateReason { ATTRIBUTES, FRIENDLY_NAME, UNIQUE_NAME, STATUS, LAST_CONSUMED_MESSAGE_INDEX }

    final ChatService.ChannelData data;
    final String identity;

    Channel(ChatService.ChannelData data, String identity) {
        this.data = data;
        this.identity = identity;
    }

    public String getSid() {
        return data.sid;
    }

    public JSONObject getAttributes() {
        return data.attributes;
    }

    public String getFriendlyName() {
        return data.friendlyName;
    }

    public String getCreatedBy() {
        return data.createdBy;
    }

    public String getDateCreated() {
        return data.dateCreated;
    }

    public Members getMembers() {
        return new Members(data);
    }

    public Messages getMessages() {
        return new Messages(this, data);
    }

    /** Everything is in memory, so a channel is always fully synchronized. */
    public SynchronizationStatus getSynchronizationStatus() {
        return SynchronizationStatus.ALL;
    }

    /** The listener hears this channel's events, and once that the channel is synchronized. */
    public void addListener(ChannelListener listener) {
        data.listeners.add(listener);
        ChatService.post(() -> listener.onSynchronizationChanged(this));
    }

    public void removeListener(ChannelListener listener) {
        data.listeners.remove(listener);
    }

    public void getMessagesCount(CallbackListener<Long> listener) {
        long count;
        synchronized (ChatService.class) {
            count = data.messages.size();
        }
        listener.onSuccess(count);
    }

    public void getUnconsumedMessagesCount(CallbackListener<Long> listener) {
        long count;
        synchronized (ChatService.class) {
            count = data.unconsumedFor(identity);
        }
        listener.onSuccess(count);
    }

    /** Tells the other listeners of this channel that this user is typing. */
    public void typing() {
        ChatService.MemberData me;
        synchronized (ChatService.class) {
            me = data.members.get(identity);
        }
        if (me == null) return;
        Member member = new Member(me);
        for (ChannelListener listener : data.listeners) {
            ChatService.post(() -> listener.onTypingStarted(this, member));
        }
    }
}
