/*
 * Checks that MessageThreadViewModel, given a prefilled TextMessageArg, sends it without any user
 * action. The test seeds a conversation, logs consumer 1001 in and supplies a MessageThreadManager
 * factory that reuses the graph's client manager and one shared MessagesRepository. It then waits
 * for the view model's message state to show the text as Sent, for the consumer's read index to
 * reach 0, and checks the analytics events the logger recorded.
 */
package com.obridex.androidmessaging.v2.messages

import android.app.Application
import com.obridex.androidmessaging.util.ClipBoard
import com.obridex.androidmessaging.util.ImageCompressor
import com.obridex.androidmessaging.util.ImageDownloader
import com.obridex.androidmessaging.util.ImageUtils
import com.obridex.androidmessaging.util.MediaIntentFactory
import com.obridex.androidmessaging.v2.FakeDataSource
import com.obridex.androidmessaging.v2.MessagingGraph
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams
import com.obridex.androidmessaging.v2.core.data.model.MessageDirection
import com.obridex.androidmessaging.v2.core.data.model.MessageSendStatus
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg
import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModel
import com.twilio.conversations.ConversationsService
import com.twilio.conversations.extensions.getConversation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.norrino.consumer.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageThreadViewModelTest {
    private val graph = MessagingGraph(FakeDataSource(listOf(Result.success("1001"))))
    /**
     * Shared by the view model and every manager the factory builds, so both use one cache.
     */
    private val messages = MessagesRepository(graph.clientManager, graph.database)
    /**
     * Records each logged event in order for the final assertion.
     */
    private val events = mutableListOf<MessageThreadAnalyticsEvent>()

    private val logger = object : MessageThreadEventLogger {
        override suspend fun log(event: MessageThreadAnalyticsEvent) {
            events += event
        }
        override fun logPageLoad(elapsedTime: Long, params: Map<String, Any>?) = Unit
    }


    @Test
    fun prefilledMessageIsSentShowsInTheThreadAndIsMarkedRead() {
        // Removes conversations from earlier tests before seeding this one.
        ConversationsService.reset()
        val sid = ConversationsService.createConversation("c", JSONObject(mapOf("spId" to "2002", "userId" to "1001")), "2002")
        ConversationsService.addParticipant(sid, "1001", "chat")
        ConversationsService.addParticipant(sid, "2002", "chat")
        // runBlocking because the test function itself is not suspending.
        runBlocking { graph.loginManager.login(MessagingUser.Consumer("1001", "h"), graph.clientConversationRepository.dataSource) }
        // The factory ignores the passed dispatcher and builds managers over the graph.
        val managers = object : MessageThreadManager.Factory {
            override fun create(conversationSid: String, ioDispatcher: CoroutineDispatcher) =
                MessageThreadManager(conversationSid, graph.clientManager, messages, graph.clientConversationRepository)
        }

        // TextMessageArg carries "Hello" as the message to send once the thread opens.
        val model = MessageThreadViewModel(
            ConversationQueryParams.ConversationSid(sid),
            ConversationsRepository(graph.clientManager, graph.authenticationRepository, graph.database),
            graph.authenticationRepository,
            RetryMessagingLoginUseCase(graph.authenticationRepository, graph.clientConversationRepository, graph.loginManager),
            messages, ParticipantsRepository(graph.clientManager, graph.database), managers, logger,
            ClipBoard(graph.context), ImageCompressor(graph.context, ImageUtils), ImageDownloader(graph.context),
            MediaIntentFactory, graph.clientConversationRepository, null,
            ActiveConversationCache(MessagingV2SingletonModule.provideMessagingPrefsDataStore(graph.context)),
            TextMessageArg("Hello", TextMessageMetadata()), Dispatchers.IO,
        )
        // The send runs in the background, so the state is not ready right after construction.
        waitUntil { model.messagesUiState.value.messages.any { (it as? MessageItemUiState.Text)?.sendStatus == MessageSendStatus.Sent } }

        // single() proves the prefilled message is the only one in the thread.
        val sent = model.messagesUiState.value.messages.single() as MessageItemUiState.Text
        assertEquals(listOf("Hello", MessageDirection.Outgoing), listOf(sent.bodyText, sent.direction))
        // The consumer's participant object as seen by the client.
        val me = runBlocking { graph.clientManager.getConversationsClient().getConversation(sid).getParticipantByIdentity("1001") }
        // Index 0 is the first message, so reaching 0 means the sent message was marked read.
        waitUntil { me.lastReadMessageIndex == 0L }
        assertEquals(0L, me.lastReadMessageIndex)
        // Compares event class names, so exactly two events, in this order.
        assertEquals(listOf("Sending", "SendSuccessful"), events.map { it::class.simpleName })
    }
}
