package com.norrino.consumer.messaging.v2.ui

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.findText
import com.norrino.consumer.waitUntil
import com.twilio.conversations.ConversationsService
import com.twilio.conversations.extensions.MessageBuilder
import com.twilio.conversations.extensions.createConversationsClient
import com.twilio.conversations.extensions.getConversation
import com.twilio.conversations.extensions.send
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * A message to a pro opens the pair's conversation, is sent and shows in the thread on the user's bubble colour;
 * blanks cannot be sent; the pro's reply shows while the thread is open.
 */
@RunWith(DeviceRunner::class)
class MessageThreadJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    /** The pair's conversation, as the backend makes it with the messaging service when it matches the pro; the thread opened on it. */
    private fun openThread(): Pair<String, ConsumerMessageThreadActivity> {
        val sid = ConversationsService.createConversation("10001:5101", JSONObject(mapOf("spId" to "5101", "userId" to "10001")), "10001")
        listOf("10001", "5101").forEach { ConversationsService.addParticipant(sid, it, "chat") }
        signInDefaultConsumer()
        waitUntil { server.store.get("chatTokens", 10001) != null }
        return sid to Robolectric.buildActivity(ConsumerMessageThreadActivity::class.java,
            ConsumerMessageThreadActivity.createIntent(app, null, "5101")).setup().get()
    }

    @Test
    fun aMessageToAProIsSentAndShown() {
        val screen = openThread().second
        await { screen.findViewById<EditText>(R.id.message_input)?.takeIf { it.isShown } }.setText("Can you come Tuesday?")
        tap(screen.findViewById<View>(R.id.send_button))

        val message = await { screen.findViewById<View>(R.id.messages_recycler_view).findText("Can you come Tuesday?") }
        // My bubble: the tinted card holds the text, and a delivered message shows no "not delivered" mark.
        val card = message.parent as View
        assertEquals(R.id.messageCard to app.getColor(R.color.msg2_user_bubble), card.id to card.backgroundTintList?.defaultColor)
        waitUntil { "Delivered" in shownTexts(card.parent as View).joinToString() }
        assertFalse((card.parent as View).findViewById<View>(R.id.not_delivered_icon).isShown)
    }

    @Test
    fun blanksCannotBeSent() {
        val screen = openThread().second
        val input = await { screen.findViewById<EditText>(R.id.message_input)?.takeIf { it.isShown } }
        val send = screen.findViewById<View>(R.id.send_button)
        input.setText("Can you come Tuesday?")
        waitUntil { send.isEnabled }
        input.setText("   ")
        waitUntil { !send.isEnabled }
    }

    /** The pro's reply to my message shows while the thread is open, the newest at the bottom: under it only the quick replies, then the input. */
    @Test
    fun theProsReplyShowsWhileTheThreadIsOpen() {
        val (sid, screen) = openThread()
        await { screen.findViewById<EditText>(R.id.message_input)?.takeIf { it.isShown } }.setText("Can you come Tuesday?")
        tap(screen.findViewById<View>(R.id.send_button))
        val list = screen.findViewById<RecyclerView>(R.id.messages_recycler_view)
        await { list.findText("Can you come Tuesday?") }

        runBlocking {
            val pro = createConversationsClient(app, "5101").getConversation(sid)
            MessageBuilder(pro.prepareMessage()).apply { setBody("Tuesday at 9 works") }.build().send()
        }

        // The bottom rows: the pro's reply (the newest message), then the quick replies, over the input.
        val quickReplies = app.getString(R.string.tap_to_send_a_quick_reply)
        waitUntil { (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }.takeLast(2).map { shownTexts(it) }
            .let { it.size == 2 && "Tuesday at 9 works" in it[0] && quickReplies in it[1] } }
    }
}
