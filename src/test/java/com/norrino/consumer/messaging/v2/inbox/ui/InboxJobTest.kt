/*
 * Drives the Inbox tab of BottomNavActivity for consumer 10001, with pro 5101 seeded either as a
 * messaging conversation or as a lead. Each test waits for a view with await, drains the
 * activities already started, taps, and then reads the next started intent, so only the intent
 * caused by the tap is checked. The first test follows that intent into
 * ConsumerMessageThreadActivity and waits for its title. The second opens the compose sheet and
 * picks the pro by name.
 */
package com.norrino.consumer.messaging.v2.inbox.ui

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.waitUntil
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.clickText
import com.norrino.consumer.submitpath.findText
import com.twilio.conversations.ConversationsService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.Projects

/** The Inbox tab lists the consumer's conversation with a pro, and a tap opens its thread, titled with the pro's name; its compose action starts one with a pro of my requests. */
@RunWith(DeviceRunner::class)
class InboxJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @Test
    fun inboxListsAConversationAndOpensIt() {
        // The pair's conversation, as the backend makes it with the messaging service (its pro's user named).
        val sid = ConversationsService.createConversation("10001:5101", JSONObject(mapOf("spId" to "5101", "userId" to "10001")), "10001")
        // The title the thread screen later shows comes from this friendly name set for
        // participant 5101.
        ConversationsService.setFriendlyName("5101", "Northside Handyman Co")
        listOf("10001", "5101").forEach { ConversationsService.addParticipant(sid, it, "chat") }
        signInDefaultConsumer()

        val screen = Robolectric.buildActivity(BottomNavActivity::class.java,
            BottomNavActivity.createIntent(app, BottomNavigationView2020.State.INBOX)).setup().get()
        // Waits until the list is shown and has at least one row, so getChildAt(0) below is a
        // conversation row.
        val list = await { screen.findViewById<RecyclerView>(R.id.inbox_list)?.takeIf { it.isShown && it.childCount > 0 } }
        // Empties Robolectric's queue of started activities, so the await after the click returns
        // the thread intent and not one started during setup.
        while (shadowOf(app).nextStartedActivity != null) Unit
        list.getChildAt(0).performClick()

        val thread = await { shadowOf(app).nextStartedActivity }
        // The inbox path opens the thread by conversation sid in the CHANNEL extra, while the
        // compose path below passes the pro in SP_ID.
        assertEquals(ConsumerMessageThreadActivity::class.java.name to sid, thread.component?.className to thread.getStringExtra("CHANNEL"))
        val threadScreen = Robolectric.buildActivity(ConsumerMessageThreadActivity::class.java, thread).setup().get()
        waitUntil { threadScreen.findViewById<TextView>(R.id.conversation_title).text.toString() == "Northside Handyman Co" }
    }

    @Test
    fun composeStartsAConversationWithAProOfMyRequests() {
        signInDefaultConsumer()
        // Adds pro 5101 as a lead on a seeded request, so the pro is one of the consumer's
        // requests the compose sheet is expected to list.
        Projects.addLead(server.store, ProjectsSeed.request(server, 61240), 5101, "QUOTE_REQUESTED", null)

        val screen = Robolectric.buildActivity(BottomNavActivity::class.java,
            BottomNavActivity.createIntent(app, BottomNavigationView2020.State.INBOX)).setup().get()
        tap(await { screen.findViewById<View>(R.id.inbox_compose)?.takeIf { it.isShown } })
        val inbox = screen.supportFragmentManager.findFragmentById(R.id.content_frame)!!
        // The compose sheet is a child fragment of the inbox fragment in content_frame, found by
        // its tag.
        val sheet = await { inbox.childFragmentManager.findFragmentByTag("ComposeMessageBottomSheet")?.view }
        await { sheet.findText("Northside Handyman Co") }
        while (shadowOf(app).nextStartedActivity != null) Unit
        sheet.clickText("Northside Handyman Co")

        val thread = await { shadowOf(app).nextStartedActivity }
        assertEquals(ConsumerMessageThreadActivity::class.java.name to "5101", thread.component?.className to thread.getStringExtra("SP_ID"))
    }
}
