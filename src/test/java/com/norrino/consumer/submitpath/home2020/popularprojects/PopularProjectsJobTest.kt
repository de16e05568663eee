/*
 * Covers two paths into a new project from popular projects. The first test opens the plumbing
 * category's popular-projects screen directly and expects find-pros to start the project
 * navigation with task 40160. The second test launches Home and scrolls its feed until a tile
 * reading "Handyman" is shown, then taps it. It enters a ZIP on the ZIP page and waits for the
 * interview step to show "Handyman Services". It finally checks the category recorded for the
 * project.
 */
package com.norrino.consumer.submitpath.home2020.popularprojects

import com.norrino.consumer.submitpath.tap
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
import androidx.navigation.Navigation
import com.norrino.consumer.utility.view.HATextInput
import java.time.Duration
import com.norrino.consumer.shownTexts
import com.norrino.consumer.waitUntil
import com.norrino.consumer.submitpath.findText
import com.norrino.consumer.splashscreen.launch
import com.norrino.consumer.splashscreen.nextScreen

/** A category's popular projects; "find pros" on one starts a new project for its task. */
@RunWith(DeviceRunner::class)
class PopularProjectsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * This is the poll interval for await and waitUntil in the Home test.
     */
    private val tick = Duration.ofMillis(100)

    @Test
    fun findProsOnAPopularProjectStartsItsProject() {
        val screen = Robolectric.buildActivity(HomePopularProjectsActivity2020::class.java, HomePopularProjectsActivity2020.createIntent(app,
            FixedPriceCategory(-15271, "Plumbing", R.drawable.ic_plumbing))).setup().get()
        val findPros = await { screen.findViewById<View>(R.id.find_pros_button) }
        // The expected title carries the category name in lower case.
        assertEquals("Popular plumbing projects", screen.findViewById<android.widget.TextView>(R.id.popular_projects_title).text.toString())
        tap(findPros)

        assertEquals(NewProjectNavigationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The project started for the tapped tile holds task id 40160.
        assertEquals(40160L, NewProjectManager.getInstance().project.taskID)
    }

    /** A popular-project tile on Home leads to the ZIP page, whose Next goes on to the project's questions. */
    @Test
    fun homePopularProjectGoesOnFromTheZip() {
        val home = launch().get()
        val feed = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.homeRedesignRecyclerView)
        // Each failed poll scrolls the feed down by 400 px and returns null, so the next poll sees
        // more tiles. findText matches only views that are shown.
        val tile = await(tick) { home.window.decorView.findText("Handyman") ?: null.also { feed.scrollBy(0, 400) } }
        var v: View? = tile
        // The found text view may not take clicks, so the loop walks up to the nearest ancestor
        // with a click listener. The !! fails the test if none is found.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        tap(v!!)
        val screen = nextScreen()
        val nav = Navigation.findNavController(screen, R.id.nav_host_fragment)
        // Polls until the ZIP entry step is the current destination.
        waitUntil(tick) { nav.currentDestination?.id == R.id.zipEntryFragment }
        // Sets the ZIP the Next button sends on.
        screen.findViewById<HATextInput>(R.id.zip_code_entry).text = "46280"
        tap(screen.findViewById<View>(R.id.zip_entry_next_button))

        // Waits both for the interview destination and for its content to show the task's text.
        waitUntil(tick) { nav.currentDestination?.id == R.id.scrollyInterviewFragment && screen.window.decorView.findText("Handyman Services") != null }
        // The recorded category oid is expected to be -15228.
        assertEquals(-15228L, NewProjectManager.getInstance().project.category.categoryOid)
    }
}
