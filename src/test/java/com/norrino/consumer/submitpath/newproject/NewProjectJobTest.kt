package com.norrino.consumer.submitpath.newproject

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.clickText
import com.norrino.consumer.submitpath.findText
import com.norrino.consumer.submitpath.waitUntil
import com.norrino.consumer.utility.view.HATextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** B1: describe a task's project (zip, interview, address, contact), submit it as a service request, see the next step. */
@RunWith(DeviceRunner::class)
class NewProjectJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    private fun open() = Robolectric.buildActivity(NewProjectNavigationActivity::class.java,
        NewProjectNavigationActivity.createIntent(app, 40160L, "Fix a Leaking Faucet")).setup().get()

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits for the nav destination [id]; on a miss, fails with the destination reached and the texts shown. */
    private fun reach(screen: android.app.Activity, id: Int) {
        val nav = Navigation.findNavController(screen, R.id.nav_host_fragment)
        assertTrue("at ${nav.currentDestination?.label}: ${texts(screen.window.decorView)}", waitUntil { nav.currentDestination?.id == id })
    }

    private fun type(screen: android.app.Activity, id: Int, text: String) {
        screen.findViewById<HATextInput>(id).text = text
    }

    @Test
    fun taskProjectIsSubmittedFromZipThroughContact() {
        val screen = open()
        reach(screen, R.id.zipEntryFragment)
        type(screen, R.id.zip_code_entry, "46280")
        screen.findViewById<View>(R.id.zip_entry_next_button).performClick()

        reach(screen, R.id.interviewFragment)
        assertTrue(waitUntil { screen.window.decorView.findText("Within 1 week") != null })
        screen.window.decorView.clickText("Within 1 week")
        assertTrue(waitUntil { screen.window.decorView.findText("My home") != null })
        screen.window.decorView.clickText("My home")

        reach(screen, R.id.addressFragment)
        type(screen, R.id.street_address_ti, "12 Main St")
        type(screen, R.id.city_ti, "Indianapolis")
        type(screen, R.id.zip_ti, "46280")
        screen.findViewById<View>(R.id.address_next_button).performClick()

        reach(screen, R.id.contactFragment)
        type(screen, R.id.contact_info_first_name_ti, "Jo")
        type(screen, R.id.contact_info_last_name_ti, "Doe")
        type(screen, R.id.contact_info_phone_number_ti, "3175550100")
        type(screen, R.id.contact_info_email_ti, "jo.doe@example.com")
        screen.findViewById<View>(R.id.contact_info_view_pros_button).performClick()

        assertTrue("no request: ${texts(screen.window.decorView)}", waitUntil { server.store.all("serviceRequests").isNotEmpty() })
        val sr = server.store.all("serviceRequests").single()
        assertEquals(40160L, sr.get("taskOId").asLong)
        assertEquals("46280", sr.get("conZip").asString)
        assertTrue(sr.get("questionsAndAnswers").toString().contains("{\"question\":\"1001\",\"answer\":\"1\"}"))
        val next = waitUntil { shadowOf(app).peekNextStartedActivity() != null ||
            Navigation.findNavController(screen, R.id.nav_host_fragment).currentDestination?.id == R.id.combinedMatchResultsFragment }
        println("B1 next: ${shadowOf(app).peekNextStartedActivity()?.component} ${Navigation.findNavController(screen, R.id.nav_host_fragment).currentDestination?.label}")
        assertTrue(next)
    }

    /** B2: a category project answers the category's task tree (scrolly) after the zip, then the task's interview. */
    @Test
    fun categoryProjectPicksTaskFromTreeThenInterview() {
        NewProjectManager.getInstance().initializeNewProject().category = Category().apply { categoryOid = -15271L; name = "Plumbing" }
        val screen = Robolectric.buildActivity(NewProjectNavigationActivity::class.java, NewProjectNavigationActivity.createIntent(app)).setup().get()
        reach(screen, R.id.zipEntryFragment)
        type(screen, R.id.zip_code_entry, "46280")
        screen.findViewById<View>(R.id.zip_entry_next_button).performClick()

        reach(screen, R.id.scrollyInterviewFragment)
        assertTrue(waitUntil { screen.window.decorView.findText("Fix a Leaking Faucet") != null })
        screen.window.decorView.clickText("Fix a Leaking Faucet")

        reach(screen, R.id.interviewFragment)
        assertEquals(40160L, NewProjectManager.getInstance().project.taskID)
    }

    @Test
    fun unknownZipShowsError() {
        val screen = open()
        val nav = Navigation.findNavController(screen, R.id.nav_host_fragment)
        assertTrue(waitUntil { screen.findViewById<View>(R.id.zip_code_entry) != null })
        screen.findViewById<HATextInput>(R.id.zip_code_entry).text = "99999"
        screen.findViewById<View>(R.id.zip_entry_next_button).performClick()

        assertTrue(waitUntil { texts(screen.window.decorView).contains(app.getString(R.string.zip_code_invalid)) })
        assertEquals(R.id.zipEntryFragment, nav.currentDestination?.id)
    }
}
