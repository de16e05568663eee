package com.norrino.consumer.handy.view

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.fragments.payment.PaymentFragment
import com.norrino.consumer.utility.view.SpinnerButton
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.Projects

/** B9, B12: a booked visit moved to another time, and cancelled with a reason, from the booking's own screens; C3: the Google Pay test screen. */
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
        (0 until reasons.childCount).map { reasons.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.task_tv).text.toString() == "My plans changed" }.findViewById<View>(R.id.single_card).performClick()
        activity.findViewById<SpinnerButton>(R.id.cancel_booking_button).buttonView.performClick()
        await { true.takeIf { server.store.get("bookings", booking.srOid)!!.get("cancelled").asBoolean } }
    }

    @Test
    fun movesToAnotherTime() {
        val booking = bookedVisit()
        val before = server.store.get("bookings", booking.srOid).toString()
        val activity = Robolectric.buildActivity(HandyRescheduleBookingActivity::class.java,
            HandyRescheduleBookingActivity.newIntent(app, booking)).setup().get()
        fun time(v: View): View? = if (v is TextView && v.text.startsWith("11:00")) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { time(g.getChildAt(it)) } }
        await { time(activity.window.decorView) }.performClick()
        activity.findViewById<SpinnerButton>(R.id.confirm_reschedule_button).buttonView.performClick()
        await { true.takeIf { activity.isFinishing } }
        assertNotEquals(before, server.store.get("bookings", booking.srOid).toString())
    }

    @Test
    fun hostsTheTestPaymentForm() {
        val activity = Robolectric.buildActivity(HandyTestActivity::class.java).setup().get()
        val form = await { activity.supportFragmentManager.findFragmentById(R.id.activity_handy_test_container) as? PaymentFragment }
        assertTrue(form.requireView().isShown)
    }
}
