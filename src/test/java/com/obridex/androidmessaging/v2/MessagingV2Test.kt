/*
 * End-to-end tests of the messaging library over ConversationsService, which each test resets and
 * seeds with one consumer–pro conversation and one unrelated conversation. setUp logs consumer
 * 1001 in through the shared graph and builds a MessageThreadManager for the seeded conversation.
 * Results are read back from the Room cache through MessagesRepository and ConversationsRepository
 * flows, taking the first Complete emission that meets a predicate. Messages from the pro come
 * from a second, separately logged-in graph.
 */
package com.obridex.androidmessaging.v2

import android.app.Application
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity
import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.error.MessagingError
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository
import com.obridex.androidmessaging.v2.core.data.model.MessageDirection
import com.obridex.androidmessaging.v2.core.data.model.MessageSendStatus
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus
import com.obridex.androidmessaging.v2.core.data.model.SendMessageResult
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager
import com.twilio.conversations.ConversationsService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagingV2Test {
    /**
     * Set in setUp from the sid that createConversation returns.
     */
    private lateinit var conversationSid: String
    /**
     * The fake answers every token request with the consumer id.
     */
    private val graph = MessagingGraph(FakeDataSource(listOf(Result.success(CONSUMER))))
    /**
     * Both repositories share the graph's client manager and database, so they read what the
     * thread manager writes.
     */
    private val messagesRepository = MessagesRepository(graph.clientManager, graph.database)
    private val conversationsRepository =
        ConversationsRepository(graph.clientManager, graph.authenticationRepository, graph.database)
    private lateinit var thread: MessageThreadManager

    @Before
    fun setUp(): Unit = runBlocking {
        // Clears conversations left over from earlier tests, so the inbox assertions see only this
        // setup.
        ConversationsService.reset()
        conversationSid = ConversationsService.createConversation(
            "cm:x:$PRO:y:$CONSUMER", JSONObject(mapOf("spId" to PRO, "userId" to CONSUMER)), PRO
        )
        // Both users join as chat participants; the consumer needs membership to see the
        // conversation in the inbox.
        ConversationsService.addParticipant(conversationSid, CONSUMER, "chat")
        ConversationsService.addParticipant(conversationSid, PRO, "chat")
        // A conversation of other users stays out of the consumer's inbox.
        ConversationsService.addParticipant(ConversationsService.createConversation("other", JSONObject(), PRO), PRO, "chat")
        // Login must succeed before the thread manager is built on the graph's client manager.
        assertTrue(graph.loginManager.login(MessagingUser.Consumer(CONSUMER, "hash"), graph.clientConversationRepository.dataSource).isSuccess)
        thread = MessageThreadManager(conversationSid, graph.clientManager, messagesRepository, graph.clientConversationRepository)
    }

    /** The cache re-emits after the fetch completes, so wait for the state the test expects. */
    private suspend fun messagesWhere(predicate: (List<MessageEntity>) -> Boolean) = withTimeout(5_000) {
        // first suspends until a matching emission; if none arrives within 5 seconds, withTimeout
        // throws TimeoutCancellationException and the test fails.
        messagesRepository.getMessages(conversationSid)
            .first { it.requestStatus == RepositoryRequestStatus.Complete && predicate(it.data) }.data
    }

    /**
     * Same wait for the inbox list, fed by getUserConversations.
     */
    private suspend fun inboxWhere(predicate: (List<ConversationEntity>) -> Boolean) = withTimeout(5_000) {
        conversationsRepository.getUserConversations()
            .first { it.requestStatus == RepositoryRequestStatus.Complete && predicate(it.data) }.data
    }

    @Test
    fun sentMessageShowsInThreadAndReadingClearsInboxUnreadCount(): Unit = runBlocking {
        // uuid-1 is the client-side id the cached row is later looked up by.
        assertTrue(thread.sendTextMessage("Hello", "uuid-1") is SendMessageResult.Sent)
        sendAs(PRO, "Hi back")

        // Waits until both the local send and the pro's message are cached.
        val messages = messagesWhere { it.size == 2 }
        assertEquals(listOf("Hello", "Hi back"), messages.map { it.bodyText })
        // Direction is relative to the logged-in consumer: own text Outgoing, the pro's Incoming.
        assertEquals(listOf(MessageDirection.Outgoing.value, MessageDirection.Incoming.value), messages.map { it.direction })
        assertEquals(MessageSendStatus.Sent.value, messages.single { it.uuid == "uuid-1" }.sendStatus)

        // single() proves the unrelated conversation was kept out of the list.
        val unread = inboxWhere { it.size == 1 }.single()
        assertEquals(listOf(conversationSid, "Hi back"), listOf(unread.sid, unread.lastMessageText))
        // Before reading, both messages, the consumer's own included, count as unread.
        assertEquals(2L, unread.unreadMessagesCount)
        thread.markAllMessagesRead()
        // Returns only once the count reaches 0; otherwise the timeout fails the test.
        inboxWhere { it.singleOrNull()?.unreadMessagesCount == 0L }
    }

    @Test
    fun retryResendsFailedMessageAndRefusesUnknownOrInProgressOnes(): Unit = runBlocking {
        // The row is written straight into the cache as a failed send, never reaching the service.
        messagesRepository.insertMessage(failed("uuid-2", MessageSendStatus.Error))
        assertTrue(thread.retrySendTextMessage("uuid-2") is SendMessageResult.Sent)
        // The retried row becomes the only cached message, now Sent, keeping its body.
        assertEquals("again", messagesWhere { it.singleOrNull()?.sendStatus == MessageSendStatus.Sent.value }.single().bodyText)

        // An unknown uuid has no row to resend.
        assertTrue(thread.retrySendTextMessage("missing") is SendMessageResult.Failed)
        messagesRepository.insertMessage(failed("uuid-3", MessageSendStatus.Sending))
        // A row still marked Sending is refused.
        assertTrue(thread.retrySendTextMessage("uuid-3") is SendMessageResult.Failed)
        // The refused row is left stored with Error status.
        assertEquals(MessageSendStatus.Error.value, messagesRepository.getMessageByUuid("uuid-3")!!.sendStatus)
    }

    @Test
    fun loginFailsWithoutTokenAndRetryNeedsAUser(): Unit = runBlocking {
        // The single failure entry repeats, so every token request fails.
        val noToken = MessagingGraph(FakeDataSource(listOf(Result.failure(IllegalStateException("401")))))
        val result = noToken.loginManager.login(MessagingUser.Consumer("5", "h"), noToken.clientConversationRepository.dataSource)
        // A failed token fetch surfaces as ClientInitFailed and leaves the manager logged out.
        assertTrue(result.exceptionOrNull() is MessagingError.ClientInitFailed)
        assertFalse(noToken.loginManager.isLoggedIn())

        // A fresh MessagingAuthenticationRepository holds no user, so retry has no one to log in
        // and reports Unauthorized.
        val retry = RetryMessagingLoginUseCase(MessagingAuthenticationRepository(), noToken.clientConversationRepository, noToken.loginManager)
        assertTrue(retry().exceptionOrNull() is MessagingError.Unauthorized)
        // Logs out the graph that setUp logged in.
        assertTrue(graph.loginManager.logout().isSuccess)
        assertFalse(graph.loginManager.isLoggedIn())
    }

    /**
     * Builds a whole separate graph, with its own database and client, whose token is the
     * identity; its login result is not checked.
     */
    private suspend fun sendAs(identity: String, text: String) {
        val other = MessagingGraph(FakeDataSource(listOf(Result.success(identity))))
        other.loginManager.login(MessagingUser.Pro(identity, "h"), other.clientConversationRepository.dataSource)
        val otherThread = MessageThreadManager(conversationSid, other.clientManager, MessagesRepository(other.clientManager, other.database), other.clientConversationRepository)
        assertTrue(otherThread.sendTextMessage(text, "uuid-$identity") is SendMessageResult.Sent)
    }

    /**
     * An outgoing row that looks never sent: empty sid, index -1 and date 0, with body "again".
     */
    private fun failed(uuid: String, status: MessageSendStatus) = MessageEntity(
        sid = "", uuid = uuid, conversationSid = conversationSid, participantSid = null, type = 0, author = CONSUMER,
        date = 0, bodyText = "again", index = -1, attributes = "{}", direction = MessageDirection.Outgoing.value,
        sendStatus = status.value,
    )

    /**
     * PRO also creates the seeded conversation.
     */
    private companion object {
        const val CONSUMER = "1001"
        const val PRO = "2002"
    }
}
