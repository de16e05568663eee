package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obridex.androidmessaging.util.ClipBoard
import com.obridex.androidmessaging.util.ImageCompressor
import com.obridex.androidmessaging.util.ImageDownloader
import com.obridex.androidmessaging.util.MediaIntentFactory
import com.obridex.androidmessaging.v2.core.data.analytics.LoadTimeLogger
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache
import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.external.EnhancedInboxDetailsDto
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase
import com.obridex.androidmessaging.v2.core.ui.Avatar
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.core.ui.model.MessagingProjectDetailsUiState
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger
import com.obridex.androidmessaging.v2.messages.domain.canned.GetCannedMessagesUseCase
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGalleryUiState
import com.obridex.androidmessaging.v2.messages.ui.gallery.viewmodel.MediaGalleryViewModel
import com.obridex.androidmessaging.v2.messages.ui.thread.state.ConversationTitleUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MediaAttachment
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemListUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadEvent
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.SendMessageInputsUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.UserProfileNavigationArgs
import com.obridex.androidmessaging.v2.messages.ui.thread.state.UserRatingUiState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

/**
 * View model that drives a message thread screen.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MessageThreadViewModel(
    private val textMessageArg: TextMessageArg,
    private val conversationQueryParams: ConversationQueryParams,
    private val retryMessagingLoginUseCase: RetryMessagingLoginUseCase,
    private val clientConversationRepository: ClientConversationRepository,
    private val conversationsRepository: ConversationsRepository,
    private val authenticationRepository: MessagingAuthenticationRepository,
    private val messagesRepository: MessagesRepository,
    private val participantsRepository: ParticipantsRepository,
    private val messageThreadManagerFactory: MessageThreadManager.Factory,
    private val clipBoard: ClipBoard,
    private val imageCompressor: ImageCompressor,
    private val imageDownloader: ImageDownloader,
    private val mediaIntentFactory: MediaIntentFactory,
    private val getCannedMessagesUseCase: GetCannedMessagesUseCase,
    private val activeConversationCache: ActiveConversationCache,
    private val ioDispatcher: CoroutineDispatcher,
    messageThreadEventLogger: MessageThreadEventLogger,
    private val loadTimeLogger: LoadTimeLogger
) : ViewModel(), MessageItemViewModel, MediaGalleryViewModel,
    MessageThreadEventLogger by messageThreadEventLogger,
    DefaultLifecycleObserver {

    /** Deferred [MessageThreadManager] instance */
    private val deferredMessageThreadManager = CompletableDeferred<MessageThreadManager>()

    /** Flow that emits to trigger a restart */
    private val restartFlow = MutableSharedFlow<Unit>()

    /** Flow of the text message input box */
    private val textMessageFlow = MutableStateFlow("")

    /** Private, mutable list of media attachments pending to be sent */
    private val _pendingMediaAttachments = MutableStateFlow<List<MediaAttachment>>(listOf())

    /** Flow of the current other user id being chatted with */
    private val otherUserIdFlow = MutableSharedFlow<String>(replay = 1)

    /** The id of the conversation. */
    @Suppress("OPT_IN_USAGE")
    private val conversationSidFlow = otherUserIdFlow
        .mapNotNull { otherUserId -> activeConversationCache.getBySid(otherUserId) }
        // Cache the values for each entity flow
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)

    /** State flow of the Other participant query params */
    private val otherParticipantQueryFlow = conversationSidFlow
        .map { conversationSid -> Pair(conversationQueryParams.otherParticipantBackendId, conversationSid) }
        // Cache the values for each entity flow
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)

    /**
     * Avatar of the other participant.
     */
    private val otherParticipantAvatarUiState = otherParticipantQueryFlow
        .flatMapLatest { (otherParticipantId, conversationSid) ->
            participantsRepository.getParticipantById(otherParticipantId, conversationSid)
                .map { result ->
                    if (result is RepositoryResult.Success) {
                        // On success the initials and background colour come from the participant
                        // data. flatMapLatest cancels the lookup for the previous participant and
                        // conversation pair as soon as a new pair arrives, so an avatar for an
                        // outdated conversation is never emitted.
                        Avatar.LetterIcon(
                            iconText = result.data.getInitials(),
                            iconColorResId = result.data.getAvatarBackgroundColor()
                        )
                    } else {
                        // Any non-success result falls back to a default letter icon, the same
                        // value the stateIn starts with. A failure after an earlier success
                        // replaces the shown avatar with this default instead of keeping the last
                        // good one.
                        Avatar.LetterIcon()
                    }
                }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Avatar.LetterIcon())

    /** State flow for typing indicator */
    private val typingIndicatorUiState = otherParticipantQueryFlow
        .flatMapLatest { (otherParticipantId, conversationSid) ->
            participantsRepository.findTypingParticipantFlow(otherParticipantId, conversationSid)
                .map { result ->
                    val text = if (result is RepositoryResult.Success) {
                        // Typing text is taken only from a successful lookup. Because the upstream
                        // is shared with WhileSubscribed and no timeout, the repository flow is
                        // cancelled when the last collector leaves and restarts on the next
                        // subscription.
                        result.data.getTypingText()
                    } else ""
                    // An indicator item is emitted for every result, including failures, where its
                    // text is empty. Collectors therefore always get a TypingIndicator and must
                    // decide from the text whether anything is shown.
                    MessageItemUiState.TypingIndicator(text)
                }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), MessageItemUiState.TypingIndicator())

    /**
     * Messages of the conversation
     */
    private val messagesFlow: SharedFlow<RepositoryResult<List<MessageEntity>>> = conversationSidFlow
        .flatMapLatest { conversationSid ->
            messagesRepository.getAllMessagesPager(conversationSid)
        }
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            replay = 1
        )

    /**
     * Private, mutable messages UI state
     */
    private val _messagesUiState = MutableStateFlow(MessageItemListUiState())

    /**
     * Read-only view of the message list state. The media gallery flow maps over it, so every
     * change to the list re-emits the gallery with the latest list and the same initial position.
     * The gallery index flow has no replay, so an index emitted before the gallery is collected is
     * lost.
     */
    private val messagesUiState = _messagesUiState.asStateFlow()

    /** Index number of the MessageEntity that must be showing the media gallery */
    private val initialMediaGalleryMessageIndex = MutableSharedFlow<Long>()

    /** The current position of the media gallery which is being viewed by the user */
    private var currentMediaGalleryIndex = 0

    /** Flow of the media gallery state, starting at the requested message index */
    private val mediaGalleryUiState: Flow<MediaGalleryUiState> = initialMediaGalleryMessageIndex
        .flatMapLatest { initialPosition ->
            messagesUiState.map { listState ->
                MediaGalleryUiState.GalleryReadyUi(
                    initialPosition = initialPosition.toInt(),
                    mediaGalleryList = listState.uiModelEntries
                )
            }
        }

    /** State of the send message inputs */
    private val sendMessageInputsUiState: StateFlow<SendMessageInputsUiState> =
        combine(textMessageFlow, _pendingMediaAttachments) { text, attachments ->
            SendMessageInputsUiState(text = text, mediaAttachments = attachments)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), SendMessageInputsUiState())

    /** Details of the conversation from the client */
    private val enhancedInboxDetailsFlow: SharedFlow<EnhancedInboxDetailsDto> = conversationSidFlow
        .mapNotNull { conversationSid -> clientConversationRepository.getEnhancedInboxDetails(conversationSid) }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)

    /** State of the project details */
    private val projectDetailsUiState: StateFlow<MessagingProjectDetailsUiState> = enhancedInboxDetailsFlow
        .map { details -> MessagingProjectDetailsUiState(details) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), MessagingProjectDetailsUiState())

    /** Arguments to open the other user's profile */
    private val userProfileNavigationArgsFlow: SharedFlow<UserProfileNavigationArgs> = enhancedInboxDetailsFlow
        .map { details -> UserProfileNavigationArgs(details) }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)

    /** State of the other user's rating */
    private val otherUserRatingUiState: StateFlow<AsyncUiState<UserRatingUiState>> = enhancedInboxDetailsFlow
        .map { details -> AsyncUiState.Success(UserRatingUiState(details)) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), AsyncUiState.Loading)

    /** Phone number of the other user */
    private val otherUserPhoneNumberState: SharedFlow<String> = enhancedInboxDetailsFlow
        .mapNotNull { details -> details.phoneNumber }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)

    /** Title of the conversation */
    private val conversationTitleFlow: SharedFlow<String> = enhancedInboxDetailsFlow
        .mapNotNull { details -> details.conversationTitle }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)

    /** State of the conversation title */
    private val conversationTitleUiState: StateFlow<AsyncUiState<ConversationTitleUiState>> = conversationTitleFlow
        .map { title -> AsyncUiState.Success(ConversationTitleUiState(title)) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), AsyncUiState.Loading)

    /**
     * A plain field rather than a flow, so changing it emits nothing. Any state derived from it
     * only changes when some other update reads it again.
     */
    private var isEmptyStateEnabled = false

    /** Whether the canned messages are shown */
    private val shouldShowCannedMessagesFlow = MutableStateFlow(false)

    /** State of the canned messages list */
    private val cannedMessagesUiStateFlow: StateFlow<MessageItemUiState.CannedMessagesList> = shouldShowCannedMessagesFlow
        .map { shouldShow ->
            MessageItemUiState.CannedMessagesList(if (shouldShow) getCannedMessagesUseCase() else emptyList())
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), MessageItemUiState.CannedMessagesList())

    /** Private, mutable state of the screen */
    private val _uiState = MutableStateFlow(MessageThreadUiState())

    /** The data flow that is targeted to the UI */
    private val uiState = _uiState.asStateFlow()

    /** Private, mutable one-off events */
    private val _events = MutableSharedFlow<MessageThreadEvent>()

    /** One-off events that are targeted to the UI */
    private val events = _events.asSharedFlow()
}
