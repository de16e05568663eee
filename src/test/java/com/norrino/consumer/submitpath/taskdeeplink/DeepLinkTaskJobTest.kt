/*
 * Opens DeepLinkTaskLauncherActivity with a VIEW intent on a task link. A known task id starts the
 * new-project flow with the task and postal code from the link; an unknown id leads to
 * BottomNavActivity.
 */
package com.norrino.consumer.submitpath.taskdeeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.norrino.consumer.waitUntil
import java.time.Duration

/** A web task link opens the new project flow for its task; a link to an unknown task leads home. */
@RunWith(DeviceRunner::class)
class DeepLinkTaskJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * setClass makes the VIEW intent explicit, so it reaches the launcher under test without
     * intent resolution.
     */
    private fun open(link: String) = Robolectric.buildActivity(DeepLinkTaskLauncherActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, DeepLinkTaskLauncherActivity::class.java)).setup()

    @Test
    fun taskLinkStartsProjectForTask() {
        // The task id and postalCode come from the link: ".40160.html?postalCode=46280" must give
        // categoryChild oid 40160 and postal code "46280".
        open("https://www.consumer.example/task.fix-a-leaking-faucet.40160.html?postalCode=46280&entry_point_id=77")

        waitUntil(Duration.ofMillis(20)) { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(NewProjectNavigationActivity::class.java.name, next.component!!.className)
        val project = NewProjectManager.getInstance().project
        assertEquals(40160L, project.categoryChild.oid)
        // The name comes from the task data, not the link's slug.
        assertEquals("Fix a Leaking Faucet", project.categoryChild.name)
        assertEquals("46280", project.postalCode)
    }

    @Test
    fun unknownTaskLeadsHome() {
        // Id 999999 matches no task, so no project flow starts.
        open("https://www.consumer.example/task.nothing.999999.html")

        waitUntil(Duration.ofMillis(20)) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(BottomNavActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
