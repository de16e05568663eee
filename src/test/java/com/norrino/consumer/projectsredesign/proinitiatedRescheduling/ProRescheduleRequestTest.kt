/*
 * Seeds and books a request with ProjectsSeed, adds a pro-made reschedule request to the stored
 * booking, then opens BookNowProjectDetailsActivity from a deep link that asks for the pro
 * reschedule view. It waits for ProInitiatedReschedulingFragment, checks that the new time has
 * room in the window, taps accept and polls the store until the booking records the acceptance.
 */
package com.norrino.consumer.projectsredesign.proinitiatedRescheduling

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.projectsredesign.PBEntryPoint
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.view.BookNowProjectDetailsActivity
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.tap
import com.norrino.consumer.utility.view.SpinnerButton
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.obj
import java.time.Duration

/** The pro's request to move a booked visit, opened from its link, accepted. */
@RunWith(DeviceRunner::class)
class ProRescheduleRequestTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun acceptsTheProsNewTime() {
        signInDefaultConsumer()
        val srOid = ProjectsSeed.request(server, 61240)
        ProjectsSeed.book(server, srOid)
        // The new start is two days after the run's own date at 14:00, so it always lies ahead of
        // the test.
        server.store.get("bookings", srOid)!!.add("bookingRescheduleRequest", obj("id" to 5, "requestedBy" to "pro",
            "newStartDateTime" to java.time.LocalDate.now().plusDays(2).toString() + " 14:00:00", "reasonMessage" to "My van broke down"))
        // The deep link carries showProReschedule with the DeepLink entry point, as opening from
        // the request's link would.
        val activity = Robolectric.buildActivity(BookNowProjectDetailsActivity::class.java, BookNowProjectDetailsActivity.newIntent(app,
            ProjectDetailsDeepLink.Builder().srOid(srOid).showProReschedule(true, PBEntryPoint.DeepLink).buildDeepLink())).setup().get()
        // Only a fragment whose view exists counts, since the next step reads views from it.
        val pir = await { activity.supportFragmentManager.fragments.firstOrNull { it is ProInitiatedReschedulingFragment && it.view != null } }
        // The new time the pro asks for is shown on the page: it and the views holding it have room, inside the window.
        await(Duration.ofMillis(100)) { pir.requireView().findViewById<TextView>(R.id.pir_new_time).takeIf { time -> time.text.isNotEmpty() &&
            generateSequence<View>(time) { it.parent as? View }.all { it.height > 0 } && IntArray(2).also(time::getLocationInWindow)[1] + time.height <= time.rootView.height } }
        tap(pir.requireView().findViewById<SpinnerButton>(R.id.accept_new_time_button))
        // takeIf turns a false accept into null, so await keeps polling until the booking's
        // rescheduleRequest says accepted.
        await { server.store.get("bookings", srOid)!!.getAsJsonObject("rescheduleRequest")?.get("accept")?.asBoolean?.takeIf { it } }
    }
}
