// Stand-in for com.twilio.chat.Channels of the Twilio Programmable Chat SDK (not served): the channels of the signed-in user.
package com.twilio.chat;

import java.util.ArrayList;
import java.util.List;

public class Channels {
    private final String identity;

    Channels(String identity) {
        this.identity = identity;
    }

    public void getUserChannelsList(CallbackListener<Paginator<ChannelDescriptor>> listener) {
        List<ChannelDescriptor> result = new ArrayList<>();
        synchronized (ChatService.class) {
            for (ChatService.ChannelData data : ChatService.channels.values()) {
                if (data.members.containsKey(identity)) result.add(new ChannelDescriptor(new Channel(data, identity)));
            }
        }
        listener.onSuccess(new Paginator<>(result));
    }
}
