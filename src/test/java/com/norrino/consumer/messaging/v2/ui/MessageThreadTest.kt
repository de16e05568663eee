package com.norrino.consumer.messaging.v2.ui

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.more.ShellJobs.idleUntil
import com.norrino.consumer.more.ShellJobs.signIn
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.BackendServer
import stubs.backend.str

/** J48: write to a pro from the message thread; the sent message shows in the thread. */
@RunWith(DeviceRunner::class)
class MessageThreadTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun sendsTextToPro() {
        signIn()
        val screen = Robolectric.buildActivity(ConsumerMessageThreadActivity::class.java,
            ConsumerMessageThreadActivity.createIntent(app, null, "5101")).setup().get()
        assertTrue(idleUntil { screen.findViewById<View>(R.id.send_message_inputs)?.isShown == true })

        screen.findViewById<EditText>(R.id.message_input).setText("Could you come on Monday?")
        screen.findViewById<View>(R.id.send_button).performClick()
        assertTrue(idleUntil { "Could you come on Monday?" in texts(screen.findViewById(R.id.messages_recycler_view)) })
        assertTrue(server.store.all("conversations").any { it.str("spId") == "5101" })
    }
}
