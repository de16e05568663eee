package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase
import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.error.MessagingError
import com.obridex.androidmessaging.v2.core.data.model.MessageSendStatus
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult
import com.obridex.androidmessaging.v2.core.data.toEntity
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.extensions.addListener
import com.twilio.conversations.extensions.getLastMessages
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The signed-in user's conversations (the inbox). The local cache is the source of truth; reading the list also
 * refreshes it from Twilio: each conversation with its last message, message count, unread count (messages after
 * the user's last read index) and participant count.
 */
class ConversationsRepository(
    private val conversationsClientManager: ConversationsClientManager,
    private val authenticationRepository: MessagingAuthenticationRepository,
    private val cache: AngiMessagingDatabase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val conversationsDao get() = cache.conversationsDao()

    /** Oldest last message first; nothing while no user is signed in. */
    fun getUserConversations(): Flow<RepositoryResult<List<ConversationEntity>>> {
        val cached = when (val user = authenticationRepository.currentUser) {
            is MessagingUser.Consumer -> conversationsDao.getConsumerConversations(user.id)
            is MessagingUser.Pro -> conversationsDao.getProConversations(user.id)
            null -> return emptyFlow()
        }
        return combine(cached.flowOn(ioDispatcher), fetchConversations().flowOn(ioDispatcher)) { conversations, status ->
            RepositoryResult(conversations, status)
        }
    }

    /**
     * The conversation [params] names once the cache is refreshed from Twilio, and again as it changes (a conversation
     * the user is added to meanwhile is stored as it comes). A consumer and pro with no conversation yet have one that
     * no one has joined (no sid, no participants); a failed refresh gives none.
     */
    fun getConversation(params: ConversationQueryParams): Flow<RepositoryResult<ConversationEntity?>> {
        val cached = when (params) {
            is ConversationQueryParams.ConversationSid -> conversationsDao.getConversation(params.sid)
            is ConversationQueryParams.UserIds -> conversationsDao.getConversation(params.consumerId, params.proId)
        }
        return combine(cached.flowOn(ioDispatcher), fetchAndSubscribeConversations().flowOn(ioDispatcher)) { conversation, status ->
            val notMadeYet = (params as? ConversationQueryParams.UserIds)?.takeIf { status == RepositoryRequestStatus.Complete }?.let {
                ConversationEntity("", it.consumerId, it.proId, "{}", "", 0, 0, 0, "", MessageSendStatus.Undefined.value, "", 0, 0, 0)
            }
            RepositoryResult(conversation ?: notMadeYet, status)
        }.filter { it.requestStatus != RepositoryRequestStatus.Fetching }.distinctUntilChanged()
    }

    /** Refreshes, then listens for the conversations the user is added to (each stored as it comes) until the reader stops. */
    private fun fetchAndSubscribeConversations(): Flow<RepositoryRequestStatus> = channelFlow {
        var unsubscribe = {}
        fetchConversations().collect { status ->
            if (status == RepositoryRequestStatus.Complete) {
                val client = conversationsClientManager.getConversationsClient()
                val listener = client.addListener(onConversationAdded = { conversation -> launch { store(client, conversation) } })
                unsubscribe = { client.removeListener(listener) }
            }
            send(status)
        }
        awaitClose { unsubscribe() }
    }

    private fun fetchConversations(): Flow<RepositoryRequestStatus> = flow {
        emit(RepositoryRequestStatus.Fetching)
        if (authenticationRepository.currentUser == null) throw MessagingError.Unauthorized()
        val client = conversationsClientManager.getConversationsClient()
        client.myConversations.forEach { conversation -> store(client, conversation) }
        emit(RepositoryRequestStatus.Complete)
    }.catch { e ->
        emit(RepositoryRequestStatus.Error(e))
    }

    private suspend fun store(client: ConversationsClient, conversation: Conversation) {
        val entity = conversation.toEntity()
        val lastMessage = conversation.getLastMessages(1).lastOrNull()
        val lastRead = conversation.getParticipantByIdentity(client.myIdentity)?.lastReadMessageIndex
        val messagesCount = lastMessage?.messageIndex?.plus(1) ?: 0L
        val refreshed = entity.copy(
                lastMessageDate = lastMessage?.dateCreatedAsDate?.time ?: entity.dateCreated,
                lastMessageText = lastMessage?.body.orEmpty(),
                lastMessageSendStatus = if (lastMessage != null) MessageSendStatus.Sent.value else entity.lastMessageSendStatus,
                participantsCount = conversation.participantsList.size.toLong(),
                messagesCount = messagesCount,
                unreadMessagesCount = messagesCount - (lastRead?.plus(1) ?: 0L),
        )
        cache.runInTransaction {
            conversationsDao.delete(refreshed.sid)
            conversationsDao.insert(refreshed)
        }
    }
}
