package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger
import com.obridex.androidmessaging.v2.messages.ui.gallery.viewmodel.MediaGalleryViewModel
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MediaAttachment
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemAction
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * Thread screen state holder: routes message item actions, logs send-failure analytics for media
 * messages and keeps the list of pending media attachments.
 */
@HiltViewModel
class MessageThreadViewModel @Inject constructor(
    private val authenticationRepository: MessagingAuthenticationRepository,
    private val clientConversationRepository: ClientConversationRepository,
    private val messageRepository: MessageRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    MessageItemViewModel,
    MediaGalleryViewModel,
    MessageThreadEventLogger,
    DefaultLifecycleObserver {

    /**
     * Rebuilds the typed navigation route from the saved state, so the arguments are also
     * available after process recreation.
     */
    private val navigationArgs = savedStateHandle.toRoute<MessageThreadNavigationKey>()
    private val textMessageArg: TextMessageArg? = navigationArgs.textMessageArg

    private val _pendingMediaAttachments = MutableStateFlow(emptyList<MediaAttachment>())
    /**
     * Shared eagerly so collection starts as soon as the view model is created. Failed results and
     * states without a sid are dropped. With no replay argument, a new collector only sees sids
     * emitted after it subscribes.
     */
    private val conversationSidFlow: SharedFlow<String> = conversationStateFlow
        .mapNotNull { it.getOrNull()?.conversationDetails?.sid }
        .shareIn(viewModelScope, SharingStarted.Eagerly)

    /**
     * Each action subtype maps to exactly one handler.
     */
    override fun processAction(action: MessageItemAction) {
        when (action) {
            is MessageItemAction.TextMessageAction.CopyTapped -> copyText(action.bodyText)
            is MessageItemAction.TextMessageAction.LinkTapped -> processLink(action.link)
            is MessageItemAction.TextMessageAction.TryResendTapped -> tryResendTextMessage(action.unsentMessage)

            is MessageItemAction.ImageMessageAction.CopyTapped -> copyImage(action.message)
            is MessageItemAction.ImageMessageAction.ImageTapped -> navigateToMediaGallery(
                selectedMessageIndex = action.messageIndex
            )

            is MessageItemAction.ImageMessageAction.SaveTapped -> saveImage(action.message)
            is MessageItemAction.ImageMessageAction.ShareTapped -> shareImage(action.message)
            is MessageItemAction.ImageMessageAction.TryResendTapped -> tryResendImageMessage(
                message = action.unsentMessage
            )
        }
    }

    private fun tryResendImageMessage(message: MessageItemUiState.Media) {
        // Logs the failure and records a SendFailed analytics event for the retried media message.
        suspend fun onRetrySendImageMessageFailed(throwable: Throwable) {
            messagingLog.w(throwable, "Media Message retry send failed")
            val messageUuid = message.uuid
            // The analytics event needs a conversation sid, an author and a client name. If any
            // one is missing, a warning is logged and no event is sent.
            val conversationSid = conversationSidFlow.firstOrNull()
            if (conversationSid == null) {
                messagingLog.w(
                    "Conversation sid not found for analytics event: " +
                        MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed::class.simpleName
                )
                return
            }
            val authorIdentity = authenticationRepository.currentUser?.id
            if (authorIdentity == null) {
                messagingLog.w(
                    "Author not found for analytics event: " +
                        MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed::class.simpleName
                )
                return
            }
            // An empty client name is turned into null, so it counts as missing.
            val clientName = clientConversationRepository.clientName.ifEmpty { null }
            if (clientName == null) {
                messagingLog.w(
                    "Tracking source not found for analytics event: " +
                        MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed::class.simpleName
                )
                return
            }
            // eventClass is fixed to SendFailed, so only the SendFailed branch of the when below
            // is taken.
            val eventClass: KClass<out MessageThreadAnalyticsEvent.SendMessageEvent> =
                MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed::class
            val event: MessageThreadAnalyticsEvent.SendMessageEvent? = when (eventClass) {
                MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class ->
                    MessageThreadAnalyticsEvent.SendMessageEvent.Sending(
                        messageUuid, authorIdentity, true, true, conversationSid, clientName,
                        textMessageArg?.metadata
                    )

                MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful::class ->
                    MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful(
                        messageUuid, authorIdentity, true, true, conversationSid, clientName,
                        textMessageArg?.metadata
                    )

                // The fourth argument is true on this retry path. The send path in
                // sendImageMessageOnSendMediaMessageFailed passes false, and that is the only
                // difference between the two events.
                MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed::class ->
                    MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed(
                        messageUuid, authorIdentity, true, true, conversationSid, clientName,
                        throwable, textMessageArg?.metadata
                    )

                else -> null
            }
            if (event != null) {
                log(event)
            }
        }

        // Authentication runs before the resend in the same coroutine. A failed resend reports
        // through the callback instead of throwing here.
        viewModelScope.launch {
            authenticationRepository.authenticateUser()
            messageRepository.tryResendImageMessage(
                unsentMessage = message,
                onResendFailure = { error ->
                    onRetrySendImageMessageFailed(error)
                }
            )
        }
    }

    // Logs the failure and records a SendFailed analytics event for a newly sent media message.
    private suspend fun sendImageMessageOnSendMediaMessageFailed(
        messageUuid: String,
        throwable: Throwable
    ) {
        messagingLog.w(throwable, "Send media message failed")
        val conversationSid = conversationSidFlow.firstOrNull()
        if (conversationSid == null) {
            messagingLog.w(
                "Conversation sid not found for analytics event: " +
                    MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed::class.simpleName
            )
            return
        }
        val authorIdentity = authenticationRepository.currentUser?.id
        if (authorIdentity == null) {
            messagingLog.w(
                "Author not found for analytics event: " +
                    MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed::class.simpleName
            )
            return
        }
        val clientName = clientConversationRepository.clientName.ifEmpty { null }
        if (clientName == null) {
            messagingLog.w(
                "Tracking source not found for analytics event: " +
                    MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed::class.simpleName
            )
            return
        }
        // eventClass is fixed to SendFailed, so only the SendFailed branch is taken.
        val eventClass: KClass<out MessageThreadAnalyticsEvent.SendMessageEvent> =
            MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed::class
        val event: MessageThreadAnalyticsEvent.SendMessageEvent? = when (eventClass) {
            MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class ->
                MessageThreadAnalyticsEvent.SendMessageEvent.Sending(
                    messageUuid, authorIdentity, true, false, conversationSid, clientName,
                    textMessageArg?.metadata
                )

            MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful::class ->
                MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful(
                    messageUuid, authorIdentity, true, false, conversationSid, clientName,
                    textMessageArg?.metadata
                )

            // The fourth argument is false here and true in the retry path's event.
            MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed::class ->
                MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed(
                    messageUuid, authorIdentity, true, false, conversationSid, clientName,
                    throwable, textMessageArg?.metadata
                )

            else -> null
        }
        if (event != null) {
            log(event)
        }
    }

    /**
     * update re-runs its lambda until the write applies, so concurrent attach and remove calls
     * don't overwrite each other.
     */
    fun attachMedia(attachment: MediaAttachment) {
        _pendingMediaAttachments.update {
            it + attachment
        }
    }

    /**
     * Appends in the given order. Duplicates are kept and an empty list changes nothing.
     */
    fun attachMedia(attachments: List<MediaAttachment>) {
        _pendingMediaAttachments.update {
            it + attachments
        }
    }

    /**
     * Removes only the first element equal to media. The list is unchanged if there is no match.
     */
    fun removeMedia(media: MediaAttachment) {
        _pendingMediaAttachments.update {
            it - media
        }
    }

    /**
     * Drops every pending attachment at once.
     */
    private fun removeAttachments() {
        _pendingMediaAttachments.value = emptyList()
    }

}
