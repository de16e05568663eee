/*
 * Sends and retries outgoing text and media messages for one conversation through the Twilio
 * Conversations client, and mirrors each send in the local message cache. A first send inserts a
 * row keyed by the caller's UUID with Sending status, sends, then replaces that row by UUID with
 * the entity built from the server's result. Any failure other than cancellation marks the row
 * Error and returns Failed instead of throwing. Retries reload the row by UUID, refuse rows still
 * marked Sending, and send again. Typing, read marking and temporary media URL lookups resolve the
 * same conversation and only touch the server.
 */
package com.obridex.androidmessaging.v2.messages.data

import com.obridex.androidmessaging.v2.core.data.jsonObjectAsString
import com.obridex.androidmessaging.v2.core.data.toEntity
import com.obridex.androidmessaging.v2.core.data.analytics.getMessagingLog
import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository
import com.obridex.androidmessaging.v2.core.data.model.MessageDirection
import com.obridex.androidmessaging.v2.core.data.model.MessageSendStatus
import com.obridex.androidmessaging.v2.core.data.model.MessageType
import com.obridex.androidmessaging.v2.core.data.model.SendMessageResult
import com.twilio.conversations.Attributes
import com.twilio.conversations.extensions.MessageBuilder
import com.twilio.conversations.extensions.getConversation
import com.twilio.conversations.extensions.getMessageByIndex
import com.twilio.conversations.extensions.getTemporaryContentUrl
import com.twilio.conversations.extensions.send
import com.twilio.conversations.extensions.setAllMessagesRead
import com.twilio.util.TwilioException
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.io.File
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Each instance is bound to one conversation sid at creation; ioDispatcher defaults to
 * Dispatchers.IO and is the context every send and the media URL lookup switch to.
 */
class MessageThreadManager @AssistedInject constructor(
    @Assisted(ARG_CONVERSATION_SID) private val conversationSid: String,
    private val conversationsClientManager: ConversationsClientManager,
    private val messagesRepository: MessagesRepository,
    private val clientConversationRepository: ClientConversationRepository,
    @Assisted private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    @AssistedFactory
    interface Factory {
        /**
         * Callers get instances only through this factory; the named assisted qualifier must match
         * the constructor's so Dagger routes the sid to conversationSid.
         */
        fun create(
            @Assisted(ARG_CONVERSATION_SID) conversationSid: String,
            @Assisted ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        ): MessageThreadManager
    }

    suspend fun sendTextMessage(
        text: String,
        messageUuid: String
    ): SendMessageResult =
        withContext(ioDispatcher) {
            // One try covers every step, from client lookup through the final cache update, so a
            // failure anywhere becomes a Failed result rather than an exception.
            try {
                val myIdentity = conversationsClientManager.getConversationsClient().getMyIdentity()
                val conversation = conversationsClientManager.getConversationsClient().getConversation(conversationSid)
                // The current user's participant sid is needed for the pending row before the
                // server has seen the message.
                val me = conversation.getParticipantByIdentity(myIdentity)
                val attributes = createMessageAttributes(
                    messageType = MessageType.Text,
                    uuid = messageUuid,
                    clientName = clientConversationRepository.clientName
                )
                // Index -1 marks a row the server has not ordered yet; the real index arrives with
                // the send result.
                val sendingEntity = MessageEntity(
                    sid = "", // assigned after send success
                    uuid = messageUuid,
                    conversationSid = conversationSid,
                    participantSid = me.sid,
                    type = MessageType.Text.value,
                    author = myIdentity,
                    date = Date().time,
                    bodyText = text,
                    index = -1,
                    attributes = attributes.jsonObjectAsString,
                    direction = MessageDirection.Outgoing.value,
                    sendStatus = MessageSendStatus.Sending.value
                )
                // The row is inserted before the network send so it exists for the catch block to
                // mark Error if the send fails.
                messagesRepository.insertMessage(sendingEntity)
                val message = MessageBuilder(conversation.prepareMessage())
                    .apply {
                        setAttributes(attributes)
                        setBody(text)
                    }
                    .build()
                val result = message.send()
                // Passing the same UUID makes updateMessageByUuid overwrite the pending row
                // instead of leaving two copies.
                val successEntity = result.toEntity(myIdentity, messageUuid)
                messagesRepository.updateMessageByUuid(successEntity)
                SendMessageResult.Sent(successEntity.sid)
            } catch (cancellation: CancellationException) {
                // Rethrown so coroutine cancellation still propagates; the general catch below
                // would otherwise turn it into a Failed result.
                throw cancellation
            } catch (ex: Exception) {
                // runCatching keeps a failing status update from hiding the original exception
                // returned in Failed.
                runCatching { messagesRepository.updateMessageStatus(messageUuid, MessageSendStatus.Error) }
                SendMessageResult.Failed(ex)
            }
        }

    suspend fun retrySendTextMessage(
        messageUuid: String
    ): SendMessageResult =
        withContext(ioDispatcher) {
            try {
                // A missing row throws here, and the catch still calls updateMessageStatus for
                // that UUID.
                var message = messagesRepository.getMessageByUuid(messageUuid)
                    ?: throw NullPointerException("Message with uuid not found")
                // A row still marked Sending is treated as in flight, so a second retry during a
                // send ends in Failed instead of sending twice.
                if (message.sendStatus == MessageSendStatus.Sending.value) {
                    throw Exception("Message sending still in progress")
                }
                // The row is marked Sending before any network work so the check above sees it if
                // another retry starts now.
                message = message.copy(sendStatus = MessageSendStatus.Sending.value)
                messagesRepository.updateMessageByUuid(message)
                val myIdentity = conversationsClientManager.getConversationsClient().getMyIdentity()
                val conversation = conversationsClientManager.getConversationsClient()
                    .getConversation(conversationSid)
                // Inside apply, message still refers to the cached row, because the var is only
                // reassigned after the whole chain returns; the UUID and body therefore come from
                // the stored copy.
                message = MessageBuilder(conversation.prepareMessage())
                    .apply {
                        setAttributes(
                            createMessageAttributes(
                                messageType = MessageType.Text,
                                uuid = message.uuid,
                                clientName = clientConversationRepository.clientName
                            )
                        )
                        setBody(message.bodyText)
                    }
                    .build()
                    .send()
                    .toEntity(myIdentity, message.uuid)
                // The entity built from the server result replaces the cached row by UUID, filling
                // in the sid and index.
                messagesRepository.updateMessageByUuid(message)
                SendMessageResult.Sent(message.sid)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (ex: Exception) {
                runCatching {
                    messagesRepository.updateMessageStatus(
                        messageUuid,
                        MessageSendStatus.Error
                    )
                }
                SendMessageResult.Failed(ex)
            }
        }

    /**
     * uri is only stored as mediaUploadUri on the row; the bytes sent come from mediaFile, and
     * filename and mimeType travel with both the row and the upload.
     */
    suspend fun sendMediaMessage(
        uri: String,
        mediaFile: File,
        filename: String,
        mimeType: String,
        messageUuid: String
    ): SendMessageResult =
        withContext(ioDispatcher) {
            try {
                val myIdentity = conversationsClientManager.getConversationsClient().getMyIdentity()
                val conversation = conversationsClientManager.getConversationsClient().getConversation(conversationSid)
                val me = conversation.getParticipantByIdentity(myIdentity)
                val attributes = createMessageAttributes(
                    messageType = MessageType.Media,
                    uuid = messageUuid,
                    clientName = clientConversationRepository.clientName
                )
                // Media rows keep an empty body; the filename, MIME type and upload URI are what a
                // later retry reads back.
                val sendingEntity = MessageEntity(
                    sid = "", // assigned after send success
                    uuid = messageUuid,
                    conversationSid = conversationSid,
                    participantSid = me.sid,
                    type = MessageType.Media.value,
                    author = myIdentity,
                    date = Date().time,
                    bodyText = "",
                    index = -1,
                    attributes = attributes.jsonObjectAsString,
                    direction = MessageDirection.Outgoing.value,
                    sendStatus = MessageSendStatus.Sending.value,
                    mediaFilename = filename,
                    mediaType = mimeType,
                    mediaUploadUri = uri
                )
                messagesRepository.insertMessage(sendingEntity)
                val message = MessageBuilder(conversation.prepareMessage())
                    .apply {
                        setAttributes(attributes)
                        // A new input stream on mediaFile is opened for each send.
                        addMedia(
                            mediaFile.inputStream(),
                            mimeType,
                            filename
                        )
                    }
                    .build()
                val result = message.send()
                val successEntity = result.toEntity(myIdentity, messageUuid)
                messagesRepository.updateMessageByUuid(successEntity)
                SendMessageResult.Sent(successEntity.sid)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (ex: Exception) {
                runCatching { messagesRepository.updateMessageStatus(messageUuid, MessageSendStatus.Error) }
                SendMessageResult.Failed(ex)
            }
        }


    /**
     * Only metadata is cached, so the caller must supply the file again; its stored name and MIME
     * type are reused.
     */
    suspend fun retrySendMediaMessage(
        mediaFile: File,
        messageUuid: String
    ): SendMessageResult =
        withContext(ioDispatcher) {
            try {
                var message = messagesRepository.getMessageByUuid(messageUuid)
                    ?: throw NullPointerException("Message with uuid not found")
                if (message.sendStatus == MessageSendStatus.Sending.value) {
                    throw Exception("Message sending still in progress")
                }
                // Rejects rows that sendMediaMessage did not create, meaning a non-media type or
                // no stored upload URI; either case ends in Failed.
                if (message.mediaUploadUri == null || message.type != MessageType.Media.value) {
                    throw Exception("Missing mediaUploadUri in retrySendMediaMessage")
                }
                message = message.copy(sendStatus = MessageSendStatus.Sending.value)
                messagesRepository.updateMessageByUuid(message)
                val myIdentity = conversationsClientManager.getConversationsClient().getMyIdentity()
                val conversation = conversationsClientManager.getConversationsClient()
                    .getConversation(conversationSid)
                message = MessageBuilder(conversation.prepareMessage())
                    .apply {
                        setAttributes(
                            createMessageAttributes(
                                messageType = MessageType.Media,
                                uuid = message.uuid,
                                clientName = clientConversationRepository.clientName
                            )
                        )
                        // A missing stored MIME type falls back to an empty string.
                        addMedia(
                            mediaFile.inputStream(),
                            message.mediaType ?: "",
                            message.mediaFilename
                        )
                    }
                    .build()
                    .send()
                    .toEntity(myIdentity, message.uuid)
                messagesRepository.updateMessageByUuid(message)
                SendMessageResult.Sent(message.sid)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (ex: Exception) {
                runCatching {
                    messagesRepository.updateMessageStatus(
                        messageUuid,
                        MessageSendStatus.Error
                    )
                }
                SendMessageResult.Failed(ex)
            }
        }

    /**
     * Runs on the caller's context with no dispatcher switch; failures are only logged, so callers
     * get no signal that the indicator was not sent.
     */
    suspend fun typing() {
        try {
            val conversation = conversationsClientManager.getConversationsClient()
                .getConversation(conversationSid)
            conversation.typing()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (ex: Exception) {
            getMessagingLog().w(ex, "Add typing indicator failed")
        }
    }

    /**
     * Same pattern as typing: errors are logged as warnings and never reach the caller, while
     * cancellation still propagates.
     */
    suspend fun markAllMessagesRead() {
        try {
            val conversation = conversationsClientManager.getConversationsClient()
                .getConversation(conversationSid)
            conversation.setAllMessagesRead()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (ex: Exception) {
            getMessagingLog().w(ex, "Set all messages read failed")
        }
    }


    /**
     * Unlike the send methods, nothing is caught here, so TwilioException and other failures reach
     * the caller.
     */
    @Throws(TwilioException::class)
    suspend fun getMediaContentTemporaryUrl(index: Long): String? = withContext(ioDispatcher) {
        val conversation = conversationsClientManager.getConversationsClient()
            .getConversation(conversationSid)
        // index is the server-assigned message index, not the -1 placeholder of a pending row.
        val message = conversation.getMessageByIndex(index)
        // Only the first attachment is used; a message with no media yields null.
        message.attachedMedia.firstOrNull()?.let { media ->
            return@withContext media.getTemporaryContentUrl()
        }

        return@withContext null
    }

    private companion object {
        /**
         * Shared by the constructor and Factory so both refer to the same assisted parameter.
         */
        @Deprecated("Exposed for testing only")
        const val ARG_CONVERSATION_SID = "conversationSid"

        /**
         * Builds the JSON attributes sent with every message. For a media message with UUID "u1"
         * and client name "Acme", it gives MessageSource MOBILE_APP, TrackingSource Acme,
         * MessageType as the type's name upper-cased, and MessageUUID u1.
         */
        fun createMessageAttributes(
            messageType: MessageType,
            uuid: String = "",
            clientName: String
        ): Attributes {
            val attributesJson = JSONObject()
            attributesJson.put("MessageSource", "MOBILE_APP")
            attributesJson.put("TrackingSource", clientName)
            attributesJson.put("MessageType", messageType.name.uppercase())
            // An empty UUID, which is the default, leaves out the MessageUUID key entirely instead
            // of sending an empty value.
            if (uuid.isNotEmpty()) {
                attributesJson.put("MessageUUID", uuid)
            }
            return Attributes(attributesJson)
        }
    }
}
