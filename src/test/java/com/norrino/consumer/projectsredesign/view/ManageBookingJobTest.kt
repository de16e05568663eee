/*
 * Exercises the manage-booking hub reached from a booking's details. A shared setup seeds a booked
 * visit with a pro and an enabled unassign_pro action, clicks "Make an update" and captures the
 * hub intent, which each test turns into the hub class it expects. Tests then drive the hub's
 * reschedule and unassign flows through its real views and confirm the outcome in the stub
 * backend's store or in the result the hub finishes with. One test moves to the V2 hub behind an
 * app property; the last turns on upcoming-booking management for a weekly plan.
 */
package com.norrino.consumer.projectsredesign.view

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.AppProp
import com.norrino.consumer.await
import com.norrino.consumer.handy.view.HandyManageBookingActivity
import com.norrino.consumer.handy.view.HandyRescheduleBookingActivity
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeFragment
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProFragment
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.openProject
import stubs.backend.str
import com.norrino.consumer.signInOnGroupConsumer
import com.norrino.consumer.enableAppProperties
import com.norrino.consumer.handy.v2.HandyManageBookingV2Activity
import com.norrino.consumer.handy.manageservicesfakedoor.ManageBookingButtonType
import com.norrino.consumer.handy.manageservicesfakedoor.ManageServicesFakeDoorFragment
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.clickText
import com.norrino.consumer.submitpath.findText
import com.norrino.consumer.submitpath.tap
import com.norrino.library.appproperty.AppPropertyManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.obj

/** "Make an update" on a booking's details opens the manage-booking hub; asking my pro for another time from there;
 *  replacing my pro from there; rescheduling an upcoming visit of a weekly plan. */
@RunWith(DeviceRunner::class)
class ManageBookingJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * Builds and sets up the details activity for a request from its deep link; it is also the
     * screen makeAnUpdate opens by default.
     */
    private fun details(srOid: Long) = Robolectric.buildActivity(BookNowProjectDetailsActivity::class.java,
        BookNowProjectDetailsActivity.newIntent(app, ProjectDetailsDeepLink.Builder().srOid(srOid).buildDeepLink())).setup().get()

    /**
     * Drains started intents until one targets the given class by name; intents before it are
     * consumed and lost.
     */
    private fun started(activity: Class<*>) = await { generateSequence { shadowOf(app).nextStartedActivity }
        .firstOrNull { it.component?.className == activity.name } }

    /** A booked visit with its pro (who may be replaced): "Make an update" on its details, the hub it opens. */
    private fun hub(): HandyManageBookingActivity =
        Robolectric.buildActivity(HandyManageBookingActivity::class.java, makeAnUpdate(HandyManageBookingActivity::class.java)).setup().get()

    /** The intent of the [hub] screen "Make an update" starts. */
    private fun makeAnUpdate(hub: Class<*>, signIn: () -> Unit = { signInDefaultConsumer() }, open: (Long) -> android.app.Activity = ::details): android.content.Intent {
        // Sign-in runs first, before any request is seeded or any screen opened.
        signIn()
        val srOid = ProjectsSeed.request(server, 61240)
        ProjectsSeed.book(server, srOid)
        // The stored booking is edited in place before any screen loads it: a service provider and
        // an enabled unassign_pro customer action are added, so the hub has a pro to replace.
        server.store.get("bookings", srOid)!!.apply {
            add("serviceProvider", obj("id" to 5101, "externalId" to "P5101", "name" to "Northside Handyman Co", "phoneNumber" to "3175550123"))
            add("customerActions", JsonArray().apply { add(obj("name" to "unassign_pro", "enabled" to true)) })
        }
        // open defaults to details; the launcher test passes a lambda that calls openProject and
        // ignores the srOid.
        val details = open(srOid)
        await { details.findViewById<View>(R.id.make_update_btn)?.takeIf { it.isShown && it.hasOnClickListeners() } }.performClick()
        // Returns the intent rather than an activity, so each caller builds the hub class it
        // expects, V1 or V2.
        return started(hub)
    }

    @Test
    fun opensTheHub() {
        val hub = hub()
        // The reschedule label appearing in the decor view marks the hub as loaded.
        await { hub.window.decorView.findText(app.getString(R.string.handy_reschedule_my_booking)) }
    }

    /** For a consumer of its "on" group, the hub offers the "manage services" fake door, and it opens. */
    @Test
    fun offersTheManageServicesFakeDoor() {
        // The property is enabled before the intent is made, so "Make an update" is expected to
        // start the V2 hub.
        enableAppProperties(AppProp.HANDY_MANAGE_BOOKING_V2_ENABLED)
        val hub = Robolectric.buildActivity(HandyManageBookingV2Activity::class.java,
            makeAnUpdate(HandyManageBookingV2Activity::class.java, signIn = { signInOnGroupConsumer() })).setup().get()
        await { hub.window.decorView.findText(app.getString(R.string.handy_other_options)) }
        hub.window.decorView.clickText(app.getString(R.string.handy_other_options))
        // The fake door is searched for among the child fragments of the hub's fragments, one
        // level down, not at the top level.
        await { hub.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstOrNull { it is ManageServicesFakeDoorFragment }?.view?.takeIf { it.isShown } }
        // An option opens the sheet offering to contact support.
        hub.window.decorView.clickText(ManageBookingButtonType.BOOKING_DETAILS.label)
        // tap receives the contact button only once the latest dialog shows it.
        tap(await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.contactSupportButton)?.takeIf { it.isShown } })
    }

    /** On the [hub], "Reschedule my booking", then the [option] ("request a time with my pro", "choose a time and find a pro"): an 11:00
     *  time of the day the page shows, submitted. */
    private fun rescheduleAt11(hub: HandyManageBookingActivity, option: Int) {
        // The decor view is searched so texts in any attached fragment are found.
        val root = hub.window.decorView
        await { root.findText(app.getString(R.string.handy_reschedule_my_booking)) }
        root.clickText(app.getString(R.string.handy_reschedule_my_booking))
        // option is a view id, R.id.requestATimeWith or R.id.chooseATimeFindAPro in the callers.
        tap(await { hub.findViewById<View>(option)?.takeIf { it.isShown } })
        val page = await { hub.supportFragmentManager.fragments.firstNotNullOfOrNull { f ->
            f.childFragmentManager.fragments.firstOrNull { it is RequestATimeFragment }?.view } }
        // Depth-first walk yielding the first TextView whose text starts with "11:00", or null;
        // for a group holding a date label and a list of "10:00 AM" and "11:00 AM", it returns the
        // "11:00 AM" view.
        fun time(v: View): View? = if (v is TextView && v.text.startsWith("11:00")) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { time(g.getChildAt(it)) } }
        // The date row shows the day whose times stand below it, its loading spinner gone.
        await { page.findViewById<TextView>(R.id.tv_date).takeIf { it.isShown && it.text.isNotBlank() && it.getGlobalVisibleRect(Rect()) &&
            !page.findViewById<View>(R.id.appointment_spinner).isShown } }
        tap(await { time(page) })
        tap(page.findViewById(R.id.submit))
    }

    @Test
    fun asksTheProForAnotherTime() {
        rescheduleAt11(hub(), R.id.requestATimeWith)
        // Success is seen as a rescheduleRequest object on any stored booking, not as a changed
        // appointment.
        await { server.store.all("bookings").firstNotNullOfOrNull { it.getAsJsonObject("rescheduleRequest") } }
    }

    /** A booked visit opened from the launcher moved to another time with any pro: the appointment's day and times the details
     *  read follow its new start, and its details show them. */
    @Test
    fun movesTheVisitToAnotherTime() {
        val hub = Robolectric.buildActivity(HandyManageBookingActivity::class.java, makeAnUpdate(HandyManageBookingActivity::class.java,
            open = { openProject("Interior House Cleaning") })).setup().get()
        // single() fails if the store holds other than exactly one booking; the first appointment
        // is the one moved.
        fun appointment() = server.store.all("bookings").single().getAsJsonArray("appointments")[0].asJsonObject
        val before = appointment().str("startDate")
        rescheduleAt11(hub, R.id.chooseATimeFindAPro)
        // Waits until startDate differs from the value read before rescheduling.
        val moved = await { appointment().takeIf { it.str("startDate") != before } }
        // The expected strings are rebuilt from the new UTC start in the Indianapolis zone with US
        // patterns: a start formatting as 11:00 AM gives startTime "11:00 AM" and endTime "12:00
        // PM", one hour later.
        val at = java.time.Instant.parse(moved.str("startDate")).atZone(java.time.ZoneId.of("America/Indiana/Indianapolis"))
        fun f(pattern: String, t: java.time.ZonedDateTime = at) = t.format(java.time.format.DateTimeFormatter.ofPattern(pattern, java.util.Locale.US))
        assertEquals(listOf(f("EEEE, MMM d, yyyy"), f("h:mm a"), f("h:mm a", at.plusHours(1))),
            listOf(moved.str("date"), moved.str("startTime"), moved.str("endTime")))
        // Opened again, the visit's details show its new time.
        val details = openProject("Interior House Cleaning")
        // The details use another shape than the stored fields: full month name and no space
        // before AM or PM, as in "11:00AM".
        await { true.takeIf { "Starts at ${f("EEEE, MMMM d")} @ ${f("h:mma")}" in shownTexts(details.window.decorView) } }
        // Prints the shown texts to the test output for reading; nothing is asserted here.
        println("Rescheduled details (${f("EEEE, MMM d h:mm a")}): ${shownTexts(details.window.decorView)}")
    }

    @Test
    fun replacesTheProWithAReason() {
        val hub = hub()
        val root = hub.window.decorView
        await { root.findText(app.getString(R.string.unassign_pro_button)) }
        root.clickText(app.getString(R.string.unassign_pro_button))
        val page = await { hub.supportFragmentManager.fragments.firstOrNull { it is UnassignProFragment }?.view }
        // Waits until the reasons group holds its four choices before any click.
        val reasons = await { page.findViewById<ViewGroup>(R.id.reasons).takeIf { it.childCount == 4 } }
        // Submitting with no reason picked must show the error.
        tap(page.findViewById(R.id.submit))
        await { page.findViewById<View>(R.id.error).takeIf { it.isShown } }
        // Picking the second choice hides the error; the stored unassignment is then expected to
        // carry reason-2.
        reasons.getChildAt(1).performClick()
        await { page.findViewById<View>(R.id.error).takeIf { !it.isShown } }
        tap(page.findViewById(R.id.submit))
        assertEquals("reason-2", await { server.store.all("unassignments").firstOrNull() }.get("reasonExternalId").asString)
        // After the unassignment is stored, the hub finishes with the success result code.
        await { hub.takeIf { it.isFinishing } }
        assertEquals(HandyManageBookingActivity.CODE_UNASSIGN_REQUEST_SUCCESSFUL, shadowOf(hub).resultCode)
    }

    @Test
    fun reschedulesAnUpcomingVisitOfThePlan() {
        // The property goes straight into the stub backend's data and is synced before sign-in, so
        // the app reads it before any screen opens.
        server.store.data.getAsJsonArray("appProperties").add(JsonObject().apply {
            addProperty("componentName", AppProp.MANAGE_UPCOMING_BOOKINGS.compName)
            addProperty("propertyName", AppProp.MANAGE_UPCOMING_BOOKINGS.key)
            add("propertyValuesList", JsonArray().apply { add("1") })
        })
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
        signInDefaultConsumer()
        val srOid = ProjectsSeed.request(server, 61240)
        // book with "weekly" returns the booking id; the upcoming visit is expected as that id
        // with the suffix -1.
        val bookingId = ProjectsSeed.book(server, srOid, "weekly")
        val details = details(srOid)
        // The manage button is looked for inside the booking1 row, not at the screen's top level.
        await { details.findViewById<View>(R.id.booking1)?.takeIf { it.isShown } }.findViewById<View>(R.id.manageBookingButton).performClick()
        await { details.supportFragmentManager.fragments.firstOrNull { it is ManageRecurringBookingOverlayFragment }?.view }
            .findViewById<View>(R.id.manage_upcoming_reschedule).performClick()
        // The reschedule screen receives the visit as a parcelable under BOOKING_KEY.
        val visit = started(HandyRescheduleBookingActivity::class.java)
            .getParcelableExtra<HandyBookingDetailsViewObject>(HandyRescheduleBookingActivity.BOOKING_KEY)!!
        assertEquals("$bookingId-1", visit.handyBookingDetails.externalBookingId)
    }
}
