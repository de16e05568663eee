// Stand-in for com.twilio.chat.ChannelDescriptor of the Twilio Programmable Chat SDK (not served): a snapshot of a channel in a list
// (plain fields, so Gson can serialize it).
package com.twilio.chat;

import org.json.JSONObject;

public class ChannelDescriptor {
    private final String sid;
    private final String friendlyName;
    private final String uniqueName;
    private final JSONObject attributes;
    private final long messagesCount;
    private final long unconsumedMessagesCount;
    private final transient Channel channel;

    ChannelDescriptor(Channel channel) {
        ChatService.ChannelData data = channel.data;
        this.channel = channel;
        this.sid = data.sid;
        this.friendlyName = data.friendlyName;
        this.uniqueName = data.uniqueName;
        this.attributes = data.attributes;
        this.messagesCount = data.messages.size();
        this.unconsumedMessagesCount = data.unconsumedFor(channel.identity);
    }

    public String getSid() {
        return sid;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    public JSONObject getAttributes() {
        return attributes;
    }

    public long getMessagesCount() {
        return messagesCount;
    }

    public long getUnconsumedMessagesCount() {
        return unconsumedMessagesCount;
    }

    /**
     * Calls back at once with the channel it was built from, never onError; the SDK fetches the
     * channel from the service first.
     */
    public void getChannel(CallbackListener<Channel> listener) {
        listener.onSuccess(channel);
    }
}
