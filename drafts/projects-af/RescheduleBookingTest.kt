package com.norrino.consumer.handy.view

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norrino.consumer.R
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.BackendServer
import stubs.backend.Projects

/** B9: rescheduling a booking to another offered time moves it at the backend. */
@RunWith(DeviceRunner::class)
class RescheduleBookingTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    @Test
    fun movesToAnotherTime() {
        ProjectsSeed.signIn(server)
        val srOid = ProjectsSeed.request(server, -15228)
        ProjectsSeed.book(server, srOid)
        val record = server.store.get("bookings", srOid)!!
        val before = record.toString()
        val booking = HandyBookingDetailsViewObject(Gson().fromJson(record, HandyBookingDetailsDTO::class.java),
            Gson().fromJson(Projects.request(server.store, srOid.toString()), ServiceRequest::class.java), ConsumerManager.getInstance().cachedConsumer)
        val activity = Robolectric.buildActivity(HandyRescheduleBookingActivity::class.java,
            HandyRescheduleBookingActivity.newIntent(app, booking)).setup().get()
        val times = activity.findViewById<ViewGroup>(R.id.time_picker_scroll_content)
        val offered = ProjectsSeed.waitFor { times != null && times.childCount > 1 }
        println(ProjectsSeed.texts(activity.window.decorView))
        assertTrue(offered)
        times.getChildAt(1).performClick()
        activity.findViewById<View>(R.id.confirm_reschedule_button).performClick()
        assertTrue(ProjectsSeed.waitFor { activity.isFinishing })
        assertNotEquals(before, server.store.get("bookings", srOid).toString())
    }
}
