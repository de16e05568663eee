/*
 * Opens the start page with its all-categories intent, taps the search bar's click interceptor,
 * and reads the next activity Robolectric recorded as started. Nothing is really launched: the
 * shadow application only records the intent, and the test checks that it names the category
 * search screen.
 */
package com.norrino.consumer.common

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.search.CategorySearchActivity
import com.norrino.consumer.submitpath.startpage.StartPageActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The start page's search bar takes the tap and opens the category search, where the same bar takes the query (CategorySearchJobTest). */
@RunWith(DeviceRunner::class)
class SearchBarTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun startPageSearchBarOpensCategorySearch() {
        val intent = StartPageActivity.createLaunchAllCategoriesIntent(app, false, null)
        val screen = Robolectric.buildActivity(StartPageActivity::class.java, intent).setup().get()
        // The interceptor is looked up inside the search view, so a view with the same id
        // elsewhere on the page cannot be picked.
        val interceptor = screen.findViewById<View>(R.id.search).findViewById<View>(R.id.search_click_interceptor)

        assertEquals(View.VISIBLE, interceptor.visibility)
        interceptor.performClick()

        // nextStartedActivity takes the recorded intent off the shadow's list; its component class
        // name identifies the target screen.
        assertEquals(CategorySearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
