/*
 * Drives AppRatingDialog inside a real AboutActivity under DeviceRunner and checks, through
 * RateThisAppUtility, which button choices get stored. Each tap shows a new dialog and idles the
 * main looper so it appears. It then clicks a button on the latest AlertDialog and idles again, so
 * the click's handlers run before the assertions.
 */
package com.norrino.consumer.apprating

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.about.AboutActivity
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rate-the-app prompt remembers "no thanks" and "rate now" (which starts the in-app review). */
@RunWith(DeviceRunner::class)
class AppRatingDialogTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The DeviceRunner device's backend; stop shuts it down after each test.
     */
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun noThanksAndRateNowAreRemembered() {
        val host = Robolectric.buildActivity(AboutActivity::class.java, AboutActivity.createIntent(app)).setup().get()
        // A new dialog is shown for each tap because the previous click dismissed the one before.
        fun tap(button: Int) {
            AppRatingDialog.newInstance("shown", "rate", "remind", "no").show(host.supportFragmentManager, "rate")
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(RateThisAppUtility.shouldPromptAppRating(app))

        // The neutral button records a decline, and after that the prompt is no longer due.
        tap(DialogInterface.BUTTON_NEUTRAL)
        assertTrue(RateThisAppUtility.hasUserDeclinedToRateApp(app))
        assertFalse(RateThisAppUtility.shouldPromptAppRating(app))

        // The positive button still records a rating after an earlier decline.
        tap(DialogInterface.BUTTON_POSITIVE)
        assertTrue(RateThisAppUtility.hasUserRatedApp(app))
    }

    @Test
    fun thePromptStaysOpenAfterARotation() {
        val host = Robolectric.buildActivity(AboutActivity::class.java, AboutActivity.createIntent(app)).setup()
        AppRatingDialog.newInstance("shown", "rate", "remind", "no").show(host.get().supportFragmentManager, "rate")
        shadowOf(Looper.getMainLooper()).idle()

        // recreate rebuilds the activity as a rotation would; the latest dialog must still accept
        // a click and record the decline, so the fragment and its listener came back with it.
        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(RateThisAppUtility.hasUserDeclinedToRateApp(app))
    }
}
