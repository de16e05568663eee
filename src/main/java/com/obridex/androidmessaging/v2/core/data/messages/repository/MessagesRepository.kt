package com.obridex.androidmessaging.v2.core.data.messages.repository

import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase
import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.model.MessageSendStatus
import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult
import com.obridex.androidmessaging.v2.core.data.toEntity
import com.twilio.conversations.extensions.addListener
import com.twilio.conversations.extensions.getConversation
import com.twilio.conversations.extensions.getLastMessages
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Messages live in the local cache; reading a conversation's messages also fetches its latest messages from Twilio
 * into the cache, so callers see cached messages first and the fetched ones as they are stored, then the ones added
 * to the conversation while they read.
 */
class MessagesRepository(
    private val conversationsClientManager: ConversationsClientManager,
    private val cache: AngiMessagingDatabase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val messagesDao get() = cache.messagesDao()

    /** Oldest first, as the thread lists them (the cache gives them newest first). */
    fun getMessages(conversationSid: String): Flow<RepositoryResult<List<MessageEntity>>> =
        combine(
            messagesDao.getMessagesSorted(conversationSid).flowOn(ioDispatcher),
            fetchMessages(conversationSid).flowOn(ioDispatcher),
        ) { messages, status ->
            RepositoryResult(messages.orEmpty().reversed(), status)
        }

    fun getMessageBySid(sid: String): Flow<MessageEntity?> = messagesDao.getMessageBySid(sid).flowOn(ioDispatcher)

    suspend fun getMessageByUuid(uuid: String): MessageEntity? = withContext(ioDispatcher) {
        messagesDao.getMessageByUuidSynchronously(uuid)
    }

    suspend fun insertMessage(message: MessageEntity) = withContext(ioDispatcher) {
        messagesDao.insertOrReplace(message)
    }

    /** Updates the stored message with the same uuid, or stores it as a new one. */
    suspend fun updateMessageByUuid(message: MessageEntity) = withContext(ioDispatcher) {
        messagesDao.updateByUuidOrInsert(message)
    }

    suspend fun updateMessageStatus(uuid: String, status: MessageSendStatus) = withContext(ioDispatcher) {
        messagesDao.updateMessageStatus(uuid, status.value)
    }

    /** Fetches, then subscribes to the messages added (stored as they come) until the reader stops. */
    private fun fetchMessages(conversationSid: String): Flow<RepositoryRequestStatus> = channelFlow {
        send(RepositoryRequestStatus.Fetching)
        val client = conversationsClientManager.getConversationsClient()
        val myIdentity = client.myIdentity
        val conversation = client.getConversation(conversationSid)
        val listener = conversation.addListener(onMessageAdded = { message ->
            launch { messagesDao.updateByUuidOrInsert(message.toEntity(currentUserIdentity = myIdentity)) }
        })
        conversation.getLastMessages(MESSAGES_PAGE_SIZE).forEach { message ->
            messagesDao.updateByUuidOrInsert(message.toEntity(currentUserIdentity = myIdentity))
        }
        send(RepositoryRequestStatus.Complete)
        awaitClose { conversation.removeListener(listener) }
    }.catch { e ->
        emit(RepositoryRequestStatus.Error(e))
    }

    private companion object {
        const val MESSAGES_PAGE_SIZE = 100
    }
}
