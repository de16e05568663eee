package com.norrino.consumer.handy.view

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.myprojects.MyProjectsActivity
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.tap
import com.norrino.consumer.submitpath.fragments.payment.PaymentFragment
import com.norrino.consumer.utility.view.SpinnerButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.android.synthetic.main.activity_handy_booking_details.defaultSmallMapImage
import kotlinx.android.synthetic.main.activity_handy_booking_details.smallMapView
import stubs.backend.Projects
import stubs.backend.obj

/** A booked visit moved to another time from the Projects tab, and cancelled with a reason, from the booking's own screens; the Google Pay test screen;
 *  a booked visit's details from the Projects tab, its pro on the map. */
@RunWith(DeviceRunner::class)
class HandyBookingJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /** A booked request of the signed-in consumer as the booking details screen holds it. */
    private fun bookedVisit(): HandyBookingDetailsViewObject {
        signInDefaultConsumer()
        val srOid = ProjectsSeed.request(server, 61240)
        ProjectsSeed.book(server, srOid)
        return HandyBookingDetailsViewObject(Gson().fromJson(server.store.get("bookings", srOid), HandyBookingDetailsDTO::class.java),
            Gson().fromJson(Projects.request(server.store, srOid.toString()), ServiceRequest::class.java),
            Gson().fromJson(server.store.ref("consumer"), Consumer::class.java))
    }

    @Test
    fun cancelsWithAReason() {
        val booking = bookedVisit()
        val activity = Robolectric.buildActivity(HandyBookingCancellationReasonsActivity::class.java,
            HandyBookingCancellationReasonsActivity.newIntent(app, booking)).setup().get()
        val reasons = activity.findViewById<RecyclerView>(R.id.cancellation_reasons)
        await { reasons.takeIf { it.childCount > 0 } }
        // The page's title stands in its toolbar.
        assertEquals("Cancel booking", activity.findViewById<TextView>(R.id.tv_header).text.toString())
        // Every reason stands in the page (a list cut to the screen's height left the last ones out); a finger reaches the third.
        assertEquals(reasons.adapter!!.itemCount, reasons.childCount)
        tap((0 until reasons.childCount).map { reasons.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.task_tv).text.toString() == "The price is too high" }.findViewById(R.id.single_card))
        tap(activity.findViewById<SpinnerButton>(R.id.cancel_booking_button))
        await { true.takeIf { server.store.get("bookings", booking.srOid)!!.get("cancelled").asBoolean } }
    }

    /** The signed-in consumer's booked fixed-price visit, opened from the Projects tab's card. */
    private fun detailsFromProjectsTab(): HandyBookingDetailsActivity {
        val projects = Robolectric.buildActivity(MyProjectsActivity::class.java, MyProjectsActivity.createIntent(app, true)).setup().get()
        val card = await { ArrayList<View>().also { projects.window.decorView.findViewsWithText(it, "12 Elm Street", View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it.isShown } }
        generateSequence(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        return Robolectric.buildActivity(HandyBookingDetailsActivity::class.java, await { shadowOf(app).nextStartedActivity }).setup().get()
    }

    private fun bookedFixedPriceVisit(): Long {
        signInDefaultConsumer()
        val srOid = ProjectsSeed.request(server, 61240)
        server.store.get("serviceRequests", srOid)!!.addProperty("matchTypeId", MatchingExperienceType.FIXED_PRICE_BOOKING.id)
        ProjectsSeed.book(server, srOid)
        return srOid
    }

    @Test
    fun movesToAnotherTime() {
        val srOid = bookedFixedPriceVisit()
        val details = detailsFromProjectsTab()
        tap(await { details.findViewById<View>(R.id.handy_reschedule_button).takeIf { it.isShown } })
        val started = await { shadowOf(details).nextStartedActivityForResult }
        val activity = Robolectric.buildActivity(HandyRescheduleBookingActivity::class.java, started.intent).setup().get()
        fun time(v: View): View? = if (v is TextView && v.text.startsWith("9:00")) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { time(g.getChildAt(it)) } }
        await { time(activity.window.decorView) }.performClick()
        activity.findViewById<SpinnerButton>(R.id.confirm_reschedule_button).buttonView.performClick()
        await { true.takeIf { activity.isFinishing } }
        // The hour chosen is the hour stored, in the booking's zone (the visit's own ZIP's), and the hour the details show.
        val start = Instant.parse(server.store.get("bookings", srOid)!!.getAsJsonArray("appointments")[0].asJsonObject.get("startDate").asString)
        assertEquals(LocalTime.of(9, 0), start.atZone(ZoneId.of("America/Indiana/Indianapolis")).toLocalTime())
        shadowOf(details).receiveResult(started.intent, Activity.RESULT_OK, null)
        await { shownTexts(details.window.decorView).firstOrNull { it.startsWith("Your pro will start") && it.endsWith(" at 9:00 AM") } }
    }

    @Test
    fun showsTheBookingWithItsProOnTheMap() {
        val srOid = bookedFixedPriceVisit()
        // The pro assigned to the visit, and the last place the pro's phone shared.
        server.store.get("bookings", srOid)!!.add("serviceProvider", obj("id" to 5101, "externalId" to "P5101", "name" to "Northside Handyman Co"))
        server.store.put("proLocations", 5101, obj("latitude" to 39.95, "longitude" to -86.05, "timestamp" to "2026-12-17T09:40:00Z"))
        val details = detailsFromProjectsTab()

        // The pro's symbol stands where the pro was seen; the camera is centred on the booking's place (its ZIP's centre).
        val pro = await { details.symbolManagerMap[details.smallMapView]?.let { details.proSymbol.geometry } }
        assertEquals(listOf(39.95, -86.05), listOf(pro.latitude(), pro.longitude()))
        var position: CameraPosition? = null
        val camera = await { details.smallMapView.getMapAsync { position = it.cameraPosition }; position }.target
        assertEquals(39.93, camera.latitude, 1e-9)
        assertEquals(-86.12, camera.longitude, 1e-9)
        assertTrue(shownTexts(details.window.decorView).containsAll(listOf("Project details", "Northside Handyman Co", "Booking #${server.store.get("bookings", srOid)!!.get("bookingId").asString}")))
        assertFalse(details.defaultSmallMapImage.isShown)
        // The toolbar's up arrow has room beside the title and takes the user back.
        tap(details.findViewById(R.id.up_arrow))
        assertTrue(details.isFinishing)
    }

    @Test
    fun hostsTheTestPaymentForm() {
        val activity = Robolectric.buildActivity(HandyTestActivity::class.java).setup().get()
        val form = await { activity.supportFragmentManager.findFragmentById(R.id.activity_handy_test_container) as? PaymentFragment }
        assertTrue(form.requireView().isShown)
    }
}
