/*
 * Builds CategorySearchActivity, types a query without submitting, and taps a result. A task
 * result starts NewProjectNavigationActivity with the task set as the project's categoryChild. A
 * category result sets the project's category, and after a ZIP the flow lists that category's
 * tasks.
 */
package com.norrino.consumer.submitpath.search

import com.norrino.consumer.submitpath.tap
import android.app.Application
import androidx.appcompat.widget.SearchView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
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
import android.view.View
import com.norrino.consumer.await
import com.norrino.consumer.utility.view.HATextInput
import com.norrino.consumer.splashscreen.nextScreen
import com.norrino.consumer.waitUntil
import java.time.Duration

/** Type a task into the search box, see the matching tasks, tap one and start a project for it. */
@RunWith(DeviceRunner::class)
class CategorySearchJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun typedQueryListsTasksAndTapStartsProject() {
        val screen = Robolectric.buildActivity(CategorySearchActivity::class.java, CategorySearchActivity.createIntent(app)).setup().get()
        // submit is false, so the list comes from typing alone, as the box does while the user
        // types.
        screen.findViewById<SearchView>(R.id.search_view).setQuery("remodel", false)
        val root = screen.window.decorView
        // Polls on a 20 ms step until both "remodel" tasks are listed.
        waitUntil(Duration.ofMillis(20)) { root.findText("Kitchen Remodel") != null && root.findText("Bathroom Remodel") != null }

        root.clickText("Kitchen Remodel")

        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        waitUntil(Duration.ofMillis(20)) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(NewProjectNavigationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // "Kitchen Remodel" is expected to become task 40131 on the shared NewProjectManager
        // project.
        assertEquals(40131L, NewProjectManager.getInstance().project.categoryChild.oid)
    }

    /** A category chosen from the search ("Electrical") starts a project of that category, which asks for its task. */
    @Test
    fun chosenCategoryStartsItsProject() {
        val screen = Robolectric.buildActivity(CategorySearchActivity::class.java, CategorySearchActivity.createIntent(app)).setup().get()
        screen.findViewById<SearchView>(R.id.search_view).setQuery("electric", false)
        val root = screen.window.decorView
        waitUntil(Duration.ofMillis(20)) { root.findText("Electrical") != null }

        root.clickText("Electrical")

        val project = nextScreen()
        // "Electrical" sets the project's category to -15274, not a task.
        assertEquals(-15274L, NewProjectManager.getInstance().project.category?.categoryOid)
        // The ZIP field may not be inflated or shown yet, hence the ?. and takeIf inside await.
        val zip = await(Duration.ofMillis(100)) { project.findViewById<HATextInput>(R.id.zip_code_entry)?.takeIf { it.isShown } }
        zip.text = "46280"
        tap(project.findViewById<View>(R.id.zip_entry_next_button))
        // After ZIP 46280 the category's tasks are offered, among them "Minor Electrical".
        waitUntil(Duration.ofMillis(100)) { project.window.decorView.findText("Minor Electrical") != null }
    }
}
