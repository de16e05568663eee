package com.norrino.consumer.projectsredesign.view

import android.app.Application
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.handy.view.HandyProjectQuestionsActivity
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.tap
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A booked project's details show its service, its loading spinner gone once the project came; notes for the pro added from there. */
@RunWith(DeviceRunner::class)
class BookNowProjectDetailsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun showsBookedProject() {
        signInDefaultConsumer()
        val srOid = ProjectsSeed.request(server, 61240)
        ProjectsSeed.book(server, srOid)
        val activity = Robolectric.buildActivity(BookNowProjectDetailsActivity::class.java, BookNowProjectDetailsActivity.newIntent(app,
            ProjectDetailsDeepLink.Builder().srOid(srOid).buildDeepLink())).setup().get()
        await { "One-time Cleaning".takeIf { it in shownTexts(activity.window.decorView) } }
        await { activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).takeUnless { it.isRefreshing } }
        // With no pro on the booking yet, its pro section says so.
        await { true.takeIf { app.getString(R.string.combined_results_no_pro_assigned) in shownTexts(activity.window.decorView) } }
        // With no notes yet, "Add notes" stands below the section's heading and opens the questions for the pro.
        // Tapped once the details' "photos saved" toast (the survey comes in twice: cached, then fetched) has timed out.
        await(Duration.ofMillis(500)) { activity.findViewById<View>(R.id.add_notes_button)?.takeIf { it.isShown }?.let { runCatching { tap(it) }.getOrNull() } }
        assertEquals(HandyProjectQuestionsActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }

    @Test
    fun aBookedProjectsStatusStepsHaveRoomOnThePage() {
        signInDefaultConsumer()
        val srOid = ProjectsSeed.request(server, 61240)
        ProjectsSeed.book(server, srOid)
        val activity = Robolectric.buildActivity(BookNowProjectDetailsActivity::class.java, BookNowProjectDetailsActivity.newIntent(app,
            ProjectDetailsDeepLink.Builder().srOid(srOid).buildDeepLink())).setup().get()
        // The booking's steps (booked, on the way, started, done) are drawn in a row under the status: the row is shown and has height.
        await(Duration.ofMillis(100)) { activity.findViewById<View>(R.id.statusStepView)?.takeIf { it.isShown && it.height > 0 } }
    }
}
