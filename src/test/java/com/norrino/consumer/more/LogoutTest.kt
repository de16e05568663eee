/*
 * Signs a consumer in through the password login, opens the bottom-nav screen on the More tab,
 * taps log out and confirms the alert, then checks that the session ends and the cached consumer
 * is cleared. A second, freshly built More screen must then show the signed-out header rather than
 * the signed-in one. The private waitFor helper idles the main looper between checks, so work
 * posted to the main thread runs while the test waits. The shared backend is stopped after the
 * test.
 */
package com.norrino.consumer.more

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Log out from the More tab, confirming in the alert. */
@RunWith(DeviceRunner::class)
class LogoutTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * Polls for up to ten seconds, idling the main looper before each check and sleeping 50 ms
     * between them; it returns the result instead of throwing, so each caller wraps it in
     * assertTrue.
     */
    private fun waitFor(what: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return true
            Thread.sleep(50)
        }
        // One last check after the deadline, so a condition that turns true during the final sleep
        // still passes.
        return what()
    }

    @Test
    fun logOutFromMoreTab() {
        // blockingGet holds the test until the login finishes, so the isLoggedIn check below sees
        // its result.
        ManagerFactory.getInstance().rxConsumerManager.authenticateWithPassword("pat.lee@example.com", "password1")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        assertTrue(ManagerFactory.getInstance().authenticationRepository.isLoggedIn)
        val screen = Robolectric.buildActivity(BottomNavActivity::class.java,
            BottomNavActivity.createIntent(app, BottomNavigationView2020.State.MORE)).setup().get()
        assertTrue(waitFor { screen.findViewById<View>(R.id.logout_button)?.isShown == true })
        tap(screen.findViewById<View>(R.id.logout_button))
        // Idling runs the tap's click handling, so the confirmation dialog exists before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.alert_positive).performClick()
        assertTrue(waitFor { !ManagerFactory.getInstance().authenticationRepository.isLoggedIn })
        // generateSequence stops at the first null, so this drains every activity started so far;
        // only the last one is checked.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(BottomNavActivity::class.java.name, started.last().component?.className)
        // The consumer is gone: the More tab shows its signed-out menu.
        assertTrue(waitFor { ConsumerManager.getInstance().cachedConsumer == null })
        // A new activity is built instead of reusing the old one, so the More tab reads the
        // signed-out state as it is set up.
        val more = Robolectric.buildActivity(BottomNavActivity::class.java,
            BottomNavActivity.createIntent(app, BottomNavigationView2020.State.MORE)).setup().get()
        assertTrue(waitFor { more.findViewById<View>(R.id.signed_out_header)?.isShown == true })
        assertEquals(false, more.findViewById<View>(R.id.signed_in_header).isShown)
    }
}
