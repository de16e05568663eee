package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obridex.androidmessaging.v2.core.data.analytics.LoadTimeLogger
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.core.ui.model.MessagingProjectDetailsUiState
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGalleryUiState
import com.obridex.androidmessaging.v2.messages.ui.gallery.viewmodel.MediaGalleryViewModel
import com.obridex.androidmessaging.v2.messages.ui.thread.state.ConversationTitleUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemListUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadEvent
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.SendMessageInputsUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.UserRatingUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Receives onPause and onResume only once it is added as an observer to a lifecycle. Analytics
 * calls such as log go to the injected messageThreadEventLogger.
 */
internal class MessageThreadViewModel(
    private val authenticationRepository: MessagingAuthenticationRepository,
    private val clientConversationRepository: ClientConversationRepository,
    private val activeConversationCache: ActiveConversationCache,
    private val textMessageArg: TextMessageArg?,
    messageThreadEventLogger: MessageThreadEventLogger,
    private val loadTimeLogger: LoadTimeLogger,
) : ViewModel(), MessageItemViewModel, MediaGalleryViewModel,
    MessageThreadEventLogger by messageThreadEventLogger, DefaultLifecycleObserver {
    /**
     * The lateinit flows below must be assigned before their first read. Reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var textMessageFlow: MutableStateFlow<String>
        private set
    /**
     * Both send analytics and the active-conversation cache read the conversation sid from this
     * flow with firstOrNull, so each waits for the first sid it emits.
     */
    private lateinit var conversationSidFlow: SharedFlow<String>
    lateinit var messagesUiState: StateFlow<MessageItemListUiState>
        private set
    override var currentMediaGalleryIndex: Int = 0
    override lateinit var mediaGalleryUiState: Flow<MediaGalleryUiState>
        private set
    lateinit var sendMessageInputsUiState: StateFlow<SendMessageInputsUiState>
        private set
    lateinit var projectDetailsUiState: StateFlow<MessagingProjectDetailsUiState>
        private set
    lateinit var otherUserRatingUiState: StateFlow<AsyncUiState<UserRatingUiState>>
        private set
    lateinit var conversationTitleUiState: StateFlow<AsyncUiState<ConversationTitleUiState>>
        private set
    lateinit var uiState: StateFlow<MessageThreadUiState>
        private set
    lateinit var events: SharedFlow<MessageThreadEvent>
        private set

    // Logs the send event of type [T]; warns and skips when a required value is missing.
    private suspend inline fun <reified T : MessageThreadAnalyticsEvent.SendMessageEvent> logSendEvent(messageUuid: String, isRetry: Boolean, hasMedia: Boolean, error: Throwable? = null) {
        // T is reified so that its class can be read at runtime for the log messages and the
        // branch below.
        val conversationSid = conversationSidFlow.firstOrNull()
        if (conversationSid == null) {
            messagingLog.w("Conversation sid not found for analytics event: ${T::class.simpleName}")
            return
        }
        val authorId = authenticationRepository.currentUser?.id
        if (authorId == null) {
            messagingLog.w("Author not found for analytics event: ${T::class.simpleName}")
            return
        }
        // An empty client name counts as missing, so no event is logged for it.
        val trackingSource = clientConversationRepository.clientName.takeIf { it.isNotEmpty() }
        if (trackingSource == null) {
            messagingLog.w("Tracking source not found for analytics event: ${T::class.simpleName}")
            return
        }
        log(
            when(T::class) {
                MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class -> MessageThreadAnalyticsEvent.SendMessageEvent.Sending(
                    messageId = messageUuid,
                    uniqueUserId = authorId,
                    hasMedia = hasMedia,
                    isRetry = isRetry,
                    conversationSid = conversationSid,
                    trackingSource = trackingSource,
                    metadata = textMessageArg?.metadata,
                )
                MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful::class -> MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful(
                    messageId = messageUuid,
                    uniqueUserId = authorId,
                    hasMedia = hasMedia,
                    isRetry = isRetry,
                    conversationSid = conversationSid,
                    trackingSource = trackingSource,
                    metadata = textMessageArg?.metadata,
                )
                // Only the failure event carries the error. The other branches ignore that
                // parameter.
                MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed::class -> MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed(
                    messageId = messageUuid,
                    uniqueUserId = authorId,
                    hasMedia = hasMedia,
                    isRetry = isRetry,
                    conversationSid = conversationSid,
                    trackingSource = trackingSource,
                    error = error,
                    metadata = textMessageArg?.metadata,
                )
                else -> return
            }
        )
    }

    /**
     * The pause is recorded at once. Clearing the cache runs in a coroutine, so it may finish
     * after onPause returns.
     */
    override fun onPause(owner: LifecycleOwner) {
        loadTimeLogger.recordPauseStart()
        viewModelScope.launch {
            activeConversationCache.clear()
        }
    }

    /**
     * This mirrors onPause: the cache holds this thread's sid while it is resumed and is cleared
     * on pause.
     */
    override fun onResume(owner: LifecycleOwner) {
        loadTimeLogger.recordPauseStop()
        viewModelScope.launch {
            // If no sid has been emitted yet, saving waits for one. Nothing is saved if the flow
            // ends without emitting.
            conversationSidFlow.firstOrNull()?.let {
                activeConversationCache.save(it)
            }
        }
    }
}
