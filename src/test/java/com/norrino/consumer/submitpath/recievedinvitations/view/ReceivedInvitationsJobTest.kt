package com.norrino.consumer.submitpath.recievedinvitations.view

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newRequest
import com.norrino.consumer.submitpath.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.norrino.consumer.waitUntil
import java.time.Duration
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer

/** C9: the "more pros" of a request, and a quote requested from one of them. */
@RunWith(DeviceRunner::class)
class ReceivedInvitationsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun requestsAQuoteFromAListedPro() {
        signInDefaultConsumer()
        val sr = newRequest(server, 40226)
        val screen = Robolectric.buildActivity(ReceivedInvitationsActivity::class.java, ReceivedInvitationsActivity.createIntent(app, sr)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.invitations_list)
        waitUntil(Duration.ofMillis(100)) { "Northside Handyman Co" in shownTexts(list) }

        tap(list.getChildAt(0).findViewById(R.id.request_quote_button))
        waitUntil(Duration.ofMillis(100)) { server.store.all("leads").isNotEmpty() }
        assertEquals(5101L, server.store.all("leads").single().get("spId").asLong)
        waitUntil(Duration.ofMillis(100)) { list.getChildAt(0)?.findViewById<View>(R.id.quote_requested)?.isShown == true }
    }
}
