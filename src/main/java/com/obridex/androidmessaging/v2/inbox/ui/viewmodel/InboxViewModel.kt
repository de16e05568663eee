/*
 * Drives the inbox screen through two state flows and a buffered event channel. init queues any
 * deep link, then refresh() cancels the previous load and, for a signed-in user, retries the
 * messaging login, collects conversations into onConversations and, when enabled, loads compose
 * details. Search and taps read the composeMessageDetails list kept by loadComposeMessageDetails;
 * navigation requests leave through events.
 */
package com.obridex.androidmessaging.v2.inbox.ui.viewmodel

import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obridex.androidmessaging.v2.core.data.analytics.LoadTimeLogger
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.error.FetchEnhancedInboxDataFailed
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.external.mostRecentOrNull
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.inbox.data.analytics.InboxEventLogger
import com.obridex.androidmessaging.v2.inbox.data.compose.ComposeMessageDetails
import com.obridex.androidmessaging.v2.inbox.data.compose.ComposeMessageDetailsRepository
import com.obridex.androidmessaging.v2.inbox.ui.compose.state.ComposeMessageDetailsUiState
import com.obridex.androidmessaging.v2.inbox.ui.compose.state.ComposeMessageUiState
import com.obridex.androidmessaging.v2.inbox.ui.compose.state.toAvatar
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxEvent
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxItemUiState
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxUiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The inbox: the signed-in user's conversations (newest message first, filtered by the host app's rules) with the
 * other user's name, the pro's latest task, the last message and the unread count; and the list of pros the user can
 * start a new conversation with. Signed out, the inbox shows the signed-out empty state.
 */
class InboxViewModel(
    private val conversationsRepository: ConversationsRepository,
    internal val authenticationRepository: MessagingAuthenticationRepository,
    private val retryMessagingLoginUseCase: RetryMessagingLoginUseCase,
    internal val participantsRepository: ParticipantsRepository,
    private val composeMessageDetailsRepository: ComposeMessageDetailsRepository,
    internal val clientConversationRepository: ClientConversationRepository,
    private val inboxEventLogger: InboxEventLogger,
    private val loadTimeLogger: LoadTimeLogger,
    private val ioDispatcher: CoroutineDispatcher,
    private val isComposeEnabled: () -> Boolean,
    private val conversationFilters: List<(ConversationEntity) -> Boolean>,
    private val composeFilters: List<(ComposeMessageDetails) -> Boolean>,
    private val conversationDeepLinkUri: Uri?,
    private val getString: (Int) -> String,
    private val emptyStateFactory: InboxUiState.Empty.Factory,
) : ViewModel() {
    /**
     * Stays Loading until onConversations publishes a list, an error or a complete empty result,
     * or refresh finds no user.
     */
    private val _uiState = MutableStateFlow<InboxUiState>(InboxUiState.Loading)
    val uiState: StateFlow<InboxUiState> = _uiState.asStateFlow()

    /**
     * Loading until loadComposeMessageDetails ends; with compose disabled only a search call
     * replaces it.
     */
    private val _composeMessageUiState = MutableStateFlow(ComposeMessageUiState(isLoading = true))
    val composeMessageUiState: StateFlow<ComposeMessageUiState> = _composeMessageUiState.asStateFlow()

    /** Events are kept until collected, so one sent before the screen collects still arrives, once. */
    private val _events = Channel<InboxEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to one collector, so two collectors would split the events
     * rather than both seeing each one.
     */
    val events: Flow<InboxEvent> = _events.receiveAsFlow()

    /**
     * Pros that passed composeFilters; empty until the first successful load, and kept as is when
     * a later load fails.
     */
    private var composeMessageDetails: List<ComposeMessageDetails> = emptyList()
    /**
     * refresh cancels this first so an older load cannot overwrite newer state; the conversation
     * collection runs as its child, so it stops too.
     */
    private var conversationsJob: Job? = null

    init {
        conversationDeepLinkUri?.let { _events.trySend(InboxEvent.DeepLinkToConversation(it)) }
        refresh()
    }

    /** Loads the inbox again, logging in to messaging first when that failed before. */
    fun refresh() {
        // Cancelled even for a signed-out user, so a stale collection cannot replace the
        // signed-out state.
        conversationsJob?.cancel()
        loadTimeLogger.recordStartTime()
        val user = authenticationRepository.currentUser
        // Signed out: no job starts, so neither conversations nor compose details load.
        if (user == null) {
            _uiState.value = emptyStateFactory.createEmptySignedOutState()
            return
        }
        conversationsJob = viewModelScope.launch(ioDispatcher) {
            retryMessagingLoginUseCase()
            // launchIn(this) starts collection as a child and returns at once, so compose details
            // load while conversations still arrive. catch also covers exceptions thrown in
            // onConversations, since onEach is upstream of it; after one, the flow stops until the
            // next refresh().
            conversationsRepository.getUserConversations()
                .onEach { result -> onConversations(result) }
                .catch { e ->
                    Timber.w(e, "Inbox failed to load")
                    _uiState.value = InboxUiState.Error
                }
                .flowOn(ioDispatcher)
                .launchIn(this)
            // Read on each refresh, so a changed flag applies at the next refresh.
            if (isComposeEnabled()) loadComposeMessageDetails()
        }
    }

    private suspend fun onConversations(result: RepositoryResult<List<ConversationEntity>>) {
        // A conversation is kept only if every filter accepts it; with no filters all are kept.
        // Newest lastMessageDate comes first, e.g. dates 5, 9, 7 become 9, 7, 5.
        val conversations = result.data
            .filter { conversation -> conversationFilters.all { it(conversation) } }
            .sortedByDescending { it.lastMessageDate }
        when {
            // A non-empty list is shown whatever the status, even while still loading or after an
            // error.
            conversations.isNotEmpty() -> {
                val pros = proSubtitles(conversations)
                // coroutineScope returns only after any coroutines the builder launches in it
                // finish, so the items are complete when published.
                val items = kotlinx.coroutines.coroutineScope {
                    InboxItemsBuilder(conversations, this@InboxViewModel, pros)(this)
                }
                _uiState.value = InboxUiState.ConversationsList(items, isComposeEnabled())
                // Load time is logged only for a Complete result that has items.
                if (result.requestStatus == RepositoryRequestStatus.Complete) {
                    loadTimeLogger.logElapsedTime(mapOf("conversationCount" to items.size))
                }
            }
            result.requestStatus is RepositoryRequestStatus.Error -> _uiState.value = InboxUiState.Error
            // An empty result with neither Error nor Complete status changes nothing, so Loading
            // or the previous list stays on screen.
            result.requestStatus == RepositoryRequestStatus.Complete ->
                _uiState.value = emptyStateFactory.createEmptySignedInState()
        }
    }

    /** The latest task of each pro, from the host app's enhanced inbox details. */
    private suspend fun proSubtitles(
        conversations: List<ConversationEntity>,
    ): AsyncUiState<Map<String, InboxItemUiState.SubtitleUiState>> {
        // Disabled: nothing is fetched and the whole subtitle map is an Error.
        if (!clientConversationRepository.isEnhancedInboxEnabled()) {
            return AsyncUiState.Error(FetchEnhancedInboxDataFailed.Disabled)
        }
        // Each distinct pro is looked up once, in turn: pros A, A and B cost two lookups. A pro is
        // dropped when its first emission is missing or a failure, or lacks a most recent service
        // request or task name; the map is still Success if all are dropped.
        val subtitles = conversations.map { it.proId }.distinct().mapNotNull { proId ->
            val details = clientConversationRepository.getEnhancedInboxDetails(proId).firstOrNull()?.getOrNull()
            val task = details?.serviceRequests?.mostRecentOrNull()?.task?.name ?: return@mapNotNull null
            proId to InboxItemUiState.SubtitleUiState(text = task)
        }
        return AsyncUiState.Success(subtitles.toMap())
    }

    /**
     * On success, passing the empty text to onSearchUsersTextChanged publishes the whole filtered
     * list, since every name contains "", and logs no search. On failure the compose state is
     * reset but the previous list stays for later searches.
     */
    private suspend fun loadComposeMessageDetails() {
        composeMessageDetailsRepository.getComposeMessageDetails()
            .onSuccess { details ->
                composeMessageDetails = details.filter { detail -> composeFilters.all { it(detail) } }
                onSearchUsersTextChanged("")
            }
            .onFailure { e ->
                Timber.w(e, "Compose message details failed to load")
                _composeMessageUiState.value = ComposeMessageUiState()
            }
    }

    /** Shows the pros whose name or task contains the text, ignoring case. */
    fun onSearchUsersTextChanged(text: String) {
        if (text.isNotEmpty()) inboxEventLogger.logContactsListSearch()
        // Matches name or task, e.g. "pAINT" matches the task "House painting"; each onClick
        // captures its own detail.
        _composeMessageUiState.value = ComposeMessageUiState(
            otherUsers = composeMessageDetails
                .filter { it.otherUserName.contains(text, ignoreCase = true) || it.taskDescription.contains(text, ignoreCase = true) }
                .map { detail ->
                    ComposeMessageDetailsUiState(
                        name = detail.otherUserName,
                        taskDescription = detail.taskDescription,
                        avatar = detail.toAvatar(),
                        onClick = { openNewConversation(detail) },
                    )
                }
        )
    }

    private fun openNewConversation(detail: ComposeMessageDetails) {
        // Signed out: the tap is dropped with no logging and no event.
        val user = authenticationRepository.currentUser ?: return
        inboxEventLogger.logContactsListItemTapped(user, detail.otherUserId)
        inboxEventLogger.logInboxViewMessage(isNew = true, otherUserId = detail.otherUserId)
        _events.trySend(InboxEvent.NavigateToNewConversation(user.id, detail.otherUserId, detail.leadType))
    }

    internal fun openExistingConversation(
        sid: String,
        targetParticipantId: String,
        hasUnreadMessages: Boolean,
        isProAl: Boolean,
    ) {
        // Logged with isNew = false, then the event carries the sid, participant id and isProAl.
        inboxEventLogger.logInboxViewMessage(isNew = false, otherUserId = targetParticipantId)
        _events.trySend(InboxEvent.NavigateToExistingConversation(sid, targetParticipantId, isProAl))
    }

    /** The primary or secondary button of an empty inbox was tapped. */
    fun onCallToAction(isPrimary: Boolean) {
        // Sign-in state is read at tap time, not when the screen loaded.
        val isAuthorized = authenticationRepository.currentUser != null
        _events.trySend(if (isPrimary) InboxEvent.CallToAction.Primary(isAuthorized) else InboxEvent.CallToAction.Secondary(isAuthorized))
    }

    internal fun handleMissingFriendlyName(consumerId: String, proId: String) {
        // Only logs: a warning with both ids and an analytics event; the row is not changed here.
        Timber.w("Inbox conversation of consumer $consumerId and pro $proId has no other user name")
        inboxEventLogger.logOtherUserNameBlank()
    }

    internal fun getStringResource(@StringRes resId: Int): String = getString(resId)

    /**
     * Forwarded to loadTimeLogger alongside recordStartTime in refresh() and logElapsedTime in
     * onConversations.
     */
    fun onPause() = loadTimeLogger.recordPauseStart()

    fun onResume() = loadTimeLogger.recordPauseStop()
}
