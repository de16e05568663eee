// Stand-in for com.twilio.chat.ChatService of the Twilio Programmable Chat SDK (not served): the chat service kept in memory for
// this process (channels, members, messages, media, consumption). The app's backend replacement and the tests create
// channels and members here, as the real backend does through Twilio's REST API. Listener events are posted to the
// main looper, as the SDK delivers them on the thread that created the client.
package com.twilio.chat;

import android.os.Handler;
import android.os.Looper;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

public final class ChatService {
    static final Map<String, ChannelData> channels = new LinkedHashMap<>();
    static final Map<String, String> friendlyNames = new LinkedHashMap<>();

    private ChatService() {
    }

    static String newSid(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "");
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Creates a channel and returns its sid. */
    public static synchronized String createChannel(String friendlyName, String uniqueName, JSONObject attributes, String createdBy) {
        ChannelData data = new ChannelData(newSid("CH"), friendlyName, uniqueName, attributes, createdBy);
        channels.put(data.sid, data);
        return data.sid;
    }

    public static synchronized void addMember(String channelSid, String identity, String friendlyName) {
        ChannelData data = channels.get(channelSid);
        if (data == null) throw new IllegalArgumentException("No channel " + channelSid);
        data.members.put(identity, new MemberData(identity));
        friendlyNames.put(identity, friendlyName);
    }

    /** Forgets everything (between tests). */
    public static synchronized void reset() {
        channels.clear();
        friendlyNames.clear();
    }

    static final class ChannelData {
        final String sid;
        final String friendlyName;
        final String uniqueName;
        final JSONObject attributes;
        final String createdBy;
        final String dateCreated = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).format(new Date());
        final Map<String, MemberData> members = new LinkedHashMap<>();
        final List<MessageData> messages = new ArrayList<>();
        final List<ChannelListener> listeners = new CopyOnWriteArrayList<>();

        ChannelData(String sid, String friendlyName, String uniqueName, JSONObject attributes, String createdBy) {
            this.sid = sid;
            this.friendlyName = friendlyName;
            this.uniqueName = uniqueName;
            this.attributes = attributes;
            this.createdBy = createdBy;
        }

        long unconsumedFor(String identity) {
            MemberData member = members.get(identity);
            if (member == null || member.lastConsumedMessageIndex == null) return messages.size();
            long count = 0;
            for (MessageData message : messages) if (message.index > member.lastConsumedMessageIndex) count++;
            return count;
        }
    }

    static final class MemberData {
        final String identity;
        Long lastConsumedMessageIndex;

        MemberData(String identity) {
            this.identity = identity;
        }
    }

    static final class MessageData {
        final String sid = newSid("IM");
        final long index;
        final String author;
        final String body;
        final JSONObject attributes;
        final String mediaContentType;
        final byte[] media;
        final Date dateCreated = new Date();

        MessageData(long index, String author, String body, JSONObject attributes, String mediaContentType, byte[] media) {
            this.index = index;
            this.author = author;
            this.body = body;
            this.attributes = attributes;
            this.mediaContentType = mediaContentType;
            this.media = media;
        }
    }
}
