package com.norrino.consumer.mypros.ui

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.waitUntil
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.clickText
import com.norrino.consumer.submitpath.findText
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Projects

/** The pros of my requests are listed on My Pros; a pro's card offers a message once the pro is found eligible, and its thread opens with the pro (its conversation made). */
@RunWith(DeviceRunner::class)
class MyProsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    private fun open(): MyProsActivity {
        signInDefaultConsumer()
        Projects.addLead(server.store, ProjectsSeed.request(server, 61240), 5101, "QUOTE_REQUESTED", null)
        return Robolectric.buildActivity(MyProsActivity::class.java, MyProsActivity.createIntent(app)).setup().get()
    }

    @Test
    fun listsMyPros() {
        val screen = open()
        await { true.takeIf { "Northside Handyman Co" in shownTexts(screen.window.decorView) } }
    }

    @Test
    fun aProsCardOffersAMessageAfterTheEligibilityCheck() {
        val root = open().window.decorView
        await { root.findText("Northside Handyman Co") }
        root.clickText("Northside Handyman Co")
        val message = app.getString(R.string.my_pros_sheet_send_message)
        await { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { it.findText(message) != null } }.clickText(message)
        val thread = await { shadowOf(app).nextStartedActivity }
        assertEquals(ConsumerMessageThreadActivity::class.java.name, thread.component!!.className)
        val threadScreen = Robolectric.buildActivity(ConsumerMessageThreadActivity::class.java, thread).setup().get()
        waitUntil { threadScreen.findViewById<TextView>(R.id.conversation_title).text.toString() == "Northside Handyman Co" }
        await { threadScreen.findViewById<View>(R.id.message_input)?.takeIf { it.isShown } }
    }

    /** The sheet keeps the message row its eligibility check added when the app goes to the background and back while it is open. */
    @Test
    fun aProsSheetKeepsItsMessageRowWhenTheAppComesBack() {
        signInDefaultConsumer()
        Projects.addLead(server.store, ProjectsSeed.request(server, 61240), 5101, "QUOTE_REQUESTED", null)
        val screen = Robolectric.buildActivity(MyProsActivity::class.java, MyProsActivity.createIntent(app)).setup()
        val root = screen.get().window.decorView
        await { root.findText("Northside Handyman Co") }
        root.clickText("Northside Handyman Co")
        val message = app.getString(R.string.my_pros_sheet_send_message)
        val sheet = await { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { it.findText(message) != null } }
        val list = sheet.findViewById<RecyclerView>(R.id.item_list)
        val shown = list.adapter!!
        val rows = shown.itemCount

        screen.pause().stop()
        screen.restart().resume()

        // The sheet builds its list again when it starts; the rebuilt list still holds the message row.
        assertEquals(rows, await { list.adapter?.takeIf { it !== shown } }.itemCount)
    }
}
