/*
 * Drives the legacy home search screen and the category search results screen against the stub
 * backend held by DeviceRunner.Device.backend. The first test types a keyword into the search view
 * and waits for the matching task line. It clicks that line and checks two things: which activity
 * was started and which category child was left on the shared NewProjectManager project. The
 * second test opens the results screen directly, with the keyword carried in its intent, and waits
 * for the task's title.
 */
package com.norrino.consumer.submitpath.home2020.search

import android.app.Application
import androidx.appcompat.widget.SearchView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.NewProjectCategorySearchResultsActivity
import com.norrino.consumer.submitpath.clickText
import com.norrino.consumer.submitpath.findText
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The legacy keyword search lists the matching tasks; choosing one starts its project. */
@RunWith(DeviceRunner::class)
class HomeSearchJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    /**
     * Runs after every test, so the stub backend never stays running into the next test.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun keywordListsTaskThatStartsItsProject() {
        val screen = Robolectric.buildActivity(HomeSearchActivity2020::class.java, HomeSearchActivity2020.createIntent(app)).setup().get()
        // Passing false only sets the text without submitting, so the test relies on the results
        // list filling from the typed text alone.
        screen.findViewById<SearchView>(R.id.home_search_view).setQuery("faucet", false)

        val list = screen.findViewById<android.view.View>(R.id.search_results_list)
        // The matches come from the stub backend, so the text is awaited before the click that
        // needs it.
        await(Duration.ofMillis(100)) { list.findText("Get matched with pros for fix a leaking faucet.") }
        list.clickText("Get matched with pros for fix a leaking faucet.")

        // Robolectric's nextStartedActivity takes the next intent from the queue of activities the
        // app started.
        assertEquals(NewProjectNavigationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Besides starting the next activity, the click stores the chosen task as the category
        // child of the singleton project, and its oid must equal 40160.
        assertEquals(40160L, NewProjectManager.getInstance().project.categoryChild.oid)
    }

    /** The search results screen that a keyword opens lists the matching tasks. */
    @Test
    fun searchResultsScreenListsTheMatchingTasks() {
        val screen = Robolectric.buildActivity(NewProjectCategorySearchResultsActivity::class.java,
            NewProjectCategorySearchResultsActivity.createIntent(app, "faucet")).setup().get()

        await(Duration.ofMillis(100)) { screen.window.decorView.findText("Fix a Leaking Faucet") }
    }
}
