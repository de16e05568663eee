package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.model.SendMessageResult
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent.SendMessageEvent
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent.SendMessageEvent.Sending
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger
import com.obridex.androidmessaging.v2.messages.ui.gallery.viewmodel.MediaGalleryViewModel
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.firstOrNull

/**
 * A send logs Sending, then SendSuccessful or SendFailed, all sharing one txNum. Each event checks
 * sid, author and client name on its own, so one can be dropped while the others are logged.
 */
class MessageThreadViewModel(
    // Data repository for getting/updating messaging client-related data
    private val clientConversationRepository: ClientConversationRepository,

    // Available in case the client need information about the authenticated user
    private val authenticationRepository: MessagingAuthenticationRepository,

    // SharedFlow with the current conversation sid
    private val conversationSidFlow: SharedFlow<String>,

    // Optional text message argument; its metadata is attached to analytics events
    private val textMessageArg: TextMessageArg? = null
) : ViewModel(),
    MessageItemViewModel,
    MediaGalleryViewModel,
    MessageThreadEventLogger,
    DefaultLifecycleObserver {

    // StateFlow holding the text message to send
    private val textMessageFlow = MutableStateFlow<String?>(null)

    // region Sending
    /*
        Begin sending the new text message. Availability of data required for
        analytics is not guaranteed, warnings will be logged if any required
        values are unavailable.
    */
    private suspend fun sendTextMessage(text: String) {
        // 1. Clear the flow to consume the current text message
        textMessageFlow.value = null

        // 2. Generate random ID on the client to help tie analytics events
        val txNum = UUID.randomUUID().toString()

        // 3. Log an event to signal the message is being sent
        logSendMessageEvent<Sending>(
            txNum = txNum,
            delivered = false,
            read = false
        )

        // 4. Begin sending the chat message
        when (val result = getMessageThreadManager().sendTextMessage(text, txNum)) {

            // 5. Log an event when sending has been successful
            is SendMessageResult.Sent -> logSendMessageEvent<SendSuccessful>(
                txNum = txNum,
                delivered = false,
                read = false
            )

            // 6. Log an event when the sending has failed
            is SendMessageResult.Failed -> {
                messagingLog.w(result.cause, "Send text message failed")
                val exception = result.cause
                // Only SendFailed carries the exception; the other events keep the null default.
                logSendMessageEvent<SendFailed>(
                    txNum = txNum,
                    delivered = false,
                    read = false,
                    exception = exception
                )
            }
        }
    }

    // Builds the send event of type T from the conversation sid, author and tracking source,
    // logging a warning instead when one of them is unavailable.
    private suspend inline fun <reified T : SendMessageEvent> logSendMessageEvent(
        txNum: String,
        delivered: Boolean,
        read: Boolean,
        exception: Throwable? = null
    ) {
        // Suspends until the flow emits a sid, so logging, and the send that follows the Sending
        // event, waits for it.
        val conversationSid = conversationSidFlow.firstOrNull()
        if (conversationSid == null) {
            messagingLog.w("Conversation sid not found for analytics event: ${T::class.simpleName}")
            return
        }
        // A missing user and a user with a null id both skip the event.
        val authorId = authenticationRepository.getCurrentUser()?.id
        if (authorId == null) {
            messagingLog.w("Author not found for analytics event: ${T::class.simpleName}")
            return
        }
        // An empty client name counts as missing, so the event is skipped rather than logged with
        // a blank source.
        val trackingSource = clientConversationRepository.getClientName().ifEmpty { null }
        if (trackingSource == null) {
            messagingLog.w("Tracking source not found for analytics event: ${T::class.simpleName}")
            return
        }
        // Matches the exact class only, which is why T is reified. Any other SendMessageEvent
        // type, including a subclass of these three, gives null and nothing is logged.
        val event: SendMessageEvent? = when (T::class) {
            Sending::class -> Sending(
                txNum, authorId, delivered, read, conversationSid, trackingSource,
                textMessageArg?.metadata
            )
            SendSuccessful::class -> SendSuccessful(
                txNum, authorId, delivered, read, conversationSid, trackingSource,
                textMessageArg?.metadata
            )
            SendFailed::class -> SendFailed(
                txNum, authorId, delivered, read, conversationSid, trackingSource, exception,
                textMessageArg?.metadata
            )
            else -> null
        }
        // Null only when T is not one of the handled types.
        if (event != null) {
            log(event)
        }
    }
    // endregion

}
