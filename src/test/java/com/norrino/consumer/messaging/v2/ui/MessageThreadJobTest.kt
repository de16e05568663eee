package com.norrino.consumer.messaging.v2.ui

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.waitUntil
import com.twilio.conversations.ConversationsService
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** J48: a message to a pro opens the pair's conversation, is sent and shows in the thread. */
@RunWith(DeviceRunner::class)
class MessageThreadJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @Test
    fun aMessageToAProIsSentAndShown() {
        // The pair's conversation, as the backend makes it with the messaging service when it matches the pro.
        val sid = ConversationsService.createConversation("10001:5101", JSONObject(mapOf("spId" to "5101", "userId" to "10001")), "10001")
        listOf("10001", "5101").forEach { ConversationsService.addParticipant(sid, it, "chat") }
        signInDefaultConsumer()
        waitUntil { server.store.get("chatTokens", 10001) != null }
        val screen = Robolectric.buildActivity(ConsumerMessageThreadActivity::class.java,
            ConsumerMessageThreadActivity.createIntent(app, null, "5101")).setup().get()

        await { screen.findViewById<EditText>(R.id.message_input)?.takeIf { it.isShown } }.setText("Can you come Tuesday?")
        screen.findViewById<View>(R.id.send_button).performClick()

        waitUntil { "Can you come Tuesday?" in shownTexts(screen.findViewById(R.id.messages_recycler_view)) }
    }
}
