/*
 * Resends a media message from the thread view model, first trying to record a Sending analytics
 * event, then compressing the message's upload image and retrying the send through the message
 * thread manager. Each analytics event needs the conversation sid, the current user's id and a
 * non-empty client name. If any of these is missing, only a warning is logged and the resend still
 * goes ahead. A missing upload uri, a compression failure and a Failed send result are all handed
 * to onRetrySendImageMessageFailed.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.model.SendMessageResult
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent.SendMessageEvent.Sending
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState

import kotlinx.coroutines.flow.firstOrNull

/**
 * Logs a Sending event, compresses the message's image and sends it again;
 * logs SendSuccessful on success and reports any failure.
 */
internal suspend fun MessageThreadViewModel.tryResendImageMessage(message: MessageItemUiState.Media) {
    // firstOrNull suspends until the flow emits its first sid. It yields null if the flow
    // completes empty or emits null first, and that case reaches the elvis warning below.
    conversationSidFlow.firstOrNull()
        ?.also { sid ->
            val authorId = authenticationRepository.getCurrentUser()?.id
            if (authorId == null) {
                messagingLog.w("Author not found for analytics event: ${Sending::class.simpleName}")
            } else {
                // ifEmpty turns an empty client name into null, so an empty name and a missing one
                // both skip the event with the same warning.
                val trackingSource =
                    clientConversationRepository.getClientName()
                        .ifEmpty { null }
                if (trackingSource == null) {
                    messagingLog.w("Tracking source not found for analytics event: ${Sending::class.simpleName}")
                } else {
                    // The metadata argument may be null when textMessageArg is null; the event is
                    // still logged in that case.
                    log(
                        Sending(
                            message.uuid,
                            authorId,
                            true,
                            true,
                            sid,
                            trackingSource,
                            textMessageArg?.metadata
                        )
                    )
                }
            }
        } ?: messagingLog.w(
        "Conversation sid not found for analytics event: ${Sending::class.simpleName}"
    )
    // The resend reads the image from the stored upload uri; without it there is nothing to
    // compress or upload.
    val tempUri = message.uploadUri
    if (tempUri == null) {
        onRetrySendImageMessageFailed(
            message = message,
            exception = Exception("attachment not found")
        )
    } else {
        // Compression comes before the retry, so the compressed file is what retrySendMediaMessage
        // uploads. A compression failure skips the send entirely.
        imageCompressor.compress(tempUri)
            .onSuccess { compressedImageFile ->
                val result = getMessageThreadManager().retrySendMediaMessage(
                    mediaFile = compressedImageFile,
                    messageUuid = message.uuid
                )
                when (result) {
                    is SendMessageResult.Sent -> {
                        // The sid, user and client name are read again after the send, using the
                        // same checks as the Sending event.
                        conversationSidFlow.firstOrNull()
                            ?.also { sid ->
                                val authorId = authenticationRepository.getCurrentUser()?.id
                                if (authorId == null) {
                                    messagingLog.w("Author not found for analytics event: ${SendSuccessful::class.simpleName}")
                                } else {
                                    val trackingSource = clientConversationRepository.getClientName()
                                        .ifEmpty { null }
                                    if (trackingSource == null) {
                                        messagingLog.w("Tracking source not found for analytics event: ${SendSuccessful::class.simpleName}")
                                    } else {
                                        log(
                                            SendSuccessful(
                                                message.uuid,
                                                authorId,
                                                true,
                                                true,
                                                sid,
                                                trackingSource,
                                                textMessageArg?.metadata
                                            )
                                        )
                                    }
                                }
                            }
                            ?: messagingLog.w("Conversation sid not found for analytics event: ${SendSuccessful::class.simpleName}")
                    }
                    is SendMessageResult.Failed -> {
                        // The send result's cause becomes the reported exception, matching the
                        // shape of the compression-failure path below.
                        onRetrySendImageMessageFailed(
                            message = message,
                            exception = result.cause
                        )
                    }
                }
            }
            .onFailure { throwable ->
                onRetrySendImageMessageFailed(
                    message = message,
                    exception = throwable
                )
            }
    }
}
