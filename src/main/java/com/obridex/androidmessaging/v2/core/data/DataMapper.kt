/*
 * Converts Twilio Conversations SDK objects (Conversation, Message, Participant) into cache entity
 * classes, and adds prefix checks on pro ids. Conversation mapping reads the consumer and pro ids
 * from JSON attributes and falls back to segments of the colon-separated unique name; it leaves
 * the last-message fields and counters at empty or zero defaults. Message mapping chooses Text or
 * Media by whether any media is attached, and keeps only the first attachment's filename and
 * content type.
 */
package com.obridex.androidmessaging.v2.core.data

import com.obridex.androidmessaging.util.getSafeAttributes
import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity
import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.data.cache.entity.ParticipantEntity
import com.obridex.androidmessaging.v2.core.data.model.MessageDirection
import com.obridex.androidmessaging.v2.core.data.model.MessageSendStatus
import com.obridex.androidmessaging.v2.core.data.model.MessageType
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.User

/**
 * A missing update or creation date is stored as 0L. Last-message text, status and all three
 * counters start empty or zero, so this entity alone carries no last-message or count data.
 */
@Suppress("detekt:FunctionNaming")
fun Conversation.toEntity(): ConversationEntity =
    ConversationEntity(
        sid = this.sid,
        consumerId = getConsumerId(this),
        proId = getProId(this),
        attributes = this.attributes.toString(),
        uniqueName = this.uniqueName,
        dateUpdated = this.getDateUpdatedAsDate()?.time ?: 0L,
        dateCreated = this.getDateCreatedAsDate()?.time ?: 0L,
        lastMessageDate = 0L,
        lastMessageText = "",
        lastMessageSendStatus = MessageSendStatus.Undefined.value,
        createdBy = this.createdBy,
        participantsCount = 0,
        messagesCount = 0,
        unreadMessagesCount = 0
    )

/**
 * The value "0" doubles as the not-found marker. A missing or "0" spId attribute triggers the
 * fallback, and a unique name with too few segments also yields "0". For "a:b:c:d:e" the fallback
 * gives "c".
 */
private fun getProId(tdConversation: Conversation): String {
    val spId = tdConversation.getSafeAttributes().jsonObject?.optString("spId", "0") ?: "0"
    return if (spId != "0") {
        spId
    } else {
        // Fall back to the third segment of the colon-separated unique name
        tdConversation.uniqueName?.split(":")?.getOrNull(2) ?: "0"
    }
}

/**
 * Same scheme as getProId, but with the userId attribute. For "a:b:c:d:e" the fallback gives "e",
 * and a name with fewer than five segments gives "0".
 */
private fun getConsumerId(tdConversation: Conversation): String {
    val userId = tdConversation.getSafeAttributes().jsonObject?.optString("userId", "0") ?: "0"
    return if (userId != "0") {
        userId
    } else {
        // Fall back to the fifth segment of the colon-separated unique name
        tdConversation.uniqueName?.split(":")?.getOrNull(4) ?: "0"
    }
}

/**
 * Yields "{}" instead of null when the attributes hold no JSON object, so the stored text is
 * always JSON.
 */
val Attributes.jsonObjectAsString: String
    get() = this.jsonObject?.toString() ?: "{}"

/**
 * Direction is Outgoing only when author equals currentUserIdentity, the signed-in user's identity.
 * The uuid is empty when MessageUUID is absent.
 */
@Suppress("detekt:FunctionNaming")
fun Message.toEntity(
    currentUserIdentity: String,
    uuid: String = this.attributes.jsonObject?.optString("MessageUUID")
        .orEmpty()
) =
    MessageEntity(
        sid = this.sid,
        uuid = uuid,
        conversationSid = this.conversationSid,
        participantSid = this.participantSid,
        type = if (this.attachedMedia.isEmpty()) MessageType.Text.value else MessageType.Media.value,
        author = this.author,
        date = this.getDateCreatedAsDate().time,
        bodyText = this.body,
        index = this.messageIndex,
        attributes = this.attributes.jsonObjectAsString,
        direction = if (this.author == currentUserIdentity) {
            // The match is exact and case-sensitive.
            MessageDirection.Outgoing.value
        } else {
            // A null author also ends up Incoming, because currentUserIdentity cannot be null.
            MessageDirection.Incoming.value
        },
        sendStatus = MessageSendStatus.Sent.value,
        mediaFilename = this.attachedMedia.firstOrNull()?.filename,
        mediaType = this.attachedMedia.firstOrNull()?.contentType,
    )

/**
 * Participant supplies no typing state or display name, so the caller passes both. friendlyName is
 * empty when no User is given.
 */
@Suppress("detekt:FunctionNaming")
fun Participant.toEntity(isTyping: Boolean = false, user: User? = null) = ParticipantEntity(
    sid = this.sid,
    identity = this.identity,
    conversationSid = this.conversation.sid,
    friendlyName = user?.friendlyName.orEmpty(),
    lastReadMessageIndex = this.lastReadMessageIndex,
    lastReadTimestamp = this.lastReadTimestamp,
    isTyping = isTyping
)

/**
 * The prefix test ignores case, so "HY_42" and "hy_42" both match.
 */
fun String.isHandyPro(): Boolean {
    return startsWith(prefix = "hy_", ignoreCase = true)
}

fun String.isAlPro(): Boolean {
    return startsWith(prefix = "al_", ignoreCase = true)
}

/**
 * A proId of "0", which the conversation mapping produces when no id is found, fails both prefix
 * checks.
 */
fun ConversationEntity.isAlPro(): Boolean = this.proId.isAlPro()

fun ConversationEntity.isHandyPro(): Boolean = this.proId.isHandyPro()
