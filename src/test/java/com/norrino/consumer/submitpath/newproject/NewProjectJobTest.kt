package com.norrino.consumer.submitpath.newproject

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.shownTexts
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.findText
import com.norrino.consumer.utility.view.HATextInput
import com.norrino.consumer.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.time.Duration

/** The new-project path (B2: a category project picks its task from the category tree). */
@RunWith(DeviceRunner::class)
class NewProjectJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /** The main looper's clock step while waiting (answers register 100 ms after a tap; screens animate). */
    private val tick = Duration.ofMillis(100)

    private fun reach(screen: Activity, id: Int) {
        val nav = Navigation.findNavController(screen, R.id.nav_host_fragment)
        try { waitUntil(tick) { nav.currentDestination?.id == id } }
        catch (e: IllegalStateException) { throw AssertionError("at ${nav.currentDestination?.label}: ${shownTexts(screen.window.decorView)}") }
    }

    private fun tap(screen: Activity, text: String) {
        var v: View? = await(tick) { screen.window.decorView.findText(text) }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    private fun type(screen: Activity, id: Int, text: String) {
        screen.findViewById<HATextInput>(id).text = text
    }

    /** B2: a category project picks its task from the category tree after the ZIP, then asks the task's interview. */
    @Test
    fun categoryProjectPicksTaskFromTreeThenInterview() {
        NewProjectManager.getInstance().initializeNewProject().category = Category().apply { categoryOid = -15271L; name = "Plumbing" }
        val screen = Robolectric.buildActivity(NewProjectNavigationActivity::class.java, NewProjectNavigationActivity.createIntent(app)).setup().get()
        reach(screen, R.id.zipEntryFragment)
        type(screen, R.id.zip_code_entry, "46280")
        screen.findViewById<View>(R.id.zip_entry_next_button).performClick()

        reach(screen, R.id.scrollyInterviewFragment)
        tap(screen, "Fix a Leaking Faucet")

        reach(screen, R.id.interviewFragment)
        assertEquals(40160L, NewProjectManager.getInstance().project.taskID)
    }
}
