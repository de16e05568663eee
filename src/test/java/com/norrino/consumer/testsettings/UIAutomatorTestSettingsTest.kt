/*
 * Launches the UIAutomatorTestSettings activity with extras for the host, HTTPS, a session id and
 * an A/B override. The test checks that the activity finishes at once and that the app now uses
 * that host, override and session. The host and override are asserted right away, while the
 * session record and property sync arrive asynchronously and are polled.
 */
package com.norrino.consumer.testsettings

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.env.EnvUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.BackendServer
import stubs.backend.str
import com.norrino.consumer.waitUntil

/** An automated test sets the environment by intent; the app syncs its properties and session there. */
@RunWith(DeviceRunner::class)
class UIAutomatorTestSettingsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * This test starts its own server instead of the DeviceRunner backend, and stop() shuts it
     * down afterwards.
     */
    private val server = BackendServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun intentPointsAppAtHostWithSessionAndAbOverride() {
        val intent = Intent(app, UIAutomatorTestSettings::class.java).putExtra("hostName", server.host).putExtra("usingHTTPS", false)
            .putExtra("sessionId", "S-auto").putExtra("ab_test", hashMapOf("referrals" to 1))
        val screen = Robolectric.buildActivity(UIAutomatorTestSettings::class.java, intent).setup().get()

        // The activity finishes during setup, with no user action.
        assertTrue(screen.isFinishing)
        assertEquals("http://${server.host}", EnvUtils.getApiHost(app))
        assertEquals(1, ManagerFactory.getInstance().aBTestManager.getOverride(ABTests.referralsTest))
        // The session the app creates on the new host must carry sessionId=S-auto in its
        // referralUrl.
        waitUntil { server.store.all("sessions").any { it.str("referralUrl")?.contains("sessionId=S-auto") == true } }
        // Waits until this property's values, read from the new host, become exactly ["true"].
        waitUntil {
            AppPropertyManager.getInstance().getAppProperty("com.norrino.consumer", "android.messaging.enabled").values == listOf("true")
        }
    }
}
