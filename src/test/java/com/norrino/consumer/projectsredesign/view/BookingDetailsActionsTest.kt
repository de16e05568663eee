/*
 * Drives the booking-details screen against the runner's stub backend. Each test signs in, seeds a
 * booked request, builds the details activity from a deep link to it, clicks one action and checks
 * the intent the app asked to start. Started intents are read back from the Robolectric shadow
 * application, so a check needs only the request to start, not the target screen running.
 */
package com.norrino.consumer.projectsredesign.view

import android.app.Application
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.account.login.installBrowser
import com.norrino.consumer.await
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainInterstitialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** "Book again" on a finished booking; the help centre's FAQ from a booking's details; a booked visit added to the calendar. */
@RunWith(DeviceRunner::class)
class BookingDetailsActionsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The stub backend whose store seeds and records bookings; it is stopped after every test.
     */
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * The booking's postAppointment flag is written into the store before the activity is built,
     * so its first load already sees a finished (true) or upcoming (false) visit; book-again needs
     * true, the other two tests false.
     */
    private fun details(done: Boolean): BookNowProjectDetailsActivity {
        signInDefaultConsumer()
        val srOid = ProjectsSeed.request(server, 61240)
        ProjectsSeed.book(server, srOid)
        server.store.get("bookings", srOid)!!.addProperty("postAppointment", done)
        return Robolectric.buildActivity(BookNowProjectDetailsActivity::class.java, BookNowProjectDetailsActivity.newIntent(app,
            ProjectDetailsDeepLink.Builder().srOid(srOid).buildDeepLink())).setup().get()
    }

    /**
     * Pops started intents one by one until the first that matches or until none is left
     * (nextStartedActivity gives null, which ends the sequence); intents skipped on the way are
     * consumed, so a later call never sees them.
     */
    private fun started(match: (Intent) -> Boolean) = await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(match) }

    @Test
    fun booksAgain() {
        val activity = details(done = true)
        await { activity.findViewById<View>(R.id.book_again_btn)?.takeIf { it.isShown } }.performClick()
        started { it.component?.className == BookAgainInterstitialActivity::class.java.name }
    }

    @Test
    fun opensTheHelpCentreFaq() {
        installBrowser(app)
        val activity = details(done = false)
        await { activity.findViewById<View>(R.id.help_center_button_cta)?.takeIf { it.isShown } }.performClick()
        await { activity.supportFragmentManager.fragments.firstOrNull { it is HelpCenterOverlayFragment }?.view }
            .findViewById<View>(R.id.help_center_center).performClick()
        // The FAQ leaves as an ACTION_VIEW intent whose data must equal the string resource
        // exactly and use the https scheme.
        val page = started { it.action == Intent.ACTION_VIEW }.data!!
        assertEquals(app.getString(R.string.handy_booking_help_center_faq_webpage), page.toString())
        assertEquals("https", page.scheme)
    }

    @Test
    fun addsTheVisitToTheCalendar() {
        val activity = details(done = false)
        // The lambda yields the button only once it is both shown and has its click listener, so
        // the click is not spent on a button with nothing attached yet.
        await { activity.findViewById<View>(R.id.add_to_cal_btn)?.takeIf { it.isShown && it.hasOnClickListeners() } }.performClick()
        val event = started { it.action == Intent.ACTION_EDIT }
        assertEquals("vnd.android.cursor.item/event", event.type)
        assertEquals(app.getString(R.string.share_to_calendar_appointment_title, "One-time Cleaning"), event.getStringExtra(CalendarContract.Events.TITLE))
        // Expected begin is tomorrow's date at 10:00 UTC as epoch milliseconds; a missing extra
        // reads as the default 0 and fails the equality.
        val start = java.time.Instant.parse(java.time.LocalDate.now().plusDays(1).toString() + "T10:00:00Z").toEpochMilli()
        assertEquals(start, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
    }
}
