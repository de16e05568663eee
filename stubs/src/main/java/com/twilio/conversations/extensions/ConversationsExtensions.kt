// Stand-in for com.twilio.conversations.extensions of the Twilio Conversations SDK (not served): the Kotlin
// coroutine and listener helpers over the callback API of the stand-in classes.
package com.twilio.conversations.extensions

import android.content.Context
import com.twilio.conversations.Attributes
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.Media
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.User
import com.twilio.util.TwilioException
import java.io.InputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun <T> awaitCallback(block: (CallbackListener<T>) -> Unit): T =
    suspendCancellableCoroutine { continuation ->
        block(object : CallbackListener<T> {
            override fun onSuccess(result: T) = continuation.resume(result)
            override fun onError(exception: TwilioException) = continuation.resumeWithException(exception)
        })
    }

suspend fun createConversationsClient(applicationContext: Context, token: String): ConversationsClient =
    awaitCallback { ConversationsClient.create(applicationContext, token, it) }

/**
 * Takes only these three callbacks; the SDK's helper of this name also takes lambdas for other
 * client events, such as connection state changes.
 */
fun ConversationsClient.addListener(
    onTokenAboutToExpire: () -> Unit = {},
    onTokenExpired: () -> Unit = {},
    onConversationAdded: (Conversation) -> Unit = {},
): ConversationsClientListener = object : ConversationsClientListener {
    override fun onTokenAboutToExpire() = onTokenAboutToExpire()
    override fun onTokenExpired() = onTokenExpired()
    override fun onConversationAdded(conversation: Conversation) = onConversationAdded(conversation)
}.also { addListener(it) }

/**
 * Only message-added is wired here; the SDK's helper also takes callbacks for other conversation
 * events, such as participants joining.
 */
fun Conversation.addListener(onMessageAdded: (Message) -> Unit = {}): ConversationListener =
    object : ConversationListener {
        override fun onMessageAdded(message: Message) = onMessageAdded(message)
    }.also { addListener(it) }

suspend fun ConversationsClient.getConversation(sidOrUniqueName: String): Conversation =
    awaitCallback { getConversation(sidOrUniqueName, it) }

/**
 * Returns the conversation at once in this stub; the SDK's version suspends until the conversation
 * has synchronized.
 */
suspend fun Conversation.waitForSynchronization(): Conversation = this

suspend fun Conversation.setAllMessagesRead(): Long = awaitCallback { setAllMessagesRead(it) }

suspend fun Conversation.getMessageByIndex(index: Long): Message = awaitCallback { getMessageByIndex(index, it) }

suspend fun Conversation.getLastMessages(count: Int): List<Message> = awaitCallback { getLastMessages(count, it) }

suspend fun Conversation.UnsentMessage.send(): Message = awaitCallback { send(it) }

suspend fun Participant.getAndSubscribeUser(): User = awaitCallback { getAndSubscribeUser(it) }

suspend fun Media.getTemporaryContentUrl(): String = awaitCallback { getTemporaryContentUrl(it) }

class MessageBuilder(private val builder: Conversation.MessageBuilder) {
    fun setAttributes(attributes: Attributes) {
        builder.setAttributes(attributes)
    }

    fun setBody(body: String?) {
        builder.setBody(body)
    }

    fun addMedia(inputStream: InputStream, contentType: String, filename: String?) {
        builder.addMedia(inputStream, contentType, filename)
    }

    fun build(): Conversation.UnsentMessage = builder.build()
}

sealed class ChannelType {
    object Chat : ChannelType()
    object Sms : ChannelType()
    object Whatsapp : ChannelType()
    data class Other(val type: String) : ChannelType()
}

val Participant.channelType: ChannelType
    get() = when (channel) {
        "chat" -> ChannelType.Chat
        "sms" -> ChannelType.Sms
        "whatsapp" -> ChannelType.Whatsapp
        else -> ChannelType.Other(channel)
    }
