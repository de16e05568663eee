/*
 * Robolectric tests for two ways the app blocks use. A pinning failure given to an activity's
 * network error handler sends the user to UpdateAppActivity, and later screens keep redirecting
 * there. Separately, launching Home on a device whose build tags contain test-keys shows an alert
 * when the blocking property is on. nextScreen pulls recorded intents until it finds one for the
 * update screen, and the test builds that screen itself from the intent.
 */
package com.norrino.consumer.updateapp

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.splashscreen.Home
import com.norrino.consumer.appproperty.AppProp
import com.norrino.consumer.await
import android.widget.TextView
import org.robolectric.shadows.ShadowBuild
import com.norrino.webservice.exception.HttpUnknownException
import javax.net.ssl.SSLPeerUnverifiedException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.norrino.consumer.enableAppProperties

/** A rooted device is blocked at the start when the app property says so; a certificate-pinning failure blocks the app on the update screen, whose button opens the store. */
@RunWith(DeviceRunner::class)
class UpdateAppJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * The login screen opened from the more menu serves as an ordinary SMBaseActivity whose error
     * handler can be called directly.
     */
    private fun openLogin(): SMBaseActivity = Robolectric.buildActivity(LoginNavigationActivity::class.java,
        LoginNavigationActivity.createIntent(app, source = LoginSource.moreMenu)).setup().get()

    /**
     * generateSequence stops at the first null, so this returns null when no update intent is
     * queued. Intents for other screens are consumed and lost on the way.
     */
    private fun nextScreen(): Intent? = generateSequence { shadowOf(app).nextStartedActivity }
        .firstOrNull { it.component?.className == UpdateAppActivity::class.java.name }

    @Test
    fun pinningFailureBlocksTheAppUntilUpdated() {
        val screen = openLogin()
        // The exception's cause is SSLPeerUnverifiedException, which the test expects the handler
        // to treat as a pinning failure. The remaining arguments are null or empty.
        screen.handleNetworkError(HttpUnknownException("pinning", SSLPeerUnverifiedException("peer not verified")), null, null, "", "")
        assertTrue(screen.isFinishing)
        val block = Robolectric.buildActivity(UpdateAppActivity::class.java, nextScreen()!!).setup().get()

        // any other screen opened now gives way to the update screen
        val later = openLogin()
        // The new screen finishes itself, and another update-screen intent is queued.
        assertTrue(later.isFinishing)
        assertTrue(nextScreen() != null)

        tap(block.findViewById<View>(R.id.updateButton))
        // The update button starts an intent for the store page of the app's package id.
        assertEquals("market://details?id=com.norrino.consumer", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun rootedDeviceIsBlockedAtTheStart() {
        enableAppProperties(AppProp.BLOCK_ROOTED_ENABLED)
        // The test expects the root check to detect these build tags.
        ShadowBuild.setTags("test-keys")
        val home = Robolectric.buildActivity(Home::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        // Polls until a popup window is showing, then uses its content view as the alert.
        val alert = await { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView }
        assertEquals(app.getString(R.string.root_detected_title), alert.findViewById<TextView>(R.id.alert_header).text.toString())
        alert.findViewById<View>(R.id.alert_positive).performClick()
        // The alert's positive button finishes Home.
        assertTrue(home.isFinishing)
    }
}
