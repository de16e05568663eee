package com.norrino.consumer.handy.view

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norrino.consumer.R
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.BackendServer
import stubs.backend.Projects

/** B12: cancelling a booking with a reason cancels it at the backend. */
@RunWith(DeviceRunner::class)
class CancelBookingTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    @Test
    fun cancelsWithAReason() {
        ProjectsSeed.signIn(server)
        val srOid = ProjectsSeed.request(server, -15228)
        ProjectsSeed.book(server, srOid)
        val booking = HandyBookingDetailsViewObject(Gson().fromJson(server.store.get("bookings", srOid), HandyBookingDetailsDTO::class.java),
            Gson().fromJson(Projects.request(server.store, srOid.toString()), ServiceRequest::class.java), ConsumerManager.getInstance().cachedConsumer)
        val activity = Robolectric.buildActivity(HandyBookingCancellationReasonsActivity::class.java,
            HandyBookingCancellationReasonsActivity.newIntent(app, booking)).setup().get()
        val reasons = activity.findViewById<RecyclerView>(R.id.cancellation_reasons)
        assertTrue(ProjectsSeed.waitFor { reasons.childCount > 0 })
        reasons.getChildAt(0).performClick()
        activity.findViewById<android.view.View>(R.id.cancel_booking_button).performClick()
        assertTrue(ProjectsSeed.waitFor { server.store.get("bookings", srOid)!!.get("cancelled").asBoolean })
    }
}
