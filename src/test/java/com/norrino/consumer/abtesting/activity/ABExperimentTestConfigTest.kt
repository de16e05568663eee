/*
 * Opens the test settings screen, taps its A/B settings button, and builds the activity that the
 * tap started from the queued intent. It then changes the referral test's spinner and reads the
 * override back from the shared A/B manager. Each selection change is followed by draining the
 * main looper, because a spinner delivers its selection callback from a posted message. Without
 * the idle, the override would still hold its old value when read.
 */
package com.norrino.consumer.abtesting.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.testsettings.ConsumerTestSettingsActivity
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** From the test settings, the A/B screen overrides a test's variant and clears the override again. */
@RunWith(DeviceRunner::class)
class ABExperimentTestConfigTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun overridesAndClearsVariant() {
        val settings = Robolectric.buildActivity(ConsumerTestSettingsActivity::class.java, Intent(app, ConsumerTestSettingsActivity::class.java)).setup().get()
        // Drops activities queued by the settings screen's setup, so the next read returns the one
        // the button starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        settings.findViewById<View>(R.id.ab_test_settings_btn).performClick()
        // Building from the started intent gives the A/B screen whatever extras the settings
        // screen put on it.
        val screen = Robolectric.buildActivity(ABExperimentTestConfigActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val abTests = ManagerFactory.getInstance().aBTestManager
        val spinner = screen.findViewById<Spinner>(R.id.referral_spinner)

        // Selecting position 2 must store override 1 and show "1" as the current value; the list
        // offset is what the assertions pin.
        spinner.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, abTests.getOverride(ABTests.referralsTest))
        assertEquals("1", screen.findViewById<TextView>(R.id.referrals_current).text.toString())

        // Position 0 removes the override, so getOverride returns null rather than a variant
        // number.
        spinner.setSelection(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(abTests.getOverride(ABTests.referralsTest))
    }
}
