package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger
import com.obridex.androidmessaging.v2.messages.ui.gallery.viewmodel.MediaGalleryViewModel
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MediaAttachment
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemListUiState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MessageThreadViewModel(
    internal val authenticationRepository: MessagingAuthenticationRepository,
    private val messageThreadManagerFactory: MessageThreadManager.Factory,
) : ViewModel(), MessageItemViewModel, MediaGalleryViewModel, MessageThreadEventLogger,
    DefaultLifecycleObserver {

    private val isMessageThreadManagerCreated: Boolean
        get() = deferredMessageThreadManager.isCompleted && !deferredMessageThreadManager.isCancelled
    /**
     * Suspends until lazyInitMessageThreadManager has completed the deferred.
     */
    internal suspend fun getMessageThreadManager() = deferredMessageThreadManager.await()

    private val deferredMessageThreadManager = CompletableDeferred<MessageThreadManager>()
    /**
     * Replays one value and seeds it at construction, so a collector starts once right away; later
     * emits replace the held value and never suspend.
     */
    private val restartFlow = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    ).apply { tryEmit(Unit) }

    private val _pendingMediaAttachments: MutableStateFlow<List<MediaAttachment>> =
        MutableStateFlow(emptyList())
    val pendingMediaAttachments: StateFlow<List<MediaAttachment>> =
        _pendingMediaAttachments

    /**
     * Replay of one lets late collectors get the most recent other participant id.
     */
    private val otherUserIdFlow: MutableSharedFlow<String> = MutableSharedFlow(replay = 1)

    internal val _messagesUiState: MutableStateFlow<MessageItemListUiState> =
        MutableStateFlow(MessageItemListUiState(cannedMessages = emptyList()))

    private val shouldShowCannedMessagesFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    internal fun lazyInitMessageThreadManager(conversationSid: String) {
        // The deferred completes only once, so the first conversationSid wins and later calls skip
        // the factory.
        if (!isMessageThreadManagerCreated) {
            deferredMessageThreadManager.complete(messageThreadManagerFactory.create(conversationSid))
        }
    }

    internal fun emitToOtherUserIdFlow(consumerId: String, proId: String): Job {
        return viewModelScope.launch {
            // A consumer's counterpart is the pro; any other user type gets consumerId.
            val otherParticipantId = when (authenticationRepository.currentUser) {
                is MessagingUser.Consumer -> proId
                else -> consumerId
            }
            otherUserIdFlow.emit(otherParticipantId)
        }
    }

    fun refreshContent() {
        viewModelScope.launch {
            _messagesUiState.update {
                it.copy(isLoading = true, isError = false)
            }
            // The loading state is published first and the restart waits 400 ms behind it.
            delay(400)
            restartFlow.emit(Unit)
        }
    }

    fun sendMessage() {
        viewModelScope.launch {
            val textToSend = textMessageFlow.value
            // The image list is captured before removeAttachments clears the pending list, so
            // those images are still sent.
            val images = _pendingMediaAttachments.value
                .filter { media -> media.mimeType.startsWith("image/") }

            // Text takes precedence; pending image attachments are only sent when there is no text.
            if (!textToSend.isNullOrEmpty()) {
                sendTextMessage(textToSend)
            } else {
                removeAttachments()
                images.forEach { imageToSend ->
                    sendImageMessage(imageToSend.uri)
                }
            }
        }
    }

    internal fun sendCannedMessage(cannedMessage: String, eventName: String) {
        viewModelScope.launch {
            shouldShowCannedMessagesFlow.value = false
            // Hides the canned messages and waits 100 ms before the text is sent.
            delay(100)

            sendTextMessage(cannedMessage)
            log(
                MessageThreadAnalyticsEvent.CannedMessageSent(eventName),
            )
        }
    }

}
