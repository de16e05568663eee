/*
 * Drives one chat thread screen from a shared conversation sid, which is looked up when the view
 * model is built and again after each refresh. The message list, title, avatar, typing indicator,
 * canned replies, project details, rating and input rules are all derived as coroutine flows from
 * that sid and from the other participant's id. A deferred thread manager is completed from the
 * first known sid, and sending, marking read, typing signals and media URL fetches suspend until
 * it exists. Ongoing state reaches the screen through state flows, while copy, share, save and
 * navigation results go out as one-shot events.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.external.mostRecentOrNull
import com.obridex.androidmessaging.v2.core.data.cache.entity.ParticipantEntity
import android.net.Uri
import android.text.style.URLSpan
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.obridex.androidmessaging.util.ClipBoard
import com.obridex.androidmessaging.util.ImageCompressor
import com.obridex.androidmessaging.util.ImageDownloader
import com.obridex.androidmessaging.util.MediaIntentFactory
import com.obridex.androidmessaging.v2.core.data.analytics.LoadTimeLogger
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache
import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.error.FetchMediaUrlFailed
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.external.EnhancedInboxDetailsDto
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult
import com.obridex.androidmessaging.v2.core.data.model.SendMessageResult
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase
import com.obridex.androidmessaging.v2.core.ui.Avatar
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.core.ui.model.MessagingProjectDetailsUiState
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent.SendMessageEvent
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent.SendMessageEvent.Sending
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger
import com.obridex.androidmessaging.v2.messages.domain.canned.GetCannedMessagesUseCase
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGallerySlideUiState
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGalleryUiState
import com.obridex.androidmessaging.v2.messages.ui.gallery.viewmodel.MediaGalleryViewModel
import com.obridex.androidmessaging.v2.messages.ui.thread.state.ConversationTitleUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MediaAttachment
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemAction
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemListUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadEvent
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.SendMessageInputsUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.UserProfileNavigationArgs
import com.obridex.androidmessaging.v2.messages.ui.thread.state.UserRatingUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.toProjectDetailsUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.toUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model that drives a message thread screen.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class MessageThreadViewModel(
    private val conversationQueryParams: ConversationQueryParams,
    private val conversationsRepository: ConversationsRepository,
    internal val authenticationRepository: MessagingAuthenticationRepository,
    internal val retryMessagingLoginUseCase: RetryMessagingLoginUseCase,
    private val messagesRepository: MessagesRepository,
    private val participantsRepository: ParticipantsRepository,
    private val messageThreadManagerFactory: MessageThreadManager.Factory,
    logger: MessageThreadEventLogger,
    private val clipBoard: ClipBoard,
    internal val imageCompressor: ImageCompressor,
    internal val imageDownloader: ImageDownloader,
    internal val mediaIntentFactory: MediaIntentFactory,
    internal val clientConversationRepository: ClientConversationRepository,
    private val getCannedMessagesUseCase: GetCannedMessagesUseCase?,
    private val activeConversationCache: ActiveConversationCache,
    internal val textMessageArg: TextMessageArg?,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(),
    MessageItemViewModel,
    MediaGalleryViewModel,
    MessageThreadEventLogger by logger,
    DefaultLifecycleObserver {

    /**
     * The start time is recorded in init, pauses are bracketed by onPause and onResume, and the
     * elapsed time is logged with the message count on each successful messages state.
     */
    private val loadTimeLogger = LoadTimeLogger(logger)

    /**
     * True once the deferred holds a manager; a cancelled deferred counts as not created. Only
     * lazyInitMessageThreadManager reads it.
     */
    private val isMessageThreadManagerCreated: Boolean
        get() = deferredMessageThreadManager.isCompleted && !deferredMessageThreadManager.isCancelled
    /**
     * Completed at most once, from the first sid that reaches lazyInitMessageThreadManager, and
     * every caller of getMessageThreadManager suspends until then. A later sid seen after a
     * refresh does not replace the manager.
     */
    private val deferredMessageThreadManager = CompletableDeferred<MessageThreadManager>()
    /**
     * Has no replay or buffer, so emit suspends until its subscribers take the value. Each value
     * restarts the sid lookup.
     */
    private val restartFlow = MutableSharedFlow<Unit>()

    // StateFlow holding the text message to send
    internal val textMessageFlow = MutableStateFlow<String?>(null)


    /**
     * Holds attachments that are picked but not yet sent. attachMedia appends to it, removeMedia
     * cuts from it, and it is emptied when images are sent.
     */
    private val _pendingMediaAttachments = MutableStateFlow<List<MediaAttachment>>(emptyList())
    /**
     * A read-only view of the same flow, so only this class changes the list.
     */
    val pendingMediaAttachments: StateFlow<List<MediaAttachment>> =
        _pendingMediaAttachments

    /**
     * Replay 1 keeps the latest other-user id for the combines and the inbox lookup that start
     * collecting after it was emitted.
     */
    private val otherUserIdFlow = MutableSharedFlow<String>(replay = 1)

    /**
     * Resolves the conversation SID on first subscription and again on every restart.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal val conversationSidFlow: SharedFlow<String> = restartFlow
        .onSubscription {
            // Seeds the restart stream so the first lookup runs as soon as sharing starts, without
            // waiting for refreshContent.
            emit(Unit)
        }
        .flatMapLatest {
            // flatMapLatest cancels this lookup when a restart arrives and starts a fresh one from
            // the same query params.
            flow {
                // ConversationSidMapCollector maps the conversation to its sid, and gives the other
                // user's id (and asks the backend for the pair's conversation while it lacks one).
                conversationsRepository.getConversation(conversationQueryParams)
                    .collect(ConversationSidMapCollector(this, this@MessageThreadViewModel))
            }
                // Without a sid (no conversation yet, or none) nothing is emitted. The replay cache
                // keeps the previous sid, or stays empty on first load, so everything downstream
                // keeps waiting. A found sid also gives the thread its manager (sending waits for it).
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()
                .onEach { lazyInitMessageThreadManager(it) }
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Pairs the latest sid with the latest other-user id. It emits nothing until both flows have a
     * value, then emits again whenever either one changes, including when a restart re-emits the
     * same sid.
     */
    private val otherParticipantQueryFlow: SharedFlow<Pair<String, String>> =
        conversationSidFlow
            .combine(otherUserIdFlow) { conversationSid, otherUserId ->
                conversationSid to otherUserId
            }
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Holds the other participant's letter avatar, which is null until a pair arrives or while the
     * participant is unknown. flatMapConcat collects each pair's participant flow to its end
     * before taking the next pair.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val otherParticipantAvatarUiState = otherParticipantQueryFlow
        .flatMapConcat { (conversationSid, otherUserId) ->
            participantsRepository.getParticipantByIdentity(
                conversationSid = conversationSid,
                identity = otherUserId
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
     * Holds a typing-indicator item only while the other participant's isTyping is true. It stays
     * active because the messages combine in init collects it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val typingIndicatorUiState = otherParticipantQueryFlow
        .flatMapConcat { (conversationSid, otherUserId) ->
            participantsRepository.getParticipantByIdentity(
                conversationSid = conversationSid,
                identity = otherUserId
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
     * Written by the combine in init and by refreshContent. It starts with isLoading true until
     * the first messages result arrives.
     */
    internal val _messagesUiState = MutableStateFlow(
        MessageItemListUiState(isLoading = true)
    )
    /**
     * A read-only view given to the screen and combined into the input state and the screen state.
     */
    val messagesUiState = _messagesUiState.asStateFlow()

    /**
     * Holds the message index the gallery was opened on. Replay 1 lets the gallery combine pick it
     * up even when selectMediaGallerySlide ran before collection began, and the gallery emits
     * nothing until one index has been sent.
     */
    private val initialMediaGalleryMessageIndex = MutableSharedFlow<Long>(replay = 1)
    /**
     * Holds the slide position set by the gallery. -1 is never inside slides.indices, so the first
     * build falls through to the requested message.
     */
    override var currentMediaGalleryIndex = -1

    /**
     * Rebuilt from each non-loading messages list, keeping only media items that yield a slide.
     * Example: with slides for message indexes 3, 7 and 9, current index -1 and requested 7, slide
     * 1 is selected. A requested 5 is not found, so the last slide, 2, is selected; with no slides
     * the selected index is -1.
     */
    override val mediaGalleryUiState: Flow<MediaGalleryUiState> =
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
            val selectedIndex = currentMediaGalleryIndex.takeIf { it in slides.indices }
                ?: slides.indexOfFirst { it.messageIndex == initialMessageIndex }
                    .takeIf { it in slides.indices }
                ?: slides.lastIndex
            MediaGalleryUiState(false, slides, selectedIndex)
        }.flowOn(ioDispatcher)

    /**
     * Every input is off while messages load or have failed, and sending also needs non-blank text
     * or at least one pending attachment. Example: text "  " with no attachments cannot be sent,
     * while no text with one image can.
     */
    internal val sendMessageInputsUiState =
        combine(
            textMessageFlow,
            pendingMediaAttachments,
            messagesUiState
        ) { textMessageInput, mediaAttachments, messagesUiState ->
            val isInputEnabled = !messagesUiState.isLoading && !messagesUiState.hasErrors
            SendMessageInputsUiState(
                isInputEnabled,
                canSend = isInputEnabled && (!textMessageInput.isNullOrBlank() || mediaAttachments.isNotEmpty()),
                canTypeText = isInputEnabled,
                canAttachMedia = isInputEnabled,
            )
        }.stateIn(viewModelScope, WhileSubscribed(5000L), SendMessageInputsUiState())

    /**
     * Inbox details for the other user, looked up once per distinct id. A failed lookup becomes
     * null, which the states below treat as empty, missing or still loading.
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
     * Rebuilt whenever the details or the sid change. Before any value, visibility depends on
     * whether the enhanced inbox is enabled: when enabled, the header shows and the content is
     * hidden, and when disabled it is the reverse.
     */
    val projectDetailsUiState: StateFlow<MessagingProjectDetailsUiState> =
        enhancedInboxDetailsFlow.combine(conversationSidFlow) { inboxDetailsDto, conversationSid ->
            if (inboxDetailsDto == null) {
                // Missing details, including those from a failed lookup, give the empty project
                // state.
                MessagingProjectDetailsUiState.EMPTY
            } else {
                // Tapping the task carries the sid that was current when this state was built.
                inboxDetailsDto.toProjectDetailsUiState(ProjectDetailsSrHandler(this, conversationSid))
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

    /**
     * Profile arguments come from the task id of the most recent service request. A missing
     * request or task gives null.
     */
    private val userProfileNavigationArgsFlow = enhancedInboxDetailsFlow
        .map { it?.toUserProfileNavigationArgs() }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), replay = 1)

    /**
     * Stays Loading until the details carry a rating. There is no error state, so a failed lookup
     * keeps it loading.
     */
    internal val otherUserRatingUiState = combine(
        enhancedInboxDetailsFlow,
        userProfileNavigationArgsFlow
    ) { enhancedInboxDetails, userProfileNavigationArgs ->
        val rating = enhancedInboxDetails?.rating
        if (rating == null) {
            AsyncUiState.Loading
        } else {
            AsyncUiState.Success(
                UserRatingUiState(
                    rating = rating,
                    userProfileNavigationArgs = userProfileNavigationArgs,
                )
            )
        }
    }
        .stateIn(viewModelScope, WhileSubscribed(5000L), AsyncUiState.Loading)

    /**
     * The other user's phone number, or an empty string when the details or the number are
     * missing.
     */
    private val otherUserPhoneNumberState = enhancedInboxDetailsFlow.map { inboxDetails ->
        inboxDetails?.phoneNumber.orEmpty()
    }.shareIn(viewModelScope, WhileSubscribed(5000L))

    /**
     * The title is the other participant's friendly name. Blank or missing names are dropped, so
     * the title state stays loading until a non-blank name arrives, and repeats of the same name
     * are dropped as well.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val conversationTitleFlow: SharedFlow<String> =
        otherParticipantQueryFlow
            .flatMapConcat { (conversationSid, otherUserId) ->
                participantsRepository.getParticipantByIdentity(
                    conversationSid = conversationSid,
                    identity = otherUserId
                )
            }
            .map { participantEntity ->
                getConversationTitle(participantEntity)
            }
            .filterNotNull()
            .distinctUntilChanged()
            .flowOn(ioDispatcher)
            .shareIn(viewModelScope, WhileSubscribed(5_000), replay = 1)

    /**
     * The branch is chosen once, from the user signed in when the view model is built. A consumer
     * gets the title with the other user's phone number and profile arguments; any other user, or
     * no user, gets the title alone.
     */
    internal val conversationTitleUiState: StateFlow<AsyncUiState<ConversationTitleUiState>> =
        (
            if (authenticationRepository.getCurrentUser() is MessagingUser.Consumer) {
                // combine waits for all three, so the title stays loading until each of the title,
                // profile-args and phone flows has produced a value.
                combine(
                    conversationTitleFlow,
                    userProfileNavigationArgsFlow,
                    otherUserPhoneNumberState
                ) { conversationTitle, userProfileNavigationArgs, otherUserPhoneNumber ->
                    AsyncUiState.Success(
                        ConversationTitleUiState(
                            title = conversationTitle,
                            proPhoneNumber = otherUserPhoneNumber,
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
     * Starts true and is only ever set false, the first time canned messages are merged into the
     * list. After that the messages state carries false for the rest of this view model's life.
     */
    private var isEmptyStateEnabled = true

    /**
     * Canned messages start visible only when the use case was provided. sendCannedMessage is the
     * only writer, and it sets the value to false.
     */
    private val shouldShowCannedMessagesFlow = MutableStateFlow(getCannedMessagesUseCase != null)
    /**
     * Emits the canned-message items for the latest messages, or null when they are hidden. While
     * messages are still loading with an empty list, nothing is emitted, so the previous value
     * stays. transformLatest cancels the previous use-case collection when new messages arrive,
     * and the items get sendCannedMessage as their callback.
     */
    private val cannedMessagesUiStateFlow = shouldShowCannedMessagesFlow.combine(
        messagesFlow
    ) { shouldShow, messages ->
        shouldShow to messages
    }.transformLatest { (shouldShow, messages) ->
        when {
            // Hidden canned messages give none.
            shouldShow.not() || getCannedMessagesUseCase == null -> emit(null)
            // An empty list during loading is not yet "no messages".
            messages.data.isEmpty() && messages.requestStatus !is RepositoryRequestStatus.Complete -> Unit
            else -> emitAll(
                getCannedMessagesUseCase.invoke(messages.data).map { cannedMessages ->
                    cannedMessages?.toUiState(::sendCannedMessage)
                }
            )
        }
    }
        .flowOn(ioDispatcher)
        .stateIn(viewModelScope, WhileSubscribed(5000L), null)

    /**
     * Holds the screen's own busy flag; uiState merges it with the messages loading state.
     */
    internal val _uiState = MutableStateFlow(MessageThreadUiState(isLoading = false))

    /**
     * The screen is loading when either its own flag or the messages state says so. Example: if an
     * image copy has finished (own flag false) while messages reload, the result is loading true.
     * Before the first collection the value is the loading initial state.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState: StateFlow<MessageThreadUiState> = combine(
        _uiState,
        messagesUiState
    ) { uiStateValue, messagesUiStateValue ->
        uiStateValue.copy(
            isLoading = uiStateValue.isLoading || messagesUiStateValue.isLoading,
        )
    }.stateIn(viewModelScope, WhileSubscribed(5000L), messageThreadInitialState)


    /**
     * Has no replay or buffer, so emit suspends until the current collectors take the event, and
     * an event emitted with no collector is dropped.
     */
    internal val _events = MutableSharedFlow<MessageThreadEvent>()
    val events = _events.asSharedFlow()

    init {
        loadTimeLogger.recordStartTime()

        // A sid given up front creates the manager at once, so sends and reads need not wait for
        // the lookup.
        if (conversationQueryParams is ConversationQueryParams.ConversationSid) {
            lazyInitMessageThreadManager(conversationQueryParams.sid)
        }

        // For user-id queries, the other participant's id is published here, and it feeds the
        // title, avatar, typing and inbox flows.
        if (conversationQueryParams is ConversationQueryParams.UserIds) {
            emitToOtherUserIdFlow(
                consumerId = conversationQueryParams.consumerId,
                proId = conversationQueryParams.proId
            )
        }

        // Prefilled text passed into the screen is sent once on creation. It waits for the thread
        // manager inside sendTextMessage.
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
            // Maps each messages result to a list state. Example: an Error status gives Error
            // whatever the data, and an empty list that is not yet Complete gives Loading. Every
            // other case, including an empty Complete list, gives Success.
            when {
                requestStatus is RepositoryRequestStatus.Error -> {
                    messagingLog.e(requestStatus.error, "Error loading messages")
                    AsyncUiState.Error(requestStatus.error)
                }

                messages.data.isEmpty() && requestStatus !is RepositoryRequestStatus.Complete ->
                    AsyncUiState.Loading

                else -> {
                    // The current user's runtime class, or null when no one is signed in, is
                    // passed to the mapper along with the author avatar mapper.
                    var messageUiStates: List<MessageItemUiState> = messages.data.toUiState(
                        authenticationRepository.getCurrentUser()?.let { it::class },
                        MessageAuthorAvatarMapper(this@MessageThreadViewModel)::invoke
                    )
                    // Canned items are merged with the real messages and sorted by timestamp. Once
                    // they are merged, the empty state is switched off.
                    if (cannedMessages != null) {
                        isEmptyStateEnabled = false
                        messageUiStates = (messageUiStates + cannedMessages).sortedBy { it.timestamp }
                    }
                    AsyncUiState.Success(
                        if (typingIndicator == null) {
                            messageUiStates
                        } else {
                            // The typing indicator is appended after sorting, so it stays the last
                            // item.
                            messageUiStates + typingIndicator
                        }
                    ).also { loadTimeLogger.logElapsedTime(mapOf("messageCount" to messageUiStates.size)) }
                }
            }
        }.onEach { asyncUiStateDataState ->
            _messagesUiState.update {
                // Loading and Error keep the last shown messages, so a refresh or a failure does
                // not blank the list. hasErrors feeds the input rules above.
                it.copy(
                    messages = if (asyncUiStateDataState is AsyncUiState.Success) {
                        asyncUiStateDataState.data
                    } else {
                        it.messages
                    },
                    isLoading = asyncUiStateDataState is AsyncUiState.Loading,
                    hasErrors = asyncUiStateDataState is AsyncUiState.Error,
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
                // Runs once per distinct message list, after the manager exists. A reload that
                // yields the same list does not mark the messages again.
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
                // Fires one second after the last non-empty text change; null and empty values are
                // ignored.
                getMessageThreadManager().typing()
            }.flowOn(ioDispatcher)
            .launchIn(viewModelScope)

        /**
         * Error Analytics.
         */
        messagesFlow.map { it.requestStatus }.filterIsInstance<RepositoryRequestStatus.Error>()
            .onEach {
                // Each Error status from the messages flow is also logged as an analytics event.
                log(MessageThreadAnalyticsEvent.LoadMessagesFailed(it.error))
            }
            .launchIn(viewModelScope)
    }

    /** The user tapped the project of the thread: logged, then the screen opens its details. */
    internal suspend fun loadProjectDetails(srOid: String, conversationSid: String) {
        // Logs the tap with the sid it carried, then asks the screen to open the project.
        log(MessageThreadAnalyticsEvent.SeeProjectDetailsTapped(srOid, conversationSid))
        _events.emit(MessageThreadEvent.NavigateToProjectDetails(srOid))
    }

    /**
     * Null data, meaning an unknown participant, gives no avatar.
     */
    private fun toAvatarUiState(participant: RepositoryResult<ParticipantEntity?>): Avatar? =
        participant.data?.let { Avatar.LetterIcon.Factory.create(it.friendlyName, it.identity) }

    /** The other user's avatar while they type, otherwise null. */
    private fun toTypingIndicatorUiState(participant: RepositoryResult<ParticipantEntity?>): MessageItemUiState.TypingIndicator? =
        participant.data?.takeIf { it.isTyping }?.let {
            MessageItemUiState.TypingIndicator(Avatar.LetterIcon.Factory.create(it.friendlyName, it.identity))
        }

    /**
     * Blank names return null, which the title flow filters out.
     */
    private fun getConversationTitle(participant: RepositoryResult<ParticipantEntity?>): String? =
        participant.data?.friendlyName?.takeIf { it.isNotBlank() }

    /**
     * Only media items are considered, and items whose slide cannot be loaded are dropped.
     */
    private suspend fun toMediaGallerySlides(messages: List<MessageItemUiState>): List<MediaGallerySlideUiState> =
        messages.filterIsInstance<MessageItemUiState.Media>().mapNotNull { loadMediaGallerySlide(it) }

    /**
     * Null when there is no recent service request or the request has no task id.
     */
    private fun EnhancedInboxDetailsDto.toUserProfileNavigationArgs(): UserProfileNavigationArgs? =
        serviceRequests.mostRecentOrNull()?.task?.id?.let { UserProfileNavigationArgs(it) }

    /**
     * Suspends until lazyInitMessageThreadManager has completed the deferred.
     */
    internal suspend fun getMessageThreadManager() = deferredMessageThreadManager.await()

    /**
     * Only the first call completes the deferred, so the manager stays bound to the first sid
     * seen, whether that sid came from the params or from the lookup.
     */
    internal fun lazyInitMessageThreadManager(conversationSid: String) {
        if (!isMessageThreadManagerCreated) {
            deferredMessageThreadManager.complete(messageThreadManagerFactory.create(conversationSid))
        }
    }

    /**
     * Returns the launched job so a caller can wait for the emit.
     */
    internal fun emitToOtherUserIdFlow(consumerId: String, proId: String): Job {
        return viewModelScope.launch {
            // A consumer talks to the pro. Any other user type, or no user, gets the consumer id
            // as the other party.
            val otherParticipantId = when (authenticationRepository.currentUser) {
                is MessagingUser.Consumer -> proId
                else -> consumerId
            }
            otherUserIdFlow.emit(otherParticipantId)
        }
    }

    /**
     * Marks the list loading and clears errors at once. It then restarts the sid lookup, which
     * re-emits the sid and reloads the messages, title and related flows.
     */
    fun refreshContent() {
        viewModelScope.launch {
            _messagesUiState.update {
                it.copy(isLoading = true, hasErrors = false)
            }
            delay(400)
            // Suspends until the sid flow has received the restart, 400 ms after the loading flag
            // was set.
            restartFlow.emit(Unit)
        }
    }

    fun sendMessage() {
        viewModelScope.launch {
            // The input is read once at tap time, so later typing does not change what is sent.
            val textToSend = textMessageFlow.value
            // Only attachments with an image mime type are sent here.
            val images = _pendingMediaAttachments.value
                .filter { media -> media.mimeType.startsWith("image/") }

            // Text takes precedence; pending image attachments are only sent when there is no text.
            if (!textToSend.isNullOrEmpty()) {
                sendTextMessage(textToSend)
            } else {
                // Pending attachments are cleared before the sends start, so the input resets even
                // if compression or sending fails.
                removeAttachments()
                // Each image gets its own coroutine on the IO dispatcher, so uploads run
                // concurrently and may finish in any order.
                images.forEach { imageToSend ->
                    sendImageMessage(imageToSend.uri)
                }
            }
        }
    }

    /**
     * Hides the canned messages first, so their items leave the list before the chosen text is
     * sent 100 ms later.
     */
    internal fun sendCannedMessage(cannedMessage: String, eventName: String) {
        viewModelScope.launch {
            shouldShowCannedMessagesFlow.value = false
            delay(100)

            sendTextMessage(cannedMessage)
            // Logged after sendTextMessage returns, whether the send succeeded or failed.
            log(
                MessageThreadAnalyticsEvent.CannedMessageSent(eventName),
            )
        }
    }

    /**
     * A send logs Sending, then SendSuccessful or SendFailed, all sharing one txNum. Each event checks
     * sid, author and client name on its own, so one can be dropped while the others are logged.
     */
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
                // A failed send is logged as a warning, then reported as SendFailed with its cause
                // under the same txNum as the Sending event.
                messagingLog.w(result.cause, "Send text message failed")
                val exception = result.cause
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
        // Takes the replayed sid, or waits for the first one when none has been found yet.
        val conversationSid = conversationSidFlow.firstOrNull()
        if (conversationSid == null) {
            messagingLog.w("Conversation sid not found for analytics event: ${T::class.simpleName}")
            return
        }
        val authorId = authenticationRepository.getCurrentUser()?.id
        if (authorId == null) {
            messagingLog.w("Author not found for analytics event: ${T::class.simpleName}")
            return
        }
        // An empty client name counts as missing, and the event is skipped.
        val trackingSource = clientConversationRepository.getClientName().ifEmpty { null }
        if (trackingSource == null) {
            messagingLog.w("Tracking source not found for analytics event: ${T::class.simpleName}")
            return
        }
        // T picks the event type at runtime through its reified class, and any other subtype gives
        // null, so nothing is logged. Text sends pass false for both flags and the optional
        // metadata of the prefilled text.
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
        if (event != null) {
            log(event)
        }
    }
    // endregion


    private fun tryResendTextMessage(message: MessageItemUiState) {
        // The resend itself is done by the extension at the end of this class's file.
        viewModelScope.launch {
            resendTextMessage(message)
        }
    }

    /**
     * Sends one image: it logs Sending, compresses the picture, sends it through the thread
     * manager as a JPEG, and logs success or failure, all under one message id.
     */
    private fun sendImageMessage(uri: Uri) {
        // Created before the coroutine so that every analytics event for this image shares it.
        val messageUuid = UUID.randomUUID().toString()
        viewModelScope.launch(ioDispatcher) {
            // The sid, the author and a non-empty client name must all be present for the event.
            // The first one missing is reported with a warning instead, and the send still goes
            // ahead.
            conversationSidFlow.firstOrNull()?.let { conversationSid ->
                authenticationRepository.currentUser?.id?.let { author ->
                    clientConversationRepository.getClientName().takeIf { it.isNotEmpty() }?.let { trackingSource ->
                        log(
                            event = MessageThreadAnalyticsEvent.SendMessageEvent.Sending(
                                messageUuid = messageUuid,
                                author = author,
                                hasMedia = true,
                                isRetry = false,
                                conversationSid = conversationSid,
                                trackingSource = trackingSource,
                                textMessageMetadata = textMessageArg?.metadata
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

            // A compression failure is reported like a failed send. The manager is awaited only
            // after compression succeeds.
            imageCompressor.compress(uri).onSuccess { compressedImageFile ->
                val messageThreadManager = getMessageThreadManager()
                // Sends the source uri string, the compressed file and its name with a fixed
                // image/jpeg type and the message id.
                val representation = messageThreadManager.sendMediaMessage(
                    uri.toString(),
                    compressedImageFile,
                    compressedImageFile.name,
                    "image/jpeg",
                    messageUuid
                )
                if(representation is SendMessageResult.Sent) {
                    //record analytics success
                    conversationSidFlow.firstOrNull()?.let { conversationSid ->
                        authenticationRepository.currentUser?.id?.let { author ->
                            clientConversationRepository.getClientName().takeIf { it.isNotEmpty() }?.let { trackingSource ->
                                log(
                                    event = MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful(
                                        messageUuid = messageUuid,
                                        author = author,
                                        hasMedia = true,
                                        isRetry = false,
                                        conversationSid = conversationSid,
                                        trackingSource = trackingSource,
                                        textMessageMetadata = textMessageArg?.metadata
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
                // A Failed result takes the same SendFailed path as a compression failure.
                if (representation is SendMessageResult.Failed) {
                    sendImageMessageOnSendMediaMessageFailed(messageUuid, representation.cause)
                }
            }.onFailure { throwable ->
                sendImageMessageOnSendMediaMessageFailed(messageUuid, throwable)
            }
        }
    }

    /**
     * Routes each list-item action to its handler. An image resend runs on the IO dispatcher, and
     * the other handlers launch their own work.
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
            is MessageItemAction.ImageMessageAction.TryResendTapped -> viewModelScope.launch(ioDispatcher) {
                tryResendImageMessage(message = action.unsentMessage)
            }
        }
    }

    // Logs the failure and records a SendFailed analytics event for the retried media message.
    internal suspend fun onRetrySendImageMessageFailed(message: MessageItemUiState.Media, exception: Throwable) {
            // Reports a failed retry of a media message under the message's own uuid. The
            // SendFailed event is built with both flags true, while the first-send failure below
            // passes true and false.
            val throwable = exception
            messagingLog.w(throwable, "Media Message retry send failed")
            val messageUuid = message.uuid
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
            // An empty client name counts as missing, and the event is skipped.
            val clientName = clientConversationRepository.clientName.ifEmpty { null }
            if (clientName == null) {
                messagingLog.w(
                    "Tracking source not found for analytics event: " +
                        MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed::class.simpleName
                )
                return
            }
            // The class is fixed to SendFailed, so only that branch of the when produces an event.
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


    // Logs the failure and records a SendFailed analytics event for a newly sent media message.
    private suspend fun sendImageMessageOnSendMediaMessageFailed(
        messageUuid: String,
        throwable: Throwable
    ) {
        // Reports a failed first send of an image, whether compression or the manager failed. It
        // is skipped with a warning when the sid, the author or the client name is missing.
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
     * Appends to the list, so the same attachment can be added twice.
     */
    fun attachMedia(attachment: MediaAttachment) {
        _pendingMediaAttachments.update {
            it + attachment
        }
    }

    /**
     * Appends the whole list, keeping its order.
     */
    fun attachMedia(attachments: List<MediaAttachment>) {
        _pendingMediaAttachments.update {
            it + attachments
        }
    }

    /**
     * Removes only the first entry equal to media.
     */
    fun removeMedia(media: MediaAttachment) {
        _pendingMediaAttachments.update {
            it - media
        }
    }

    /**
     * Called when images are sent.
     */
    private fun removeAttachments() {
        _pendingMediaAttachments.value = emptyList()
    }

  /**
   * A cold flow, so each collector fetches again. It emits Loading, then Success with the
   * temporary URL or Error wrapping the failure. A null URL also becomes Error, and cancellation
   * is rethrown so it stops the collector instead of showing as an error.
   */
  override fun fetchMediaUrl(messageIndex: Long): Flow<AsyncUiState<String>> = flow {
    emit(AsyncUiState.Loading)
    runCatching {
      // Suspends until the thread manager exists, so the flow stays Loading until a sid is known.
      val threadManager = getMessageThreadManager()
      threadManager.getMediaContentTemporaryUrl(messageIndex)
    }
      .onFailure { cause ->
        when (cause) {
          is CancellationException -> throw cause
          else -> emit(AsyncUiState.Error(FetchMediaUrlFailed(cause)))
        }
      }.onSuccess { mediaUrl ->
        emit(
          if (mediaUrl != null) AsyncUiState.Success(mediaUrl)
          else AsyncUiState.Error(FetchMediaUrlFailed(NullPointerException("Media must not be null")))
        )
      }
  }.flowOn(ioDispatcher)

  /**
   * A message that still has its upload uri is used locally without a network call. Otherwise the
   * temporary URL states are handed one by one to ImageDownloadEmitter.
   */
  private fun downloadImageToLocalFile(message: MessageItemUiState.Media): Flow<AsyncUiState<Uri>> = message.uploadUri
    ?.let { uri ->
      flowOf(AsyncUiState.Success(uri))
    }
    ?: fetchMediaUrl(message.index)
      .flatMapConcat { state: AsyncUiState<String> ->
        flow { ImageDownloadEmitter(state, this@MessageThreadViewModel, message)(this) }
      }

  /**
   * Link handling is delegated to processLinkTap in a coroutine, and the job is returned.
   */
  private fun processLink(link: URLSpan): Job = viewModelScope.launch {
    processLinkTap(link)
  }

  /**
   * Copies the text, then emits CopiedMessage, which is dropped if no one is collecting events.
   */
  private fun copyText(text: String) {
    viewModelScope.launch {
      clipBoard.copy(text)
      _events.emit(MessageThreadEvent.CopiedMessage)
    }
  }

  /**
   * The screen's loading flag follows the download: it is true while Loading and false once a
   * result arrives.
   */
  private fun copyImage(message: MessageItemUiState.Media) {
    downloadImageToLocalFile(message)
      .onEach { state ->
        _uiState.update { it.copy(isLoading = state is AsyncUiState.Loading) }

        when (state) {
          is AsyncUiState.Success -> {
            // The clipboard gets the local uri as text.
            clipBoard.copy(state.data.toString())
            _events.emit(MessageThreadEvent.CopiedMessage)
          }
          is AsyncUiState.Error -> messagingLog.w(state.cause, "Failed to copy image")
          else -> { /*No-op*/ }
        }
      }
      .launchIn(viewModelScope)
  }

  /**
   * Shares the downloaded file under the message's filename, or under a name built from its
   * timestamp.
   */
  private fun shareImage(message: MessageItemUiState.Media) {
    downloadImageToLocalFile(message)
      .onEach { state ->
        _uiState.update { it.copy(isLoading = state is AsyncUiState.Loading) }

        @Suppress("REDUNDANT_ELSE_IN_WHEN")
        when (state) {
          is AsyncUiState.Success -> {
            val intent = mediaIntentFactory.createShareIntent(
              uri = state.data,
              mimeType = MediaIntentFactory.MimeType.Image,
              title = message.filename ?: "image_from_angi_${ message.timestamp }.jpg"
            )
            _events.emit(MessageThreadEvent.SharedMedia(intent))
          }
          is AsyncUiState.Error -> {
            // When the download fails, the image is shared by its temporary URL instead, and
            // shareImageResult handles each fetch state.
            messagingLog.w(state.cause, "Failed to share image with preview, attempting to share with url")
            fetchMediaUrl(message.index)
              .onEach { shareImageResult(it, message) }
              .launchIn(viewModelScope)
          }
          else -> { /*No-op*/ }
        }
      }
      .launchIn(viewModelScope)
  }

    private companion object {
        /**
         * Serves as the uiState value before collection starts: loading until the messages state
         * says otherwise.
         */
        val messageThreadInitialState = MessageThreadUiState(
            isLoading = true,
        )
    }

    /**
     * Uses the remote URL even when a local upload uri exists. Only Success emits SavedMedia, and
     * an error just clears the loading flag.
     */
    private fun saveImage(message: MessageItemUiState.Media) {
        fetchMediaUrl(message.index)
            .onEach { state ->
                _uiState.update { uiState ->
                    uiState.copy(isLoading = state is AsyncUiState.Loading)
                }

                if (state is AsyncUiState.Success) {
                    val uri = Uri.parse(state.data)
                    val filename = message.filename
                        ?: "image_from_angi_${message.timestamp}.jpg"

                    // The event carries the parsed URL and the message filename, or a name built
                    // from the timestamp.
                    _events.emit(
                        MessageThreadEvent.SavedMedia(
                            uri = uri,
                            filename = filename,
                        ),
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sets the message the gallery opens on, and the gallery state uses the latest one sent.
     */
    override fun selectMediaGallerySlide(selectedMessageIndex: Long) {
        viewModelScope.launch {
            initialMediaGalleryMessageIndex.emit(selectedMessageIndex)
        }
    }

    /**
     * The screen opens the gallery for this message index when it collects the event.
     */
    private fun navigateToMediaGallery(selectedMessageIndex: Long) {
        viewModelScope.launch {
            _events.emit(MessageThreadEvent.NavigateToMediaGallery(selectedMessageIndex))
        }
    }

    /**
     * Logs how many items the gallery shows.
     */
    override fun logMediaGalleryDisplayed(items: Int) {
        viewModelScope.launch {
            log(
                MessageThreadAnalyticsEvent.MediaPreviewGalleryDisplayed(
                    items = items
                )
            )
        }
    }

    /**
     * Prefers the message from the repository so the share goes through its download path. Lookup
     * failures are swallowed, and a non-media message counts as missing.
     */
    override fun shareMedia(gallerySlideUiState: MediaGallerySlideUiState) {
        viewModelScope.launch {
            val sharedImage =
                messagesRepository.getMessageBySid(sid = gallerySlideUiState.messageSid)
                    .catch { }
                    .map { it as? MessageItemUiState.Media }
                    .firstOrNull()

            if (sharedImage != null) {
                shareImage(sharedImage)
            } else {
                // Fall back to sharing the slide's local content
                _events.emit(
                    MessageThreadEvent.SharedMedia(
                        intent = mediaIntentFactory.createShareIntent(
                            uri = gallerySlideUiState.contentUri,
                            mimeType = MediaIntentFactory.MimeType.Image,
                            title = "image_from_angi_${gallerySlideUiState.messageSid}.jpg",
                        )
                    )
                )
            }
        }
    }

    /**
     * Camera taps and file picker taps log different events.
     */
    fun logAddImageAttachmentTapped(fromCamera: Boolean) {
        viewModelScope.launch {
            val event = if (fromCamera)
                MessageThreadAnalyticsEvent.CameraButtonTapped
            else
                MessageThreadAnalyticsEvent.OpenFilePickerTapped

            log(event)
        }
    }

    fun logCameraPermissionsResult(granted: Boolean) {
        viewModelScope.launch {
            log(
                MessageThreadAnalyticsEvent.CameraPermissionsRequested(
                    granted = granted
                )
            )
        }
    }

    /**
     * Receives onPause and onResume only once it is added as an observer to a lifecycle. Analytics
     * calls such as log go to the injected messageThreadEventLogger.
     */
    // Logs the send event of type [T]; warns and skips when a required value is missing.
    private suspend inline fun <reified T : MessageThreadAnalyticsEvent.SendMessageEvent> logSendEvent(messageUuid: String, isRetry: Boolean, hasMedia: Boolean, error: Throwable? = null) {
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
        val trackingSource = clientConversationRepository.clientName.takeIf { it.isNotEmpty() }
        if (trackingSource == null) {
            messagingLog.w("Tracking source not found for analytics event: ${T::class.simpleName}")
            return
        }
        log(
            when(T::class) {
                MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class -> MessageThreadAnalyticsEvent.SendMessageEvent.Sending(
                    messageUuid = messageUuid,
                    author = authorId,
                    hasMedia = hasMedia,
                    isRetry = isRetry,
                    conversationSid = conversationSid,
                    trackingSource = trackingSource,
                    textMessageMetadata = textMessageArg?.metadata,
                )
                MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful::class -> MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful(
                    messageUuid = messageUuid,
                    author = authorId,
                    hasMedia = hasMedia,
                    isRetry = isRetry,
                    conversationSid = conversationSid,
                    trackingSource = trackingSource,
                    textMessageMetadata = textMessageArg?.metadata,
                )
                MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed::class -> MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed(
                    messageUuid = messageUuid,
                    author = authorId,
                    hasMedia = hasMedia,
                    isRetry = isRetry,
                    conversationSid = conversationSid,
                    trackingSource = trackingSource,
                    error = error,
                    textMessageMetadata = textMessageArg?.metadata,
                )
                else -> return
            }
        )
    }

    /**
     * Clears the active conversation marker while the screen is paused, and starts a pause
     * interval in the load timer.
     */
    override fun onPause(owner: LifecycleOwner) {
        loadTimeLogger.recordPauseStart()
        viewModelScope.launch {
            activeConversationCache.clear()
        }
    }

    /**
     * Marks this conversation active again on resume. If no sid is known yet, the save waits for
     * the first one.
     */
    override fun onResume(owner: LifecycleOwner) {
        loadTimeLogger.recordPauseStop()
        viewModelScope.launch {
            conversationSidFlow.firstOrNull()?.let {
                activeConversationCache.save(it)
            }
        }
    }
}

/**
 * Runs MessageThreadViewModelTryResendTextMessage for the given message.
 */
private suspend fun MessageThreadViewModel.resendTextMessage(message: MessageItemUiState) {
    MessageThreadViewModelTryResendTextMessage(message, this)()
}
