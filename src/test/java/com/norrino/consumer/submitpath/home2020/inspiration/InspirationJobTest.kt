/*
 * Opens the inspiration screen with one card built in the test, holding a single fixed-price task,
 * and checks that task's see-my-price button. A ZIP is saved to the preferences before the screen
 * opens. Tapping the button should start the new-project navigation activity. NewProjectManager
 * should then hold the task's id and that saved ZIP.
 */
package com.norrino.consumer.submitpath.home2020.inspiration

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** An inspiration card's screen lists its projects; "see my price" on one starts its project with the saved ZIP. */
@RunWith(DeviceRunner::class)
class InspirationJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun seeMyPriceStartsTheTasksProject() {
        // commit writes synchronously, so the ZIP is stored before the screen opens. The asserted
        // postal code shows the app reads this file and key.
        app.getSharedPreferences("HugeFixedPriceZip", Context.MODE_PRIVATE).edit().putString("ZIP_KEY", "46280").commit()
        // The card carries only one task, so the screen shows a single see-my-price button.
        val item = InspirationItem2020("5 projects for new homeowners", "Settle in.", R.drawable.get_inspired_card_curb_appeal,
            R.drawable.get_inspired_background_curb_appeal, listOf(FixedPriceTask(40160, "Fix a Leaking Faucet")))
        val screen = Robolectric.buildActivity(HomeInspirationActivity2020::class.java,
            HomeInspirationActivity2020.createIntent(app).putExtra("INSPIRATION_ITEM", item)).setup().get()

        // The task's button says what it does.
        assertEquals(app.getString(R.string.see_my_price), await { screen.findViewById<android.widget.TextView>(R.id.see_my_price_button) }.text.toString())
        // tap checks that the button is shown, has room on screen and is not covered, then clicks
        // it.
        tap(await { screen.findViewById<View>(R.id.see_my_price_button) })

        assertEquals(NewProjectNavigationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(40160L, NewProjectManager.getInstance().project.taskID)
        assertEquals("46280", NewProjectManager.getInstance().project.postalCode)
    }
}
