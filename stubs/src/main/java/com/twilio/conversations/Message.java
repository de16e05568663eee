// Stand-in for com.twilio.conversations.Message of the Twilio Conversations SDK (not served): a sent message.
package com.twilio.conversations;

import java.util.Date;
import java.util.List;

public final class Message {
    private final ConversationsService.MessageData data;
    private final Conversation conversation;

    Message(ConversationsService.MessageData data, Conversation conversation) {
        this.data = data;
        this.conversation = conversation;
    }

    public String getSid() {
        return data.sid;
    }

    public String getConversationSid() {
        return conversation.getSid();
    }

    public String getParticipantSid() {
        return data.participantSid;
    }

    public Participant getParticipant() {
        return conversation.getParticipantByIdentity(data.author);
    }

    public String getAuthor() {
        return data.author;
    }

    public String getBody() {
        return data.body;
    }

    public long getMessageIndex() {
        return data.index;
    }

    public Attributes getAttributes() {
        return data.attributes;
    }

    public List<Media> getAttachedMedia() {
        return data.media;
    }

    public Date getDateCreatedAsDate() {
        return data.dateCreated;
    }
}
