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
import com.norrino.consumer.submitpath.tap
import com.norrino.consumer.utility.view.HATextInput
import com.norrino.consumer.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.time.Duration

/** The new-project path (B1: a task's project from ZIP to submit; B4: its phone cured; B2: a category project picks its task from the category tree). */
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
        val shown = await(tick) { screen.window.decorView.findText(text) }
        var v: View? = shown
        while (v != null && !v.isClickable) v = v.parent as? View
        com.norrino.consumer.submitpath.tap(v!!, shown)
    }

    private fun type(screen: Activity, id: Int, text: String) {
        screen.findViewById<HATextInput>(id).text = text
    }

    /** Enters a task's project from the ZIP through the contact step ([phone]) and submits it. */
    private fun submitTaskProject(phone: String): Activity {
        val screen = Robolectric.buildActivity(NewProjectNavigationActivity::class.java,
            NewProjectNavigationActivity.createIntent(app, 40160L, "Fix a Leaking Faucet")).setup().get()
        reach(screen, R.id.zipEntryFragment)
        type(screen, R.id.zip_code_entry, "46280")
        screen.findViewById<View>(R.id.zip_entry_next_button).performClick()

        reach(screen, R.id.interviewFragment)
        tap(screen, "Within 1 week")
        tap(screen, "My home")
        reach(screen, R.id.addressFragment)
        type(screen, R.id.street_address_ti, "12 Main St")
        type(screen, R.id.city_ti, "Indianapolis")
        type(screen, R.id.zip_ti, "46280")
        tap(screen.findViewById(R.id.address_next_button))

        reach(screen, R.id.contactFragment)
        type(screen, R.id.contact_info_first_name_ti, "Jo")
        type(screen, R.id.contact_info_last_name_ti, "Doe")
        type(screen, R.id.contact_info_phone_number_ti, phone)
        type(screen, R.id.contact_info_email_ti, "jo.doe@example.com")
        tap(screen.findViewById(R.id.contact_info_view_pros_button))
        return screen
    }

    /** B1: a task's project: ZIP, interview, address and contact, then submitted as a service request. */
    @Test
    fun taskProjectIsSubmittedFromZipThroughContact() {
        submitTaskProject("3172629000")

        val sr = await(tick) { server.store.all("serviceRequests").singleOrNull() }
        assertEquals(40160L, sr.get("taskOId").asLong)
        assertEquals("46280", sr.get("conZip").asString)
    }

    /** B4: a phone the backend finds not in service leads to the cure screen; the corrected number resubmits the request. */
    @Test
    fun phoneNotInServiceIsCuredAndResubmitted() {
        val screen = submitTaskProject("3172620199")

        reach(screen, R.id.cureFragment)
        type(screen, R.id.contact_info_phone_number_ti, "3172629000")
        tap(screen.findViewById(R.id.cure_confirm_phone_number_button))

        await(tick) { server.store.all("serviceRequests").single().takeIf { it.get("phoneInvalid").asBoolean.not() } }
        assertEquals("3172629000", server.store.all("serviceRequests").single().get("conDayTimePhone").asString.filter(Char::isDigit))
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
