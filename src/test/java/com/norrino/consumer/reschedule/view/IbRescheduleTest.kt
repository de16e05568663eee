package com.norrino.consumer.reschedule.view

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** E1: a reschedule link where no suggested time works, or whose time is no longer offered, ends on the failure screen with a call-pro button. */
@RunWith(DeviceRunner::class)
class IbRescheduleTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    private fun open(blockId: Long): IbRescheduleActivity {
        signInDefaultConsumer()
        ConsumerManager.getInstance().loadConsumerFromServer()
        await { ConsumerManager.getInstance().cachedConsumer }
        val sr = ServiceRequest().apply { serviceOId = 7001; entityId = 10001; taskOId = 40226; taskDescription = "Handyman Services" }
        return Robolectric.buildActivity(IbRescheduleActivity::class.java, IbRescheduleActivity.createIntent(app, sr, 3001, blockId)).setup().get()
    }

    private fun IbRescheduleActivity.subtitle() = await { findViewById<View>(R.id.call_now_button).takeIf { it.isShown } }
        .let { findViewById<TextView>(R.id.appointment_subtitle).text.toString() }

    @Test
    fun noTimesWorkShowsTheFailureWithACallButton() {
        val screen = open(-1)
        assertEquals(app.getString(R.string.no_appt_times_work), screen.subtitle())
        assertEquals(app.getString(R.string.reschedule_unsuccessful), screen.findViewById<TextView>(R.id.appointment_title).text.toString())
    }

    @Test
    fun aTimeNoLongerOfferedFails() {
        assertEquals(app.getString(R.string.reschedule_failed), open(4001).subtitle())
    }
}
