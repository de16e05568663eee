/*
 * Opens StartPageActivity on its all-categories intent, waits for a category heading, then taps a
 * task and checks that NewProjectNavigationActivity starts with that task on the shared
 * NewProjectManager project.
 */
package com.norrino.consumer.submitpath.startpage

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.clickText
import com.norrino.consumer.submitpath.findText
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.norrino.consumer.waitUntil
import java.time.Duration

/** The "all categories" page lists the categories and their tasks; a tapped task starts a project. */
@RunWith(DeviceRunner::class)
class StartPageJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun tappedTaskStartsProject() {
        val intent = StartPageActivity.createLaunchAllCategoriesIntent(app, false, null)
        val root = Robolectric.buildActivity(StartPageActivity::class.java, intent).setup().get().window.decorView
        // The heading shows the list has loaded before the task under it is clicked.
        waitUntil(Duration.ofMillis(20)) { root.findText("Additions & Remodels") != null }

        root.clickText("Kitchen Remodel")

        // peek leaves the intent queued for the assertion below.
        waitUntil(Duration.ofMillis(20)) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(NewProjectNavigationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // "Kitchen Remodel" maps to task 40131, as in the search test.
        assertEquals(40131L, NewProjectManager.getInstance().project.categoryChild.oid)
    }
}
