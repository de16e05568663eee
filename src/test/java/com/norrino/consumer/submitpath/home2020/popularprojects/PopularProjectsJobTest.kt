package com.norrino.consumer.submitpath.home2020.popularprojects

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A3: a category's popular projects; "find pros" on one starts a new project for its task. */
@RunWith(DeviceRunner::class)
class PopularProjectsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun findProsOnAPopularProjectStartsItsProject() {
        val screen = Robolectric.buildActivity(HomePopularProjectsActivity2020::class.java, HomePopularProjectsActivity2020.createIntent(app,
            FixedPriceCategory(-15271, "Plumbing", R.drawable.ic_plumbing))).setup().get()
        val findPros = await { screen.findViewById<View>(R.id.find_pros_button) }
        assertEquals("Popular plumbing projects", screen.findViewById<android.widget.TextView>(R.id.popular_projects_title).text.toString())
        findPros.performClick()

        assertEquals(NewProjectNavigationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(40160L, NewProjectManager.getInstance().project.taskID)
    }
}
