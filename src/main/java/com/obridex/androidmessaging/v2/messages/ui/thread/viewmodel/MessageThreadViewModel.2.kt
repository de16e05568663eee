package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obridex.androidmessaging.util.ClipBoard
import com.obridex.androidmessaging.util.ImageCompressor
import com.obridex.androidmessaging.util.ImageDownloader
import com.obridex.androidmessaging.util.MediaIntentFactory
import com.obridex.androidmessaging.v2.core.data.analytics.LoadTimeLogger
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.core.ui.model.MessagingProjectDetailsUiState
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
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
import com.obridex.androidmessaging.v2.messages.ui.thread.state.UserRatingUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.toProjectDetailsUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.toUiState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the message thread screen: wires the repositories, flows and state holders together and
 * starts their collection.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class MessageThreadViewModel(
    private val conversationQueryParams: ConversationQueryParams,
    private val conversationsRepository: ConversationsRepository,
    private val authenticationRepository: MessagingAuthenticationRepository,
    private val retryMessagingLoginUseCase: RetryMessagingLoginUseCase,
    private val messagesRepository: MessagesRepository,
    private val participantsRepository: ParticipantsRepository,
    private val messageThreadManagerFactory: MessageThreadManager.Factory,
    logger: MessageThreadEventLogger,
    private val clipBoard: ClipBoard,
    private val imageCompressor: ImageCompressor,
    private val imageDownloader: ImageDownloader,
    private val mediaIntentFactory: MediaIntentFactory,
    private val clientConversationRepository: ClientConversationRepository,
    private val getCannedMessagesUseCase: GetCannedMessagesUseCase?,
    private val activeConversationCache: ActiveConversationCache,
    private val textMessageArg: TextMessageArg?,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(),
    MessageItemViewModel,
    MediaGalleryViewModel,
    MessageThreadEventLogger by logger,
    DefaultLifecycleObserver {

    private val loadTimeLogger = LoadTimeLogger(logger)
    /**
     * Holds the thread manager once it exists. A CompletableDeferred completes only once, so any
     * later completion attempt is ignored.
     */
    private val deferredMessageThreadManager = CompletableDeferred<MessageThreadManager>()
    /**
     * Has no replay and no buffer. Each emission re-runs the conversation lookup for whoever is
     * collecting conversationSidFlow at that moment.
     */
    private val restartFlow = MutableSharedFlow<Unit>()
    private val textMessageFlow = MutableStateFlow<String?>(null)
    private val _pendingMediaAttachments = MutableStateFlow<List<MediaAttachment>>(emptyList())
    /**
     * replay = 1 lets subscribers that start later, such as the WhileSubscribed inbox details
     * flow, still get the id emitted during init.
     */
    private val otherUserIdFlow = MutableSharedFlow<String>(replay = 1)

    /**
     * Resolves the conversation SID on first subscription and again on every restart.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val conversationSidFlow: SharedFlow<String> = restartFlow
        .onSubscription {
            // This emission goes only to the new subscriber, so the first lookup runs without
            // waiting for a restart.
            emit(Unit)
        }
        .flatMapLatest {
            // flatMapLatest cancels a lookup that is still running when a restart arrives.
            flow {
                val conversationSid = when (conversationQueryParams) {
                    is ConversationQueryParams.ConversationSid -> {
                        conversationQueryParams.sid
                    }

                    is ConversationQueryParams.UserIds -> {
                        conversationsRepository.findConversationBy(
                            conversationQueryParams.consumerId,
                            conversationQueryParams.proId
                        )?.sid
                    }
                }

                // When no conversation matches the user pair, nothing is emitted. The replay cache
                // keeps the previous sid, or stays empty on first load, so everything downstream
                // keeps waiting.
                conversationSid?.let { emit(it) }
            }
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Emits only after both a sid and an other-user id exist, and again whenever either changes.
     */
    private val otherParticipantQueryFlow: SharedFlow<Pair<String, String>> =
        conversationSidFlow
            .combine(otherUserIdFlow) { conversationSid, otherUserId ->
                conversationSid to otherUserId
            }
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * flatMapConcat collects each lookup flow to its end before taking the next pair. A newer pair
     * is handled only after the previous participant flow completes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val otherParticipantAvatarUiState = otherParticipantQueryFlow
        .flatMapConcat { (conversationSid, otherUserId) ->
            participantsRepository.getParticipantByIdentity(
                conversationSid = conversationSid,
                identity = otherUserId,
                excludedStatuses = false
            )
        }
        .map { participant ->
            toAvatarUiState(participant)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * The init block collects this for the whole of viewModelScope, so the 5 s WhileSubscribed
     * timeout does not stop it while the view model lives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val typingIndicatorUiState = otherParticipantQueryFlow
        .flatMapConcat { (conversationSid, otherUserId) ->
            participantsRepository.getParticipantByIdentity(
                conversationSid = conversationSid,
                identity = otherUserId,
                excludedStatuses = false
            )
        }
        .map { participant ->
            toTypingIndicatorUiState(participant)
        }
        .stateIn(
            scope = viewModelScope,
            started = WhileSubscribed(5000L),
            initialValue = null
        )

    /**
     * Fetches the messages of the current conversation from the repository.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val messagesFlow =
        conversationSidFlow
            .transformLatest { conversationSid ->
                emitAll(
                    messagesRepository.getMessages(conversationSid)
                )
            }
            .distinctUntilChanged()
            .shareIn(
                scope = viewModelScope,
                started = WhileSubscribed(5000L),
                replay = 1
            )

    /**
     * Starts as loading, so the gallery waits and the send inputs stay disabled until the first
     * message result arrives.
     */
    private val _messagesUiState = MutableStateFlow(
        MessageItemListUiState(isLoading = true)
    )
    val messagesUiState = _messagesUiState.asStateFlow()

    /**
     * combine emits nothing until this has a value. Slides are not built before a gallery index is
     * requested.
     */
    private val initialMediaGalleryMessageIndex = MutableSharedFlow<Long>(replay = 1)
    private var currentMediaGalleryIndex = -1

    val mediaGalleryUiState: Flow<MediaGalleryUiState> =
        combine(
            initialMediaGalleryMessageIndex,
            _messagesUiState
                .filterNot { it.isLoading }
                .map { state ->
                    toMediaGallerySlides(state.messages)
                }
        ) { initialMessageIndex, slides ->
            // Keep the current gallery position while it is valid, otherwise select the slide of
            // the initially requested message, falling back to the last slide.
            val selectedIndex = getCurrentMediaGalleryIndex().takeIf { it in slides.indices }
                ?: slides.indexOfFirst { it.messageIndex == initialMessageIndex }
                    .takeIf { it in slides.indices }
                ?: slides.lastIndex
            // With three slides, a current index of 5 is out of range. If the requested message
            // sits on slide 1, that slide is selected; otherwise the selection is 2, the last
            // slide. With no slides every fallback gives -1.
            MediaGalleryUiState(false, slides, selectedIndex)
        }.flowOn(ioDispatcher)

    /**
     * Inputs are disabled while loading or after an error. Send is enabled only for non-blank text
     * or at least one attachment. For example, "  " with no attachments keeps send disabled.
     */
    private val sendMessageInputsUiState =
        combine(
            textMessageFlow,
            pendingMediaAttachments,
            messagesUiState
        ) { textMessageInput, mediaAttachments, messagesUiState ->
            val isInputEnabled = !messagesUiState.isLoading && !messagesUiState.hasError
            SendMessageInputsUiState(
                isInputEnabled,
                isInputEnabled && (!textMessageInput.isNullOrBlank() || mediaAttachments.isNotEmpty()),
                isInputEnabled,
                mediaAttachments.isNotEmpty(),
            )
        }.stateIn(viewModelScope, WhileSubscribed(5000L), SendMessageInputsUiState())

    /**
     * The same other-user id emitted twice does not refetch. A failed result becomes null.
     */
    private val enhancedInboxDetailsFlow =
        otherUserIdFlow
            .distinctUntilChanged()
            .flatMapConcat { otherUserId ->
                clientConversationRepository.getEnhancedInboxDetails(otherUserId)
            }
            .map { it.getOrNull() }
            .flowOn(ioDispatcher)
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), 1)

    /**
     * Before details load, the header shows and the content hides only when enhanced inbox is
     * enabled; otherwise it is the reverse.
     */
    val projectDetailsUiState: StateFlow<MessagingProjectDetailsUiState> =
        enhancedInboxDetailsFlow.combine(conversationSidFlow) { inboxDetailsDto, conversationSid ->
            if (inboxDetailsDto == null) {
                MessagingProjectDetailsUiState.EMPTY
            } else {
                inboxDetailsDto.toProjectDetailsUiState { projectId ->
                    viewModelScope.launch {
                        // The callback is not suspending, so the event is emitted from a new
                        // coroutine. It carries the sid that was current when this state was
                        // built.
                        _events.emit(MessageThreadEvent.NavigateToProjectDetails(conversationSid, projectId))
                    }
                }
            }
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = MessagingProjectDetailsUiState(
                    isHeaderVisible = clientConversationRepository.isEnhancedInboxEnabled(),
                    isContentVisible = clientConversationRepository.isEnhancedInboxEnabled().not()
                )
            )

    private val userProfileNavigationArgsFlow = enhancedInboxDetailsFlow
        .map { it?.toUserProfileNavigationArgs() }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), replay = 1)

    private val otherUserRatingUiState = combine(
        enhancedInboxDetailsFlow,
        userProfileNavigationArgsFlow
    ) { enhancedInboxDetails, userProfileNavigationArgs ->
        if (enhancedInboxDetails == null) {
            // Failed or missing details leave the rating in Loading, never in an error state.
            AsyncUiState.Loading
        } else {
            AsyncUiState.Success(
                UserRatingUiState(
                    userName = enhancedInboxDetails.otherUserFirstName,
                    ratingValue = enhancedInboxDetails.otherUserReviewRating,
                    userId = userProfileNavigationArgs?.userId,
                )
            )
        }
    }
        .stateIn(viewModelScope, WhileSubscribed(5000L), AsyncUiState.Loading)

    private val otherUserPhoneNumberState = enhancedInboxDetailsFlow.map { inboxDetails ->
        inboxDetails?.otherUserPhoneNumber.orEmpty()
    }.shareIn(viewModelScope, WhileSubscribed(5000L))

    /**
     * Unlike the avatar and typing lookups, this one passes excludedStatuses = true. Null titles
     * are dropped, so the title state stays Loading until a title resolves.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val conversationTitleFlow: SharedFlow<String> =
        otherParticipantQueryFlow
            .flatMapConcat { (conversationSid, otherUserId) ->
                participantsRepository.getParticipantByIdentity(
                    conversationSid = conversationSid,
                    identity = otherUserId,
                    excludedStatuses = true
                )
            }
            .map { participantEntity ->
                getConversationTitle(participantEntity)
            }
            .filterNotNull()
            .distinctUntilChanged()
            .flowOn(ioDispatcher)
            .shareIn(viewModelScope, WhileSubscribed(5_000), replay = 1)

    private val conversationTitleUiState: StateFlow<AsyncUiState<ConversationTitleUiState>> =
        (
            if (authenticationRepository.getCurrentUser() is MessagingUser.Consumer) {
                combine(
                    conversationTitleFlow,
                    userProfileNavigationArgsFlow,
                    otherUserPhoneNumberState
                ) { conversationTitle, userProfileNavigationArgs, otherUserPhoneNumber ->
                    AsyncUiState.Success(
                        ConversationTitleUiState(
                            title = conversationTitle,
                            otherUserPhoneNumber = otherUserPhoneNumber,
                            userProfileNavigationArgs = userProfileNavigationArgs,
                        )
                    )
                }
            } else {
                conversationTitleFlow.map {
                    AsyncUiState.Success(ConversationTitleUiState(title = it))
                }
            }
        ).stateIn(viewModelScope, WhileSubscribed(5000L), AsyncUiState.Loading)

    /**
     * Nothing in this file sets this back to true once canned messages have been shown.
     */
    private var isEmptyStateEnabled = true

    /**
     * Starts true only when a canned messages use case was provided.
     */
    private val shouldShowCannedMessagesFlow = MutableStateFlow(getCannedMessagesUseCase != null)
    private val cannedMessagesUiStateFlow = shouldShowCannedMessagesFlow.combine(
        messagesFlow
    ) { shouldShow, messages ->
        shouldShow to messages
    }.transformLatest { (shouldShow, messages) ->
        when {
            // When hidden, an empty canned list is still emitted. The message combine therefore
            // treats it as present.
            shouldShow.not() -> MessageItemUiState.CannedMessagesList()
            // Null is not emitted, so the previous canned value stays in the state.
            messages.data.isNotEmpty() -> null
            else -> {
                // Only the first emission of the use case is used. Entries with an empty message
                // are dropped. For a duplicate id, toMap keeps the last entry.
                getCannedMessagesUseCase!!(messages.data.any { it.isIncoming() }).firstOrNull()
                    ?.mapNotNull { model ->
                        if (model.message.isNotEmpty()) {
                            model.id to model.message
                        } else {
                            null
                        }
                    }
                    ?.toMap()
                    ?.let { messageMap ->
                        MessageItemUiState.CannedMessagesList(messageMap = messageMap)
                    }
            }
        }?.let { emit(it) }
    }
        .flowOn(ioDispatcher)
        .stateIn(viewModelScope, WhileSubscribed(5000L), null)

    /**
     * The UI starts blocked until something else clears isUiBlocked.
     */
    private val _uiState = MutableStateFlow(MessageThreadUiState(isUiBlocked = true))

    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState: StateFlow<MessageThreadUiState> = combine(
        _uiState,
        messagesUiState
    ) { uiStateValue, messagesUiStateValue ->
        uiStateValue.copy(
            isRefreshing = messagesUiStateValue.isRefreshing,
        )
    }.stateIn(viewModelScope, WhileSubscribed(5000L), _uiState.value)

    /**
     * Has no replay. An event emitted while nothing collects is lost.
     */
    private val _events = MutableSharedFlow<MessageThreadEvent>()
    val events = _events.asSharedFlow()

    init {
        // Recorded before the lookup starts, so the logged time covers resolving the conversation
        // and loading messages.
        loadTimeLogger.recordStartTime()

        if (conversationQueryParams is ConversationQueryParams.ConversationSid) {
            lazyInitMessageThreadManager(conversationQueryParams.sid)
        }

        if (conversationQueryParams is ConversationQueryParams.UserIds) {
            emitToOtherUserIdFlow(
                consumerId = conversationQueryParams.consumerId,
                proId = conversationQueryParams.proId
            )
        }

        // Prefilled text is sent once at startup. Only empty text is skipped; whitespace-only text
        // is still sent.
        textMessageArg?.text?.takeIf { it.isNotEmpty() }?.let {
            viewModelScope.launch {
                sendTextMessage(it)
            }
        }

        /**
         *  Update the messages UI state.
         */
        combine(
            messagesFlow,
            typingIndicatorUiState,
            cannedMessagesUiStateFlow
        ) { messages, typingIndicator, cannedMessages ->
            val requestStatus = messages.requestStatus
            // Errors take priority over any cached data.
            when {
                requestStatus is RepositoryRequestStatus.Error -> {
                    messagingLog.e(requestStatus.error, "Error loading messages")
                    AsyncUiState.Error(requestStatus.error)
                }

                // Only empty data that is not yet complete counts as loading. An empty, complete
                // thread becomes a Success with an empty list.
                messages.data.isEmpty() && requestStatus !is RepositoryRequestStatus.Complete ->
                    AsyncUiState.Loading

                else -> {
                    var messageUiStates: List<MessageItemUiState> = toUiState(
                        messages.data,
                        authenticationRepository.getCurrentUser()?.let { it::class },
                        { message -> getMessageThreadManager().getMediaUrl(message) }
                    )
                    // Canned messages are merged by timestamp. sortedBy is stable, so equal
                    // timestamps keep their order.
                    if (cannedMessages != null) {
                        isEmptyStateEnabled = false
                        messageUiStates = (messageUiStates + cannedMessages).sortedBy { it.timestamp }
                    }
                    AsyncUiState.Success(
                        if (typingIndicator == null) {
                            messageUiStates
                        } else {
                            // The typing indicator is appended after sorting, so it is always the
                            // last item.
                            messageUiStates + typingIndicator
                        }
                    ).also { loadTimeLogger.logElapsedTime(mapOf("messageCount" to messageUiStates.size)) }
                }
            }
        }.onEach { asyncUiStateDataState ->
            _messagesUiState.update {
                // Loading and Error keep the previous messages, so the list does not blank during
                // a reload or after a failure.
                it.copy(
                    messages = if (asyncUiStateDataState is AsyncUiState.Success) {
                        asyncUiStateDataState.data
                    } else {
                        it.messages
                    },
                    isLoading = asyncUiStateDataState is AsyncUiState.Loading,
                    hasError = asyncUiStateDataState is AsyncUiState.Error,
                    isEmptyStateEnabled = isEmptyStateEnabled,
                )
            }
        }.launchIn(viewModelScope)

        /**
         * Mark all messages as read on every new update.
         */
        messagesFlow.map { it.data }
            .distinctUntilChanged()
            .onEach {
                // Runs once per distinct message list. A status-only change with the same data
                // does not mark the messages again.
                getMessageThreadManager().markAllMessagesRead()
            }
            .launchIn(viewModelScope)

        /**
         * Notify that the user is typing, debounced by 1 second. Flow will only emit if the user
         * is typing.
         */
        textMessageFlow
            .filterNot { it.isNullOrEmpty() }
            .debounce(1000)
            .onEach {
                // Typing at 0, 300 and 600 ms sends a single typing call at about 1600 ms. Empty
                // input never reaches the debounce.
                getMessageThreadManager().typing()
            }.flowOn(ioDispatcher)
            .launchIn(viewModelScope)

        /**
         * Error Analytics.
         */
        messagesFlow.map { it.requestStatus }.filterIsInstance<RepositoryRequestStatus.Error>()
            .onEach {
                // Every error status emitted by messagesFlow is logged, not only the first.
                log(MessageThreadAnalyticsEvent.LoadMessagesFailed(it.error))
            }
            .launchIn(viewModelScope)
    }

}
