/*
 * Tests the onboarding welcome dialog on Home. `pick` turns the welcome-screen app property on in
 * the stub backend, and syncs properties before building the bottom navigation screen. It then
 * waits for Home and its dialog, pages past the welcome step, taps a choice and waits for the
 * expected activity to start. The tests then check where each choice leads.
 */
package com.norrino.consumer.onboarding

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.AppProp
import com.norrino.consumer.await
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.home.HomeFragment
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.startpage.StartPageActivity
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.appproperty.AppPropertyManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** With the welcome screen served on, Home shows the welcome dialog; a first project or all categories follow. */
@RunWith(DeviceRunner::class)
class WelcomeDialogJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /** Opens Home with the welcome screen on, steps past the welcome page, taps [id] on the start-a-project page and waits for [screen]. */
    private fun pick(id: Int, screen: Class<*>) {
        // Appends the welcome-screen property with value "true" to the backend's served property
        // list.
        server.store.data.getAsJsonArray("appProperties").add(JsonObject().apply {
            addProperty("componentName", AppProp.ANGI_WELCOME_SCREEN.compName)
            addProperty("propertyName", AppProp.ANGI_WELCOME_SCREEN.key)
            add("propertyValuesList", JsonArray().apply { add("true") })
        })
        // Blocks until properties are fetched, so Home reads the new value when it is built next.
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
        val bottomNav = Robolectric.buildActivity(BottomNavActivity::class.java,
            BottomNavActivity.createIntent(app, BottomNavigationView2020.State.HOME)).setup().get()
        // Home is placed in the content frame asynchronously, so the test polls for it.
        val home = await { bottomNav.supportFragmentManager.findFragmentById(R.id.content_frame) as? HomeFragment }
        // The dialog is a child fragment of Home, found by its tag.
        val dialog = await { home.childFragmentManager.findFragmentByTag(OnboardingDialogFragment.TAG) as? OnboardingDialogFragment }
        // The first page only has a next button, which leads to the start-a-project page.
        tap(await { dialog.view?.findViewById<View>(R.id.onboarding_screen_next_button) })
        tap(await { dialog.view?.findViewById<View>(id) })
        // Pops started activities one by one until one names `screen`; the sequence ends at the
        // first null, so an empty queue makes the poll try again.
        await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name } }
    }

    @Test
    fun aCategoryStartsANewProject() {
        pick(R.id.category1, NewProjectNavigationActivity::class.java)
        // The first category tile sets the new project's category before the new-project flow
        // opens.
        assertEquals("Additions & Remodels", ManagerFactory.getInstance().newProjectManager.project.category?.name)
    }

    @Test
    fun viewAllOpensAllCategories() {
        pick(R.id.view_all, StartPageActivity::class.java)
    }
}
