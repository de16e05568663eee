/*
 * UI tests of MessageThreadFragment hosted in a Robolectric AppCompatActivity, with conversation
 * sids and tokens fetched over HTTP from a BackendServer started for each test instance.
 * TestMessageThreadFragment takes its view model factory from a field and records
 * camera-permission rationale calls instead of showing them. openThread signs consumer 1001 in on
 * a fresh graph, wires MessageThreadViewModelFactory by hand and commits the fragment; tests then
 * read rendered rows, tap buttons and check started intents. A second graph logged in as pro 2002
 * writes to the same conversation.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.obridex.androidmessaging.R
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
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger
import com.obridex.androidmessaging.v2.messages.ui.thread.state.ConversationTitleUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.UserRatingUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModelFactory
import com.obridex.androidmessaging.view.utils.DateUtility
import com.obridex.androidmessaging.view.utils.DefaultDateUtility
import com.twilio.conversations.extensions.getConversation
import com.twilio.conversations.extensions.getMessageByIndex
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.net.URL
import com.norrino.consumer.await
import com.norrino.consumer.waitUntil

class TestMessageThreadFragment : MessageThreadFragment() {
    /**
     * Must be set before the fragment asks for its view model factory, or the lateinit read
     * throws.
     */
    lateinit var factory: MessageThreadViewModelFactory.Factory
    override fun getViewModelFactoryProvider() = factory
    /**
     * Records which rationale the fragment asked for, "initial" or "afterDenial", in call order.
     */
    val rationales = mutableListOf<String>()
    override fun showRequestCameraPermissionRationaleInitial(requestCameraPermission: () -> Unit) { rationales += "initial" }
    override fun showRequestCameraPermissionRationaleAfterDenial(goToSettings: () -> Unit) { rationales += "afterDenial" }
    /**
     * Navigation and the title and rating states are no-ops so the test needs no host screens.
     */
    override fun navigateToProjectDetails(srOid: String) = Unit
    override fun processConversationTitleUiState(titleUiState: AsyncUiState<ConversationTitleUiState>) = Unit
    override fun processProRatingUiState(ratingUiState: AsyncUiState<UserRatingUiState>) = Unit
}

/** The thread screen on a conversation and token issued by the backend replacement, over the Twilio stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessageThreadFragmentTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own server, stopped in tearDown.
     */
    private val server = BackendServer.start()

    @After
    fun tearDown() = server.stop()

    /**
     * A plain GET whose body must parse as a JSON object, or JSONObject throws.
     */
    private fun get(path: String) = JSONObject(URL("http://${server.host}$path").readText())
    /**
     * Reads the token string the backend issues for userId.
     */
    private fun token(userId: String) = get("/resource/consandroid/programmable-chat-management/twilio/token?userId=$userId").getString("token")


    /** The thread screen of conversation [sid], signed in as consumer 1001 with a backend-issued token. */
    private fun openThread(sid: String): TestMessageThreadFragment {
        // The backend token for 1001 is queued as the fake's only token result.
        val graph = MessagingGraph(FakeDataSource(listOf(Result.success(token("1001")))))
        // The date utility must be set before the thread formats message dates.
        DateUtility.Util.setInstance(DefaultDateUtility(graph.context))
        runBlocking { graph.loginManager.login(MessagingUser.Consumer("1001", "h"), graph.clientConversationRepository.dataSource) }
        // One repository shared by the view model factory and every thread manager.
        val messages = MessagesRepository(graph.clientManager, graph.database)
        val logger = object : MessageThreadEventLogger {
            override suspend fun log(event: MessageThreadAnalyticsEvent) = Unit
            override fun logPageLoad(elapsedTime: Long, params: Map<String, Any>?) = Unit
        }
        val fragment = TestMessageThreadFragment().apply {
            // The fragment reads the conversation from this argument key.
            arguments = bundleOf("conversationQueryParams" to ConversationQueryParams.ConversationSid(sid))
            factory = object : MessageThreadViewModelFactory.Factory {
                // Passes the fragment's params, prefill argument and dispatcher through unchanged.
                override fun create(conversationQueryParams: ConversationQueryParams, textMessageArg: TextMessageArg?, ioDispatcher: CoroutineDispatcher) =
                    MessageThreadViewModelFactory(
                        ConversationsRepository(graph.clientManager, graph.authenticationRepository, graph.database), messages,
                        ParticipantsRepository(graph.clientManager, graph.database),
                        object : MessageThreadManager.Factory {
                            override fun create(conversationSid: String, ioDispatcher: CoroutineDispatcher) =
                                MessageThreadManager(conversationSid, graph.clientManager, messages, graph.clientConversationRepository)
                        },
                        graph.authenticationRepository,
                        RetryMessagingLoginUseCase(graph.authenticationRepository, graph.clientConversationRepository, graph.loginManager),
                        logger, ClipBoard(graph.context), ImageCompressor(graph.context, ImageUtils), ImageDownloader(graph.context),
                        MediaIntentFactory, graph.clientConversationRepository, null,
                        ActiveConversationCache(MessagingV2SingletonModule.provideMessagingPrefsDataStore(graph.context)),
                        ioDispatcher, conversationQueryParams, textMessageArg,
                    )
            }
        }
        // The theme is set before setup creates the activity so the fragment's views inflate under
        // AppTheme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(com.norrino.consumer.R.style.AppTheme)
        }.setup().get()
        // commitNow adds the fragment synchronously, so requireView works right after return.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun showsTheConversationAndSendsTheTypedMessageButNotAnEmptyOne() {
        // The backend returns the sid of the conversation between pro 2002 and consumer 1001.
        val sid = get("/resource/androidmessaging/conversation-handler/channel/for-users?spId=2002&userId=1001").getString("sid")
        val pro = MessagingGraph(FakeDataSource(listOf(Result.success(token("2002")))))
        runBlocking {
            pro.loginManager.login(MessagingUser.Pro("2002", "h"), pro.clientConversationRepository.dataSource)
            // Sent before the thread opens, so it shows as history; the callback is empty and not
            // awaited.
            pro.clientManager.getConversationsClient().getConversation(sid).prepareMessage().setBody("Hi from Pat").build().send { }
        }
        val fragment = openThread(sid)
        val view = fragment.requireView()
        // Child order need not match screen order, so rows are sorted by top to read them top to
        // bottom.
        fun shownTexts() = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.messages_recycler_view).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }.map { it.findViewById<TextView>(R.id.message).text.toString() }
        }

        waitUntil { shownTexts() == listOf("Hi from Pat") }
        assertEquals(listOf("Hi from Pat"), shownTexts())

        view.findViewById<android.view.View>(R.id.send_button).performClick() // nothing typed: nothing sent
        // Typing goes straight into the input view before the second tap.
        view.findViewById<TextView>(R.id.message_input).text = "Hello Pat"
        view.findViewById<android.view.View>(R.id.send_button).performClick()
        waitUntil { shownTexts().size == 2 }
        // Only the typed message was added; the empty tap added nothing.
        assertEquals(listOf("Hi from Pat", "Hello Pat"), shownTexts())
        // Index 1 follows the pro's message at 0; reading through the pro's client shows it
        // reached the service as 1001's.
        val sent = runBlocking { pro.clientManager.getConversationsClient().getConversation(sid).getMessageByIndex(1) }
        assertEquals(listOf("1001", "Hello Pat"), listOf(sent.author, sent.body))
    }

    @Test
    fun aWebLinkInAReceivedMessageOpensWhenTapped() {
        val sid = get("/resource/androidmessaging/conversation-handler/channel/for-users?spId=2002&userId=1001").getString("sid")
        val pro = MessagingGraph(FakeDataSource(listOf(Result.success(token("2002")))))
        runBlocking {
            pro.loginManager.login(MessagingUser.Pro("2002", "h"), pro.clientConversationRepository.dataSource)
            // The body holds a URL, which the thread should turn into a link.
            pro.clientManager.getConversationsClient().getConversation(sid).prepareMessage().setBody("Guide: https://example.com/guide").build().send { }
        }
        val fragment = openThread(sid)
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.messages_recycler_view)
        waitUntil { list.childCount == 1 }
        val message = list.getChildAt(0).findViewById<TextView>(R.id.message)

        // The rendered text must be Spanned with exactly one ClickableSpan covering the URL.
        val links = (message.text as android.text.Spanned).getSpans(0, message.text.length, android.text.style.ClickableSpan::class.java)
        assertEquals(1, links.size)
        // Clicking the span should start an activity for the URL.
        links[0].onClick(message)
        val opened = await { shadowOf(fragment.requireActivity()).nextStartedActivity }
        // The started intent is ACTION_VIEW on the exact URL from the message.
        assertEquals(listOf(android.content.Intent.ACTION_VIEW, "https://example.com/guide"), listOf(opened.action, opened.dataString))
    }

    @Test
    fun cameraAsksThroughTheHostsRationaleUntilGrantedThenOpensTheCamera() {
        val fragment = openThread(get("/resource/androidmessaging/conversation-handler/channel/for-users?spId=2002&userId=1001").getString("sid"))
        val camera = fragment.requireView().findViewById<android.view.View>(R.id.camera_button)

        // Without camera permission, the first tap routes to the initial rationale.
        camera.performClick()
        assertEquals(listOf("initial"), fragment.rationales)

        // Granting through the shadow application lets the next tap skip the rationale.
        shadowOf(fragment.requireActivity().application).grantPermissions(android.Manifest.permission.CAMERA)
        camera.performClick()
        // With permission held, the tap starts an image-capture activity for result.
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(fragment.requireActivity()).nextStartedActivityForResult.intent.action)
    }
}
