/*
 * Opens the seasonal reminders screen for a chosen month through its createIntent factory, with
 * the DeviceRunner backend behind it. It waits for the pager to settle, checks the layout and
 * toolbar title, then taps "Find a pro". It then reads both the started activity and the project
 * that NewProjectManager now holds.
 */
package com.norrino.consumer.seasonalreminders

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The month pager lands on the chosen month; "Find a pro" starts a project in that month's category. */
@RunWith(DeviceRunner::class)
class SeasonalRemindersTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The backend replacement is shared through DeviceRunner.Device and stopped after each test.
     */
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun findAProStartsAProjectInTheMonthsCategory() {
        // The screen is created for argument 2, and the assertions below expect pager item 3 with
        // March's content title.
        val screen = Robolectric.buildActivity(SeasonalRemindersActivity::class.java,
            SeasonalRemindersActivity.createIntent(app, 2)).setup().get()
        // The pager's position is waited for rather than read at once, because it may not be on
        // the chosen page right after setup.
        waitUntil { screen.viewPager.currentItem == 3 }
        assertEquals(3, screen.viewPager.currentItem)
        // The month's page has room above the button's place.
        assertTrue(screen.viewPager.height > 0)
        // The toolbar's header shows the screen's title.
        assertEquals(app.getString(R.string.navigation_title_seasonal_reminders), screen.findViewById<TextView>(R.id.tv_header).text.toString())

        screen.findViewById<View>(R.id.btn_find_a_pro).performClick()

        // Reads the intent the click started from the application's shadow; the !! fails the test
        // if that intent has no component.
        assertEquals(NewProjectNavigationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val category = NewProjectManager.getInstance(app).project.category
        // The category is read from the shared NewProjectManager singleton, which the click filled
        // before starting the new-project screen.
        assertEquals(-15011L, category.categoryOid)
        assertEquals(app.getString(R.string.seasonal_reminder_march_content_title), category.name)
    }
}
