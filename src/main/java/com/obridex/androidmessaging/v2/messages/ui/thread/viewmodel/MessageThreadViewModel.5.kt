package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obridex.androidmessaging.util.ImageCompressor
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.model.SendMessageResult
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger
import com.obridex.androidmessaging.v2.messages.ui.gallery.viewmodel.MediaGalleryViewModel
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import java.util.UUID

class MessageThreadViewModel(
    private val clientConversationRepository: ClientConversationRepository,
    private val imageCompressor: ImageCompressor,
    private val authenticationRepository: MessagingAuthenticationRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val textMessageArg: TextMessageArg?,
    private val conversationSidFlow: SharedFlow<String>
) : ViewModel(),
    MessageItemViewModel,
    MediaGalleryViewModel,
    MessageThreadEventLogger, DefaultLifecycleObserver {

    private fun tryResendTextMessage(message: MessageItemUiState) {
        // This runs on viewModelScope's default dispatcher and stops if the ViewModel is cleared.
        viewModelScope.launch {
            resendTextMessage(message)
        }
    }

    private fun sendImageMessage(uri: Uri) {
        // One id is made before launching so that the Sending event, the media send, the
        // SendSuccessful event and any failure report all refer to the same message.
        val messageUuid = UUID.randomUUID().toString()
        // Compression and sending run on ioDispatcher instead of viewModelScope's default main
        // dispatcher. The work is cancelled when the ViewModel is cleared.
        viewModelScope.launch(ioDispatcher) {
            // This suspends until the flow yields a sid, so compression and sending only start
            // after it returns. A missing sid, author or non-empty client name skips only the
            // analytics event, with a warning, and the send still goes ahead.
            conversationSidFlow.firstOrNull()?.let { conversationSid ->
                authenticationRepository.currentUser?.id?.let { author ->
                    clientConversationRepository.getClientName().takeIf { it.isNotEmpty() }?.let { trackingSource ->
                        log(
                            event = MessageThreadAnalyticsEvent.SendMessageEvent.Sending(
                                uuid = messageUuid,
                                author = author,
                                hasImage = true,
                                isWebOrigin = false,
                                conversationSid = conversationSid,
                                trackingSource = trackingSource,
                                metadata = textMessageArg?.metadata
                            )
                        )
                    } ?: messagingLog.w(
                        "Tracking source not found for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class.simpleName}"
                    )
                } ?: messagingLog.w(
                    "Author not found for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class.simpleName}"
                )
            } ?: messagingLog.w(
                "Conversation sid not found for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class.simpleName}"
            )

            // If compression fails, the failure is reported under the same uuid through onFailure,
            // and no send is attempted.
            imageCompressor.compress(uri).onSuccess { compressedImageFile ->
                val messageThreadManager = getMessageThreadManager()
                // The MIME type is always image/jpeg, whatever the source uri's type.
                val representation = messageThreadManager.sendMediaMessage(
                    uri.toString(),
                    compressedImageFile,
                    compressedImageFile.name,
                    "image/jpeg",
                    messageUuid
                )
                // The success event is logged only for Sent. Results that are neither Sent nor
                // Failed trigger no event and no failure report.
                if(representation is SendMessageResult.Sent) {
                    //record analytics success
                    conversationSidFlow.firstOrNull()?.let { conversationSid ->
                        authenticationRepository.currentUser?.id?.let { author ->
                            clientConversationRepository.getClientName().takeIf { it.isNotEmpty() }?.let { trackingSource ->
                                log(
                                    event = MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful(
                                        uuid = messageUuid,
                                        author = author,
                                        hasImage = true,
                                        isWebOrigin = false,
                                        conversationSid = conversationSid,
                                        trackingSource = trackingSource,
                                        metadata = textMessageArg?.metadata
                                    )
                                )
                            } ?: messagingLog.w(
                                "Tracking source not found for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful::class.simpleName}"
                            )
                        } ?: messagingLog.w(
                            "Author not found for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful::class.simpleName}"
                        )
                    } ?: messagingLog.w(
                        "Conversation sid not found for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful::class.simpleName}"
                    )
                }
                // A send that fails after compression succeeded is reported the same way as a
                // compression failure, with the cause carried by the result.
                if (representation is SendMessageResult.Failed) {
                    onSendMediaMessageFailed(messageUuid, representation.cause)
                }
            }.onFailure { throwable ->
                onSendMediaMessageFailed(messageUuid, throwable)
            }
        }
    }
}

private suspend fun MessageThreadViewModel.resendTextMessage(message: MessageItemUiState) {
}
