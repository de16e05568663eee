package com.norrino.consumer.bottomnav

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.home.HomeFragment
import com.norrino.consumer.more.MoreFragment
import com.norrino.consumer.myprojects.MyProjectsActivity
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J26: the bottom tabs switch the shown tab (Home, More) and open the projects screen; a tap on the shown tab does nothing. */
@RunWith(DeviceRunner::class)
class BottomTabsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun tabsSwitchTheShownTab() {
        val controller = Robolectric.buildActivity(BottomNavActivity::class.java,
            BottomNavActivity.createIntent(app, BottomNavigationView2020.State.HOME)).setup()
        val screen = controller.get()
        val nav = screen.findViewById<BottomNavigationView2020>(R.id.bottom_nav)
        fun shown() = screen.supportFragmentManager.findFragmentById(R.id.content_frame)
        fun tap(id: Int) {
            while (shadowOf(app).nextStartedActivity != null) Unit
            screen.findViewById<View>(id).performClick()
            val next = await { shadowOf(app).nextStartedActivity }
            if (next.component?.className == BottomNavActivity::class.java.name) controller.newIntent(next)
        }
        await { shown() as? HomeFragment }

        while (shadowOf(app).nextStartedActivity != null) Unit
        screen.findViewById<View>(R.id.bottom_nav_home_button).performClick()
        assertNull(shadowOf(app).nextStartedActivity)

        tap(R.id.bottom_nav_more_button)
        await { shown() as? MoreFragment }
        assertEquals(BottomNavigationView2020.State.MORE, nav.getSelectedState())

        tap(R.id.bottom_nav_home_button)
        await { shown() as? HomeFragment }
        assertEquals(BottomNavigationView2020.State.HOME, nav.getSelectedState())

        screen.findViewById<View>(R.id.bottom_nav_projects_button).performClick()
        assertEquals(MyProjectsActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }
}
