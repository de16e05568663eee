/*
 * Opens the bottom-nav activity with the referred intent built from a referral code and an id. It
 * waits for the create-account text in either the activity window or the latest popup, clicks it,
 * and checks that a started ReferralCreateAccountActivity carries the code in one of its extras.
 */
package com.norrino.consumer.home

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.referralsandcredits.ReferralCreateAccountActivity
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.clickText
import com.norrino.consumer.submitpath.findText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A referred user's Home shows the referral welcome, whose "create account" opens the referral sign-up. */
@RunWith(DeviceRunner::class)
class ReferralWelcomeTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @Test
    fun welcomeLeadsToReferralSignUp() {
        val screen = Robolectric.buildActivity(BottomNavActivity::class.java,
            HomeFragment.createReferredIntent(app, "REF10001", "10001")).setup().get()
        val create = app.getString(R.string.create_free_account)
        // The welcome may be drawn in the activity's own window or in a popup window; whichever
        // holds the text is used.
        val popup = await { screen.window.decorView.takeIf { it.findText(create) != null }
            ?: shadowOf(app).latestPopupWindow?.contentView?.takeIf { it.findText(create) != null } }
        popup.clickText(create)
        // Drains started activities until the referral sign-up appears, skipping others. The inner
        // sequence ends at null, so await retries if it has not started yet.
        val next = await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ReferralCreateAccountActivity::class.java.name } }
        assertEquals(true, next.extras!!.keySet().any { next.extras!!.get(it) == "REF10001" })
    }
}
