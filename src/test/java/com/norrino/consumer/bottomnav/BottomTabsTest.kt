/*
 * Drives BottomNavActivity under DeviceRunner to check tab switching, rotation, the tabs shown at
 * launch, and links routed by the launcher. A tab tap starts a new BottomNavActivity intent
 * instead of swapping the fragment in place. The tap helper therefore takes the started intent and
 * feeds it to the same controller with newIntent, and the test then waits for the content frame's
 * fragment to change. The start helper launches Home and follows it to the BottomNavActivity it
 * starts, so the link tests go through the launcher's routing.
 */
package com.norrino.consumer.bottomnav

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.home.HomeFragment
import com.norrino.consumer.more.MoreFragment
import com.norrino.consumer.myprojects.MyProjectsActivity
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.splashscreen.Home
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The bottom tabs switch the shown tab (Home, More) and open the projects screen; the Inbox and My Pros tabs show from the start; a tap on the shown tab does nothing; the links the tabs handle themselves (/account, obridex://srpath/start). */
@RunWith(DeviceRunner::class)
class BottomTabsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The DeviceRunner device's backend; stop shuts it down after each test.
     */
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun tabsSwitchTheShownTab() {
        val controller = Robolectric.buildActivity(BottomNavActivity::class.java,
            BottomNavActivity.createIntent(app, BottomNavigationView2020.State.HOME)).setup()
        val screen = controller.get()
        val nav = screen.findViewById<BottomNavigationView2020>(R.id.bottom_nav)
        // The fragment in content_frame is the tab being shown.
        fun shown() = screen.supportFragmentManager.findFragmentById(R.id.content_frame)
        fun tap(id: Int) {
            // Drains intents started earlier, so the await below sees only the one this tap
            // starts.
            while (shadowOf(app).nextStartedActivity != null) Unit
            com.norrino.consumer.submitpath.tap(screen.findViewById(id))
            val next = await { shadowOf(app).nextStartedActivity }
            // Only an intent for BottomNavActivity is fed back to the controller; any other intent
            // is left as it is.
            if (next.component?.className == BottomNavActivity::class.java.name) controller.newIntent(next)
        }
        await { shown() as? HomeFragment }

        while (shadowOf(app).nextStartedActivity != null) Unit
        // Tapping the tab already shown starts nothing, so the next check finds no started
        // activity.
        screen.findViewById<View>(R.id.bottom_nav_home_button).performClick()
        assertNull(shadowOf(app).nextStartedActivity)

        tap(R.id.bottom_nav_more_button)
        await { shown() as? MoreFragment }
        assertEquals(BottomNavigationView2020.State.MORE, nav.getSelectedState())

        tap(R.id.bottom_nav_home_button)
        await { shown() as? HomeFragment }
        assertEquals(BottomNavigationView2020.State.HOME, nav.getSelectedState())

        screen.findViewById<View>(R.id.bottom_nav_projects_button).performClick()
        // Projects starts MyProjectsActivity instead of showing a fragment in the frame.
        assertEquals(MyProjectsActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }

    /** The tab chosen after the start stays shown and chosen when the screen is made again (a rotation): the start's own tab is not opened again. */
    @Test
    fun rotationKeepsTheChosenTab() {
        val controller = Robolectric.buildActivity(BottomNavActivity::class.java,
            BottomNavActivity.createIntent(app, BottomNavigationView2020.State.HOME)).setup()
        fun shown() = controller.get().supportFragmentManager.findFragmentById(R.id.content_frame)
        await { shown() as? HomeFragment }
        // Picks MORE after the start, the same way the tap helper hands over a tab intent.
        controller.newIntent(BottomNavActivity.createIntent(app, BottomNavigationView2020.State.MORE))
        await { shown() as? MoreFragment }

        // recreate rebuilds the activity as a rotation would, and idling lets it restore. The
        // frame must show MoreFragment, not the HOME that the starting intent asked for.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is MoreFragment)
        assertEquals(BottomNavigationView2020.State.MORE, controller.get().findViewById<BottomNavigationView2020>(R.id.bottom_nav).getSelectedState())
    }

    /** Starts the launcher with [intent] as the system does and the tabs screen it starts. */
    private fun start(intent: Intent): BottomNavActivity {
        Robolectric.buildActivity(Home::class.java, intent.setClass(app, Home::class.java)).setup()
        // The launcher may start other activities first: generateSequence drains started intents
        // until one targets BottomNavActivity, and await retries until that intent appears.
        val next = await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == BottomNavActivity::class.java.name } }
        // Robolectric records started intents without launching them, so the tabs screen is built
        // here from the captured intent.
        return Robolectric.buildActivity(BottomNavActivity::class.java, next).setup().get()
    }

    /** Opens [link] as the system does (a VIEW intent to the launcher) and the tabs screen the launcher starts for it. */
    private fun openLink(link: String) = start(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    @Test
    fun inboxAndMyProsTabsShowFromTheStart() {
        // A MAIN intent in the LAUNCHER category, as the system sends for an icon tap.
        val screen = start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        assertTrue(screen.findViewById<View>(R.id.bottom_nav_my_pros_button).isShown)
        while (shadowOf(app).nextStartedActivity != null) Unit
        // The inbox tab starts BottomNavActivity with INBOX in EXTRA_NAVIGATION_STATE rather than
        // switching in place.
        screen.findViewById<View>(R.id.bottom_nav_inbox_button).also { assertTrue(it.isShown) }.performClick()
        val inbox = await { shadowOf(app).nextStartedActivity }
        assertEquals(BottomNavigationView2020.State.INBOX, inbox.getSerializableExtra(BottomNavActivity.EXTRA_NAVIGATION_STATE))
    }

    @Test
    fun accountLinkOpensMoreTab() {
        val screen = openLink("obridex://myhomeadvisor/account")
        await { screen.supportFragmentManager.findFragmentById(R.id.content_frame) as? MoreFragment }
    }

    @Test
    fun startLinkOpensHomeWithNewProject() {
        // A project is set before the link so the test can tell a new one was made: afterwards the
        // manager must hold a different instance.
        val stale = NewProject().also { NewProjectManager.getInstance(app).project = it }
        val screen = openLink("obridex://srpath/start")
        await { screen.supportFragmentManager.findFragmentById(R.id.content_frame) as? HomeFragment }
        assertNotSame(stale, NewProjectManager.getInstance(app).project)
    }
}
