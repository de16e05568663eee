/*
 * Opens ProjectDetailsActivity through a deep link on a marketplace request that ProjectsSeed
 * seeds for task 40226, and drives it: the pro cards, the message button and the Manage-project
 * sheet's done, delete and help paths. Helpers find views by their shown text: card climbs from a
 * pro's name to its card, tapInDialog clicks an item of the newest dialog, and manage waits for a
 * card before opening the sheet. srOid is set by open() or by the time-zone test and read back
 * when checking the stored project's status.
 */
package com.norrino.consumer.projectdetails.ui

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.account.login.installBrowser
import com.norrino.consumer.await
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.ratingandreview.view.WriteReviewActivity
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.waitUntil
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.TimeZone
import stubs.backend.Projects
import stubs.backend.obj
import stubs.backend.str

/**
 * A marketplace project's details list its matched pros; a pro card opens the pro's profile, its message button the
 * thread. The Manage-project sheet marks the project done (then the review), deletes it with a reason or opens
 * the help centre.
 */
@RunWith(DeviceRunner::class)
class MarketplaceProjectDetailsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    /**
     * Holds the seeded request's id between open() and the assertions on the store.
     */
    private var srOid = 0L

    private fun open(): ProjectDetailsActivity {
        signInDefaultConsumer()
        srOid = ProjectsSeed.request(server, 40226)
        return Robolectric.buildActivity(ProjectDetailsActivity::class.java,
            ProjectDetailsActivity.newIntent(app, ProjectDetailsDeepLink.Builder().srOid(srOid).buildDeepLink())).setup().get()
    }

    /** The shown pro card of [name]. */
    private fun card(screen: ProjectDetailsActivity, name: String): View = await {
        // findViewsWithText matches text containing the name, ignoring case; only a shown pro_name
        // counts, and the walk up its parents stops at the card's root_element, throwing if there
        // is none.
        screen.window.decorView.let { root -> ArrayList<View>().also { root.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) } }
            .firstOrNull { it.id == R.id.pro_name && it.isShown }?.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.id == R.id.root_element } }
    }

    /** Taps the shown item reading [text] in the latest dialog. */
    private fun tapInDialog(text: String) {
        val item = await {
            // getLatestDialog can be null before a dialog shows; the empty list then makes await
            // try again.
            ArrayList<View>().also { ShadowDialog.getLatestDialog()?.window?.decorView?.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
                .firstOrNull { it is TextView && it.text.toString() == text && it.isShown }
        }
        // The matched TextView may not take clicks itself, so the nearest clickable view, itself
        // included, gets the click.
        generateSequence(item) { it.parent as? View }.first { it.isClickable }.performClick()
    }

    /** Opens the Manage-project sheet of a loaded project. */
    private fun manage(): ProjectDetailsActivity {
        val screen = open()
        // Waiting for a pro card means the project has loaded before the Manage button is pressed.
        card(screen, "Bright Spark Electric")
        screen.findViewById<View>(R.id.manage_project_btn).performClick()
        return screen
    }

    @Test
    fun manageMarksDoneThenAsksForAReview() {
        val screen = manage()
        tapInDialog(app.getString(R.string.mark_as_done))
        // Confirms marking the project done in the alert that follows.
        await { screen.findViewById<View>(R.id.material_alert_dialog_button)?.takeIf { it.isShown } }.performClick()
        assertEquals(WriteReviewActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
        // The stored request's status shows the backend received the change.
        assertEquals("COMPLETED_BY_CONSUMER", Projects.request(server.store, srOid.toString())!!.str("srProjectStatus"))
    }

    @Test
    fun manageDeletesWithAReason() {
        val screen = manage()
        tapInDialog(app.getString(R.string.project_details_delete_project))
        tapInDialog(app.getString(R.string.no_longer_need_a_pro))
        // The reason sheet is the newest dialog; its button sends the deletion.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_project_bottom_sheet_button).performClick()
        waitUntil { screen.isFinishing }
        // Deleting leaves the stored status COMPLETED_BY_CONSUMER, as marking done does.
        assertEquals("COMPLETED_BY_CONSUMER", Projects.request(server.store, srOid.toString())!!.str("srProjectStatus"))
    }

    @Test
    fun manageGetHelpOpensTheHelpCentre() {
        installBrowser(app)
        manage()
        tapInDialog(app.getString(R.string.project_details_get_help))
        tapInDialog(app.getString(R.string.project_details_help_center_center))
        // Started activities are drained until one with ACTION_VIEW, skipping any other; an empty
        // queue yields null and await retries.
        val page = await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
        assertEquals(app.getString(R.string.market_place_faq_external_link), page.dataString)
    }

    @Test
    fun prosShowAndACardOpensTheProfile() {
        val screen = open()
        card(screen, "Bright Spark Electric").performClick()
        assertEquals(FullProProfileActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }

    /** A pro's instant-book appointment comes as a UTC time and reads in the device's zone: 03:00 UTC is 10:00 PM the day before in Indianapolis. */
    @Test
    fun anInstantBookAppointmentReadsInTheDevicesTimeZone() {
        val zone = TimeZone.getDefault()
        // The previous default zone is kept and restored in finally, so later tests run in their
        // usual zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Indiana/Indianapolis"))
        try {
            signInDefaultConsumer()
            srOid = ProjectsSeed.request(server, 40226)
            // 03:00 UTC less the five hours Indianapolis is behind in December gives 10:00 PM on
            // the day before.
            server.store.put("appointments", 3001, obj("srOid" to srOid, "spId" to 5102, "startTime" to "2026-12-19T03:00:00Z", "endTime" to "2026-12-19T05:00:00Z"))
            val screen = Robolectric.buildActivity(ProjectDetailsActivity::class.java,
                ProjectDetailsActivity.newIntent(app, ProjectDetailsDeepLink.Builder().srOid(srOid).buildDeepLink())).setup().get()
            val tip = await { card(screen, "Bright Spark Electric").findViewById<TextView>(R.id.project_details_connected_pro_tool_tip).takeIf { it.isShown } }
            // The tooltip joins the appointment-day string and the instant-book time with one
            // space.
            assertEquals(app.getString(R.string.pending_appointment, "Fri, Dec 18") + " " + app.getString(R.string.instant_book_message, "10:00 PM"),
                tip.text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun messageButtonOpensTheThread() {
        val screen = open()
        // The message button is looked up inside that pro's card, not the first one found on
        // screen.
        card(screen, "Northside Handyman Co").findViewById<View>(R.id.message_btn).performClick()
        assertEquals(ConsumerMessageThreadActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }
}
