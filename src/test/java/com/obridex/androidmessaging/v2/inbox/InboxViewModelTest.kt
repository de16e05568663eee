/*
 * Tests InboxViewModel built from the shared MessagingGraph with discarding analytics, an empty
 * compose-details list and fixed empty states whose titles 1 and 2 mark signed-in and signed-out.
 * One test seeds a conversation, logs consumer 1001 in, sends a message through the raw client,
 * then waits for the ui state to list it and checks its title, unread count and click event. The
 * other reads the initial state with nobody logged in.
 */
package com.obridex.androidmessaging.v2.inbox

import android.app.Application
import com.obridex.androidmessaging.v2.FakeDataSource
import com.obridex.androidmessaging.v2.MessagingGraph
import com.obridex.androidmessaging.v2.core.data.analytics.LoadTimeLogger
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase
import com.obridex.androidmessaging.v2.inbox.data.analytics.InboxEventLogger
import com.obridex.androidmessaging.v2.inbox.data.compose.ComposeMessageDetails
import com.obridex.androidmessaging.v2.inbox.data.compose.ComposeMessageDetailsRepository
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxEvent
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxUiState
import com.obridex.androidmessaging.v2.inbox.ui.viewmodel.InboxViewModel
import com.obridex.androidmessaging.view.utils.DateUtility
import com.obridex.androidmessaging.view.utils.DefaultDateUtility
import com.twilio.conversations.ConversationsService
import com.twilio.conversations.extensions.getConversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InboxViewModelTest {
    /**
     * Token requests are answered with "1001".
     */
    private val graph = MessagingGraph(FakeDataSource(listOf(Result.success("1001"))))

    /**
     * Every logging call is a no-op.
     */
    private object Logger : InboxEventLogger {
        override fun logContactsListItemTapped(currentUser: MessagingUser, otherUserId: String) = Unit
        override fun logContactsListSearch() = Unit
        override fun logInboxViewMessage(isNew: Boolean, otherUserId: String) = Unit
        override fun logOtherUserNameBlank() = Unit
        override fun logPageLoad(elapsedTime: Long, params: Map<String, Any>?) = Unit
    }

    /**
     * No pros to compose to, so the compose path has no data.
     */
    private object NoPros : ComposeMessageDetailsRepository {
        override suspend fun getComposeMessageDetails() = Result.success(emptyList<ComposeMessageDetails>())
    }

    /**
     * The titles are markers only: 1 signed in, 2 signed out.
     */
    private object EmptyStates : InboxUiState.Empty.Factory {
        override fun createEmptySignedInState() = InboxUiState.Empty(title = 1)
        override fun createEmptySignedOutState() = InboxUiState.Empty(title = 2)
    }

    /**
     * Each call builds a new view model over the graph's client manager, database and
     * authentication repository.
     */
    private fun inbox() = InboxViewModel(
        ConversationsRepository(graph.clientManager, graph.authenticationRepository, graph.database),
        graph.authenticationRepository,
        RetryMessagingLoginUseCase(graph.authenticationRepository, graph.clientConversationRepository, graph.loginManager),
        ParticipantsRepository(graph.clientManager, graph.database),
        NoPros, graph.clientConversationRepository, Logger, LoadTimeLogger(Logger), Dispatchers.IO,
        { false }, emptyList(), emptyList(), null, { "Pro" }, EmptyStates,
    )

    @Test
    fun listsTheUsersConversationsAndOpensOne(): Unit = runBlocking {
        ConversationsService.reset()
        DateUtility.Util.setInstance(DefaultDateUtility(graph.context)) // the host app sets it at start
        val sid = ConversationsService.createConversation("c", JSONObject(mapOf("spId" to "2002", "userId" to "1001")), "2002")
        ConversationsService.addParticipant(sid, "1001", "chat")
        ConversationsService.addParticipant(sid, "2002", "chat")
        // The pro's friendly name is what the inbox row shows as its title.
        ConversationsService.setFriendlyName("2002", "Pat's Plumbing")
        graph.loginManager.login(MessagingUser.Consumer("1001", "h"), graph.clientConversationRepository.dataSource)
        // The send callback is empty and not awaited, so the test waits on the ui state instead.
        graph.clientManager.getConversationsClient().getConversation(sid).prepareMessage().setBody("Hi").build().send { }

        // Built after login and send, so its first load can already see the conversation.
        val model = inbox()
        val list = withTimeout(5_000) {
            // Skips loading and earlier list states until the single row's body is "Hi".
            model.uiState.first { (it as? InboxUiState.ConversationsList)?.conversations?.singleOrNull()?.body == "Hi" }
        } as InboxUiState.ConversationsList
        val item = list.conversations.single()
        // Title comes from the friendly name and the count is 1 for the one message.
        assertEquals(listOf("Pat's Plumbing", "1"), listOf(item.title, item.unreadCount.toString()))

        // Tapping emits a navigation event carrying the conversation sid, the pro id and false.
        item.clickListener()
        assertEquals(InboxEvent.NavigateToExistingConversation(sid, "2002", false), model.events.first())
    }

    @Test
    fun signedOutInboxShowsTheSignedOutEmptyState() {
        // No login happened here, so the first state value, read without waiting, is the
        // signed-out empty state.
        assertEquals(InboxUiState.Empty(title = 2), inbox().uiState.value)
    }
}
