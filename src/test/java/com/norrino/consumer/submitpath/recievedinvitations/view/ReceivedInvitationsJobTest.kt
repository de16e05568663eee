package com.norrino.consumer.submitpath.recievedinvitations.view

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newRequest
import com.norrino.consumer.submitpath.signIn
import com.norrino.consumer.submitpath.tap
import com.norrino.consumer.submitpath.texts
import com.norrino.consumer.submitpath.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.BackendServer

/** C9: the "more pros" of a request, and a quote requested from one of them. */
@RunWith(DeviceRunner::class)
class ReceivedInvitationsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    @Test
    fun requestsAQuoteFromAListedPro() {
        signIn()
        val sr = newRequest(server, 40226)
        val screen = Robolectric.buildActivity(ReceivedInvitationsActivity::class.java, ReceivedInvitationsActivity.createIntent(app, sr)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.invitations_list)
        waitFor("the listed pro") { "Northside Handyman Co" in texts(list) }

        tap(list.getChildAt(0).findViewById(R.id.request_quote_button))
        waitFor("the lead") { server.store.all("leads").isNotEmpty() }
        assertEquals(5101L, server.store.all("leads").single().get("spId").asLong)
        waitFor("the pro marked as requested") { list.getChildAt(0)?.findViewById<View>(R.id.quote_requested)?.isShown == true }
    }
}
