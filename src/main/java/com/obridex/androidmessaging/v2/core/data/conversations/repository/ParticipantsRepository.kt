package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.obridex.androidmessaging.v2.core.data.analytics.getMessagingLog
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase
import com.obridex.androidmessaging.v2.core.data.cache.dao.ParticipantsDao
import com.obridex.androidmessaging.v2.core.data.cache.entity.ParticipantEntity
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult
import com.obridex.androidmessaging.v2.core.data.toEntity
import com.twilio.conversations.extensions.ChannelType
import com.twilio.conversations.extensions.channelType
import com.twilio.conversations.extensions.getAndSubscribeUser
import com.twilio.conversations.extensions.getConversation
import com.twilio.conversations.extensions.waitForSynchronization
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

/**
 * Callers read participants from the local cache, and the Twilio fetch only refreshes that cache,
 * so results show cached data before the network finishes.
 */
class ParticipantsRepository(
    private val conversationsClientManager: ConversationsClientManager,
    private val cache: AngiMessagingDatabase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * This is looked up from the database on each access rather than stored once at construction.
     */
    private val participantsDao: ParticipantsDao
        get() = cache.participantsDao()

    /**
     * Retrieve a single participant from the specified [conversationSid] and [identity].
     *
     * Note: there should only be a single participant with a unique [identity].
     *
     * @param conversationSid identifier of the Twilio conversation
     * @param identity the identity of the participant to retrieve
     * @param shouldFetchAndSync whether to fetch & sync the latest participants
     * from Twilio Conversation API
     *
     * @return [ParticipantEntity]
     */
    fun getParticipantByIdentity(
        conversationSid: String,
        identity: String,
        shouldFetchAndSync: Boolean = true,
    ): Flow<RepositoryResult<ParticipantEntity?>> =
        combine(
            participantsDao.getParticipantByIdentity(conversationSid, identity)
                .flowOn(ioDispatcher),
            (if (shouldFetchAndSync) fetchParticipants(conversationSid)
            else flowOf(RepositoryRequestStatus.Complete))
                .flowOn(ioDispatcher)
        ) { participant, status ->
            RepositoryResult(participant, status)
        }

    /**
     * Retrieves all participants associated with the specified [conversationSid]. This function
     * returns a [Flow] that emits a list of [ParticipantEntity] objects, representing the
     * participants of a conversation. The participants are retrieved from both the local cache and
     * through a call to fetch the latest data. The local cache acts as a single source of
     * truth. Upon the completion of the call participants are updated by the [conversationSid]
     * via the Twilio Conversations SDK query.
     *
     * @param conversationSid identifier of the Twilio conversation
     *
     * @return A [Flow] emitting a list of [ParticipantEntity] objects.
     */
    fun getParticipants(conversationSid: String):
    Flow<RepositoryResult<List<ParticipantEntity>>> {
        // combine waits until both flows have emitted, then re-emits whenever either changes. The
        // first result pairs the cached list with Fetching, and later cache writes arrive with the
        // current status.
        return combine(
            participantsDao.getAllParticipants(conversationSid).flowOn(ioDispatcher),
            fetchParticipants(conversationSid).flowOn(ioDispatcher)
        ) { participants, status ->
            RepositoryResult(participants, status)
        }
    }

    /**
     * Fetches a list of conversation participants based on the [conversationSid] and updates the
     * participants' data in the local cache. The new data is fetched from the network and stored in
     * the local cache.
     *
     * @param conversationSid The unique identifier of the Twilio conversation whose participants
     * are to be fetched.
     * @return A [Flow] emitting the [RepositoryRequestStatus] to reflect the status of the network request and subsequent cache update.
     */
    private fun fetchParticipants(conversationSid: String): Flow<RepositoryRequestStatus> =
        flow {
            // This is emitted before any network call so the combined flow can show cached data
            // right away.
            emit(RepositoryRequestStatus.Fetching)
            val client = conversationsClientManager.getConversationsClient()
            val conversation = client.getConversation(conversationSid)
            // This suspends until the conversation is synchronized, so participantsList is read
            // from synced state.
            conversation.waitForSynchronization()
            conversation.participantsList.forEach { participant ->
                // Only chat and SMS participants have user data; the logged in user is taken from the client
                val user = when (participant.channelType) {
                    ChannelType.Chat, ChannelType.Sms -> {
                        // The signed-in participant uses the client's own user and is never passed
                        // to getAndSubscribeUser.
                        if (participant.identity == client.myIdentity) {
                            client.myUser
                        } else {
                            participant.getAndSubscribeUser()
                        }
                    }
                    else -> {
                        // Other channel types are logged but still cached, with a null user.
                        getMessagingLog().w(
                            "Unsupported conversation participant type = ${participant.channelType}"
                        )
                        null
                    }
                }
                // Rows are written one by one. If an exception occurs partway, earlier rows stay
                // written and the status becomes Error.
                participantsDao.insertOrReplace(participant.toEntity(user = user))
            }
            // Complete is emitted only after every participant is stored. Any exception before
            // this point is emitted as Error, so the cache side of combine keeps flowing.
            emit(RepositoryRequestStatus.Complete)
        }.catch { e ->
            emit(RepositoryRequestStatus.Error(e))
        }
}
