/*
 * Turns cached conversations into inbox row states by launching one async job per conversation in
 * the caller's scope and awaiting them all. Each job works out the other participant from the
 * current user's role, looks up that participant's display name with a fallback, picks a subtitle
 * from the shared pro lookup state, formats the last-message day and wires a click handler back to
 * the view model. Every job reads the same prosResult snapshot, so all rows show one loading,
 * error or success state.
 */
package com.obridex.androidmessaging.v2.inbox.ui.viewmodel

import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.util.inboxLastMessageDayStamp
import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity
import com.obridex.androidmessaging.v2.core.data.error.FetchEnhancedInboxDataFailed
import com.obridex.androidmessaging.v2.core.data.isAlPro
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.obridex.androidmessaging.v2.core.ui.Avatar
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxItemUiState
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Builds inbox rows concurrently, one async job per conversation.
 */
internal class InboxItemsBuilder(
    private val filteredConversations: List<ConversationEntity>,
    private val model: InboxViewModel,
    private val prosResult: AsyncUiState<Map<String, InboxItemUiState.SubtitleUiState>>,
) {
    /**
     * Suspends until every row is built; the rows run concurrently, so the repository calls below
     * must tolerate parallel use.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<InboxItemUiState> {
        val deferredItems =
            filteredConversations.map { conversationItem ->
                scope.async {
                    // Fetched again inside each job rather than once for the batch.
                    val currentUser = model.authenticationRepository.getCurrentUser()
                    // A consumer sees the pro; any other user type sees the consumer.
                    val otherUserId = if (currentUser is MessagingUser.Consumer) {
                        conversationItem.proId
                    } else {
                        conversationItem.consumerId
                    }

                    // firstOrNull waits for the first non-null participant; if the flow ends
                    // without one, or the name is null or empty, the fallback below runs.
                    val otherUserName = model.participantsRepository
                        .getParticipantByIdentity(conversationItem.sid, otherUserId)
                        .map { result -> result.data }
                        .firstOrNull { participant -> participant != null }
                        ?.friendlyName
                        .orEmpty()
                        .ifEmpty {
                            // Reported to the view model for its side effect before the default
                            // name is substituted.
                            model.handleMissingFriendlyName(
                                conversationItem.consumerId,
                                conversationItem.proId,
                            )
                            model.getStringResource(R.string.inbox_other_user_default_name)
                        }

                    val proInfo = when (val result = prosResult) {
                        is AsyncUiState.Loading -> {
                            // Placeholder length derived from the pro id hash
                            val length = abs(
                                abs(conversationItem.proId.hashCode()) % 35
                            ).coerceAtLeast(20)
                            InboxItemUiState.SubtitleUiState(
                                placeholderText = "".padEnd(length),
                                isLoading = true,
                            )
                        }
                        is AsyncUiState.Error -> {
                            // Only a disabled enhanced inbox, a Disabled cause or an
                            // InvalidUserType cause hides the subtitle; any other failure shows a plain
                            // subtitle.
                            InboxItemUiState.SubtitleUiState(
                                isGone = !model.clientConversationRepository.isEnhancedInboxEnabled ||
                                    result.cause is FetchEnhancedInboxDataFailed.Disabled ||
                                    result.cause is FetchEnhancedInboxDataFailed.InvalidUserType,
                            )
                        }
                        is AsyncUiState.Success ->
                            result.data[conversationItem.proId]
                                ?: InboxItemUiState.SubtitleUiState()
                    }

                    // Zero or negative timestamps are treated as absent and produce an empty time
                    // label.
                    val lastTime = conversationItem.lastMessageDate
                        .takeIf { lastMessageTime -> lastMessageTime > 0 }
                        ?.let { lastMessageTime ->
                            java.util.Date(lastMessageTime).inboxLastMessageDayStamp()
                        }
                        .orEmpty()

                    InboxItemUiState(
                        sId = conversationItem.sid,
                        title = otherUserName,
                        subtitle = proInfo,
                        body = conversationItem.lastMessageText,
                        time = lastTime,
                        unreadCount = conversationItem.unreadMessagesCount.toInt(),
                        avatarIcon = Avatar.LetterIcon.Factory.create(otherUserName, otherUserId),
                        clickListener = {
                            val hasUnreadMessages = conversationItem.unreadMessagesCount > 0
                            model.openExistingConversation(
                                sid = conversationItem.sid,
                                targetParticipantId = otherUserId,
                                hasUnreadMessages = hasUnreadMessages,
                                isProAl = conversationItem.isAlPro(),
                            )
                        },
                    )
                }
            }

        // Results keep the order of filteredConversations; if any job throws, awaitAll throws as
        // well.
        return deferredItems.awaitAll()
    }
}
