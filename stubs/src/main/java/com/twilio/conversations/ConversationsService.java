// Stand-in for the Twilio Conversations service behind the SDK (not served): keeps conversations, participants,
// messages, media and read state in memory for this process. The app's backend replacement and the tests create
// conversations and participants here, as the real backend does through Twilio's REST API.
package com.twilio.conversations;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;

public final class ConversationsService {
    static final Map<String, ConversationData> conversations = new LinkedHashMap<>();
    static final Map<String, String> friendlyNames = new LinkedHashMap<>();
    static final List<ConversationsClient> clients = new ArrayList<>();

    private ConversationsService() {
    }

    static String newSid(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "");
    }

    /** Creates a conversation and returns its sid. */
    public static synchronized String createConversation(String uniqueName, JSONObject attributes, String createdBy) {
        ConversationData data = new ConversationData(newSid("CH"), uniqueName, new Attributes(attributes), createdBy);
        // A repeated unique name is accepted here, though the service refuses a second
        // conversation with the same unique name.
        conversations.put(data.sid, data);
        return data.sid;
    }

    /** Adds a participant (channel "chat", "sms", "whatsapp"...) and returns its sid; its clients hear of the conversation. */
    public static String addParticipant(String conversationSid, String identity, String channel) {
        ConversationData data;
        ParticipantData participant;
        List<ConversationsClient> listening;
        synchronized (ConversationsService.class) {
            data = conversations.get(conversationSid);
            if (data == null) throw new IllegalArgumentException("No conversation " + conversationSid);
            participant = new ParticipantData(newSid("MB"), identity, channel);
            // Adding an identity already present replaces its participant with a new sid, where
            // the service rejects the duplicate.
            data.participants.put(identity, participant);
            listening = new ArrayList<>(clients);
        }
        for (ConversationsClient client : listening) {
            if (client.getMyIdentity().equals(identity)) client.conversationAdded(new Conversation(data, identity));
        }
        return participant.sid;
    }

    public static synchronized void setFriendlyName(String identity, String friendlyName) {
        friendlyNames.put(identity, friendlyName);
    }

    /** Forgets everything (between tests). */
    public static synchronized void reset() {
        conversations.clear();
        friendlyNames.clear();
    }

    static synchronized List<ConversationData> conversationsOf(String identity) {
        List<ConversationData> result = new ArrayList<>();
        for (ConversationData data : conversations.values()) {
            if (data.participants.containsKey(identity)) result.add(data);
        }
        return result;
    }

    static final class ConversationData {
        final String sid;
        final String uniqueName;
        final Attributes attributes;
        final String createdBy;
        final Date dateCreated = new Date();
        Date dateUpdated = dateCreated;
        final Map<String, ParticipantData> participants = new LinkedHashMap<>();
        final List<MessageData> messages = new ArrayList<>();
        final Map<ConversationListener, String> listeners = new LinkedHashMap<>();

        ConversationData(String sid, String uniqueName, Attributes attributes, String createdBy) {
            this.sid = sid;
            this.uniqueName = uniqueName;
            this.attributes = attributes;
            this.createdBy = createdBy;
        }
    }

    static final class ParticipantData {
        final String sid;
        final String identity;
        final String channel;
        Long lastReadMessageIndex;
        String lastReadTimestamp;
        long lastTyping;

        ParticipantData(String sid, String identity, String channel) {
            this.sid = sid;
            this.identity = identity;
            this.channel = channel;
        }
    }

    static final class MessageData {
        final String sid = newSid("IM");
        final long index;
        final String author;
        final String participantSid;
        final String body;
        final Attributes attributes;
        final List<Media> media;
        final Date dateCreated = new Date();

        MessageData(long index, String author, String participantSid, String body, Attributes attributes, List<Media> media) {
            this.index = index;
            this.author = author;
            this.participantSid = participantSid;
            this.body = body;
            this.attributes = attributes;
            this.media = media;
        }
    }
}
