// Stand-in for com.twilio.conversations.Conversation of the Twilio Conversations SDK (not served): one user's view of
// a conversation held by ConversationsService; sending, typing and read state act on the shared state, and a message
// sent by anyone fires the listeners of every user's view.
package com.twilio.conversations;

import com.twilio.util.TwilioException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class Conversation {
    public enum SynchronizationStatus {
        NONE(0), IDENTIFIER(1), METADATA(2), ALL(3), FAILED(4);

        private final int value;

        SynchronizationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public boolean isAtLeast(SynchronizationStatus other) {
            return value >= other.value;
        }
    }

    private final ConversationsService.ConversationData data;
    private final String myIdentity;

    Conversation(ConversationsService.ConversationData data, String myIdentity) {
        this.data = data;
        this.myIdentity = myIdentity;
    }

    public String getSid() {
        return data.sid;
    }

    public Attributes getAttributes() {
        return data.attributes;
    }

    public String getUniqueName() {
        return data.uniqueName;
    }

    public String getCreatedBy() {
        return data.createdBy;
    }

    public Date getDateCreatedAsDate() {
        return data.dateCreated;
    }

    public Date getDateUpdatedAsDate() {
        synchronized (ConversationsService.class) {
            return data.dateUpdated;
        }
    }

    /** Everything is in memory, so a conversation is always fully synchronized. */
    public SynchronizationStatus getSynchronizationStatus() {
        return SynchronizationStatus.ALL;
    }

    public Participant getParticipantByIdentity(String identity) {
        synchronized (ConversationsService.class) {
            ConversationsService.ParticipantData participant = data.participants.get(identity);
            return participant == null ? null : new Participant(participant, this);
        }
    }

    public List<Participant> getParticipantsList() {
        synchronized (ConversationsService.class) {
            List<Participant> result = new ArrayList<>();
            for (ConversationsService.ParticipantData participant : data.participants.values()) {
                result.add(new Participant(participant, this));
            }
            return result;
        }
    }

    /** Hears the messages added to this conversation from now on, by anyone. */
    public void addListener(ConversationListener listener) {
        synchronized (ConversationsService.class) {
            data.listeners.put(listener, myIdentity);
        }
    }

    public void removeListener(ConversationListener listener) {
        synchronized (ConversationsService.class) {
            data.listeners.remove(listener);
        }
    }

    public MessageBuilder prepareMessage() {
        return new MessageBuilder();
    }

    /** Records that this user is typing now. */
    public void typing() {
        synchronized (ConversationsService.class) {
            ConversationsService.ParticipantData me = data.participants.get(myIdentity);
            // Only stamps the time; no typing event reaches other participants, unlike the SDK,
            // which tells their conversation listeners.
            if (me != null) me.lastTyping = System.currentTimeMillis();
        }
    }

    /** Marks every message read by this user and returns the unread count (0). */
    public void setAllMessagesRead(CallbackListener<Long> listener) {
        synchronized (ConversationsService.class) {
            ConversationsService.ParticipantData me = data.participants.get(myIdentity);
            if (me == null) {
                listener.onError(new TwilioException("Not a participant"));
                return;
            }
            if (!data.messages.isEmpty()) {
                me.lastReadMessageIndex = data.messages.get(data.messages.size() - 1).index;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                me.lastReadTimestamp = format.format(new Date());
            }
        }
        listener.onSuccess(0L);
    }

    public void getMessageByIndex(long index, CallbackListener<Message> listener) {
        Message found = null;
        synchronized (ConversationsService.class) {
            for (ConversationsService.MessageData message : data.messages) {
                if (message.index == index) found = new Message(message, this);
            }
        }
        // Answers at once on the calling thread; the SDK looks the message up and calls back
        // later.
        if (found == null) listener.onError(new TwilioException("Message not found: " + index));
        else listener.onSuccess(found);
    }

    /** The last {@code count} messages, oldest first. */
    public void getLastMessages(int count, CallbackListener<List<Message>> listener) {
        List<Message> result = new ArrayList<>();
        synchronized (ConversationsService.class) {
            int from = Math.max(0, data.messages.size() - count);
            for (ConversationsService.MessageData message : data.messages.subList(from, data.messages.size())) {
                result.add(new Message(message, this));
            }
        }
        listener.onSuccess(result);
    }

    public final class MessageBuilder {
        private Attributes attributes = Attributes.DEFAULT;
        private String body;
        private final List<Media> media = new ArrayList<>();

        public MessageBuilder setAttributes(Attributes attributes) {
            this.attributes = attributes;
            return this;
        }

        public MessageBuilder setBody(String body) {
            this.body = body;
            return this;
        }

        public MessageBuilder addMedia(InputStream inputStream, String contentType, String filename) {
            try (InputStream in = inputStream) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                media.add(new Media(filename, contentType, out.toByteArray()));
            } catch (IOException e) {
                throw new IllegalArgumentException("Unreadable media", e);
            }
            return this;
        }

        public UnsentMessage build() {
            return new UnsentMessage(attributes, body, Collections.unmodifiableList(new ArrayList<>(media)));
        }
    }

    public final class UnsentMessage {
        private final Attributes attributes;
        private final String body;
        private final List<Media> media;

        UnsentMessage(Attributes attributes, String body, List<Media> media) {
            this.attributes = attributes;
            this.body = body;
            this.media = media;
        }

        public void send(CallbackListener<Message> listener) {
            Message sent;
            ConversationsService.MessageData message;
            Map<ConversationListener, String> listening;
            synchronized (ConversationsService.class) {
                ConversationsService.ParticipantData me = data.participants.get(myIdentity);
                if (me == null) {
                    listener.onError(new TwilioException("Not a participant"));
                    return;
                }
                message = new ConversationsService.MessageData(data.messages.size(), myIdentity, me.sid, body, attributes, media);
                data.messages.add(message);
                data.dateUpdated = message.dateCreated;
                sent = new Message(message, Conversation.this);
                listening = new LinkedHashMap<>(data.listeners);
            }
            // Listeners hear the message here on the sending thread before the send succeeds; the
            // SDK delivers onMessageAdded asynchronously.
            for (Map.Entry<ConversationListener, String> entry : listening.entrySet()) {
                entry.getKey().onMessageAdded(new Message(message, new Conversation(data, entry.getValue())));
            }
            listener.onSuccess(sent);
        }
    }
}
