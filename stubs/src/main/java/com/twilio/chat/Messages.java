// Stand-in for com.twilio.chat.Messages of the Twilio Programmable Chat SDK (not served): the messages of a channel.
package com.twilio.chat;

import java.util.ArrayList;
import java.util.List;

public class Messages {
    private final Channel channel;
    private final ChatService.ChannelData data;

    Messages(Channel channel, ChatService.ChannelData data) {
        this.channel = channel;
        this.data = data;
    }

    /** The last {@code count} messages, oldest first. */
    public void getLastMessages(int count, CallbackListener<List<Message>> listener) {
        List<Message> result = new ArrayList<>();
        synchronized (ChatService.class) {
            int from = Math.max(0, data.messages.size() - count);
            for (ChatService.MessageData message : data.messages.subList(from, data.messages.size())) {
                result.add(new Message(message, channel));
            }
        }
        // The list arrives at once on the calling thread, while the SDK fetches the messages and
        // calls back later.
        listener.onSuccess(result);
    }

    public void sendMessage(Message.Options options, CallbackListener<Message> listener) {
        Message message;
        synchronized (ChatService.class) {
            if (!data.members.containsKey(channel.identity)) {
                listener.onError(new ErrorInfo(50400, "User not member of channel"));
                return;
            }
            if (options.mediaProgressListener != null && options.media != null) options.mediaProgressListener.onStarted();
            ChatService.MessageData sent = new ChatService.MessageData(data.messages.size(), channel.identity,
                    options.body, options.attributes, options.mediaContentType, options.media);
            data.messages.add(sent);
            message = new Message(sent, channel);
        }
        if (options.mediaProgressListener != null && options.media != null) {
            options.mediaProgressListener.onProgress(options.media.length);
            // Hands on the message sid, where the SDK passes the media sid.
            options.mediaProgressListener.onCompleted(message.getSid());
        }
        for (ChannelListener channelListener : data.listeners) {
            ChatService.post(() -> channelListener.onMessageAdded(message));
        }
        listener.onSuccess(message);
    }

    /** Marks every message consumed by this user; answers the unconsumed count left (0). */
    public void setAllMessagesConsumedWithResult(CallbackListener<Long> listener) {
        synchronized (ChatService.class) {
            ChatService.MemberData me = data.members.get(channel.identity);
            if (me == null) {
                listener.onError(new ErrorInfo(50400, "User not member of channel"));
                return;
            }
            if (!data.messages.isEmpty()) me.lastConsumedMessageIndex = data.messages.get(data.messages.size() - 1).index;
        }
        listener.onSuccess(0L);
    }
}
