/*
 * Opens IbRescheduleActivity from a reschedule link for appointment 3001 and a chosen suggested
 * time, and checks where it ends. The open helper signs in, caches the consumer and builds the
 * activity. The subtitle helper waits for the call-pro button that the failure screen shows, then
 * reads the subtitle. A block id of -1 ends in the no-times failure, and a block that no stored
 * appointment offers fails. A block still offered books the new start time, but only while a pro
 * on the request still holds the appointment.
 */
package com.norrino.consumer.reschedule.view

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.Projects
import stubs.backend.long
import stubs.backend.obj
import stubs.backend.str

/** A reschedule link whose suggested time is still offered books it; where no suggested time works, or the time is no longer offered, it ends on the failure screen with a call-pro button. */
@RunWith(DeviceRunner::class)
class IbRescheduleTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * blockId picks the suggested time named by the link; srOid defaults to 7001 for the tests
     * that seed nothing.
     */
    private fun open(blockId: Long, srOid: Long = 7001): IbRescheduleActivity {
        signInDefaultConsumer()
        // The consumer is loaded and cached before the activity is built.
        ConsumerManager.getInstance().loadConsumerFromServer()
        await { ConsumerManager.getInstance().cachedConsumer }
        val sr = ServiceRequest().apply { serviceOId = srOid; entityId = 10001; taskOId = 40226; taskDescription = "Handyman Services" }
        return Robolectric.buildActivity(IbRescheduleActivity::class.java, IbRescheduleActivity.createIntent(app, sr, 3001, blockId)).setup().get()
    }

    /**
     * Waits until the call-now button is shown, which marks the failure screen, and only then
     * reads the subtitle.
     */
    private fun IbRescheduleActivity.subtitle() = await { findViewById<View>(R.id.call_now_button).takeIf { it.isShown } }
        .let { findViewById<TextView>(R.id.appointment_subtitle).text.toString() }

    @Test
    fun noTimesWorkShowsTheFailureWithACallButton() {
        // -1 is the block id for no suggested time working; the title then reads the unsuccessful
        // string.
        val screen = open(-1)
        assertEquals(app.getString(R.string.no_appt_times_work), screen.subtitle())
        assertEquals(app.getString(R.string.reschedule_unsuccessful), screen.findViewById<TextView>(R.id.appointment_title).text.toString())
    }

    @Test
    fun aTimeNoLongerOfferedFails() {
        // No appointment is seeded here, so block 4001 is not on offer.
        assertEquals(app.getString(R.string.reschedule_failed), open(4001).subtitle())
    }

    @Test
    fun aSuggestedTimeStillOfferedIsBooked() {
        // Seeds a request for task 40226 and returns its id; the next line reads that request's
        // matched pros.
        val srOid = ProjectsSeed.request(server, 40226)
        // The pro's appointment on the request, with the new time the pro suggested.
        Projects.request(server.store, srOid.toString())!!.getAsJsonArray("matchedServiceProviders").map { it.asJsonObject }.first { it.long("id") == 5102L }
            .add("appointment", obj("appointmentOID" to 3001, "serviceProviderId" to 5102, "consumerId" to 10001, "sequence" to 1))
        // Appointment 3001 keeps its old start and offers one unblocked suggested time, with id
        // 4002.
        server.store.put("appointments", 3001, obj("appointmentId" to 3001, "srOid" to srOid, "spId" to 5102, "startTime" to "2026-12-19T10:00:00Z",
            "suggestedAvailabilityDtos" to JsonArray().apply { add(obj("suggestedAvailabilityId" to 4002, "startDateTime" to "2026-12-21T14:00:00Z", "endDateTime" to "2026-12-21T16:00:00Z", "blocked" to false)) }))
        val screen = open(4002, srOid)
        // Polls until the title reads the rescheduled string.
        await { screen.findViewById<TextView>(R.id.appointment_title).text.toString().takeIf { it == app.getString(R.string.appointment_rescheduled) } }
        // The stored start time has moved to the start of the suggested time.
        assertEquals("2026-12-21T14:00:00Z", server.store.get("appointments", 3001)!!.str("startTime"))
    }

    @Test
    fun aLinkWhoseAppointmentIsNoLongerOnTheRequestFails() {
        val srOid = ProjectsSeed.request(server, 40226)
        // The suggested time is still offered, but no pro on the request holds appointment 3001 any more.
        server.store.put("appointments", 3001, obj("appointmentId" to 3001, "srOid" to srOid, "spId" to 5102, "startTime" to "2026-12-19T10:00:00Z",
            "suggestedAvailabilityDtos" to JsonArray().apply { add(obj("suggestedAvailabilityId" to 4002, "startDateTime" to "2026-12-21T14:00:00Z", "endDateTime" to "2026-12-21T16:00:00Z", "blocked" to false)) }))
        // Same appointment and offered block as before, but with no link from a pro on the
        // request, so the reschedule fails.
        assertEquals(app.getString(R.string.reschedule_failed), open(4002, srOid).subtitle())
        // The stored start time keeps its old value.
        assertEquals("2026-12-19T10:00:00Z", server.store.get("appointments", 3001)!!.str("startTime"))
    }
}
