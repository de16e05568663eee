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
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.launch
import com.norrino.consumer.splashscreen.nextScreen
import com.norrino.consumer.utility.managerfactory.ManagerFactory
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
        var v: View? = await(tick) { screen.window.decorView.findText(text) }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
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
        return submitFromInterview(screen, phone)
    }

    /** Answers the task's interview, enters the address and the contact step ([phone]) and submits. */
    private fun submitFromInterview(screen: Activity, phone: String): Activity {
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

    /** Issue 20.1: a signed-in consumer whose ZIP is known taps a Home category: the ZIP page is skipped and the category's tree asks for the task. */
    @Test
    fun homeCategoryWithAKnownZipGoesOnToItsTree() {
        signInDefaultConsumer()
        ConsumerManager.getInstance().loadConsumerFromServer()
        await { ConsumerManager.getInstance().cachedConsumer }
        tap(launch().get(), "Plumbing")

        val screen = nextScreen()
        reach(screen, R.id.scrollyInterviewFragment)
        assertEquals("46280", NewProjectManager.getInstance().project.postalCode)
    }

    /** Issue 20.3: a new consumer's request from the launcher (Home category, ZIP, task, interview, contact) signs them in with its pros and project. */
    @Test
    fun newConsumersRequestSignsThemInWithItsProsAndProject() {
        tap(launch().get(), "Plumbing")
        val screen = nextScreen()
        reach(screen, R.id.zipEntryFragment)
        type(screen, R.id.zip_code_entry, "46280")
        screen.findViewById<View>(R.id.zip_entry_next_button).performClick()
        reach(screen, R.id.scrollyInterviewFragment)
        tap(screen, "Fix a Leaking Faucet")
        submitFromInterview(screen, "3172629000")

        val sr = await(tick) { server.store.all("serviceRequests").singleOrNull() }
        val signedIn = await(tick) { ManagerFactory.getInstance().authenticationRepository.cachedAuthEntity }
        assertEquals(listOf(sr.get("consumerID").asLong, AuthenticationType.ENTITY_HASH), listOf(signedIn.entityId, signedIn.authenticationType))
        val pros = nextScreen()
        waitUntil(tick) { "Northside Handyman Co" in shownTexts(pros.window.decorView) }

        val projects = Robolectric.buildActivity(BottomNavActivity::class.java, BottomNavActivity.createIntent(app,
            BottomNavigationView2020.State.PROJECTS, MyProjectsFragment.createArguments(true))).setup().get()
        waitUntil(tick) { projects.window.decorView.findText("Fix a Leaking Faucet") != null }
    }
}
