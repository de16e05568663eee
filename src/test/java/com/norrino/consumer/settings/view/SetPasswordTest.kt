/*
 * Covers the set-password screen in two cases. Signed in, it opens from createIntent; signed out,
 * it opens from an emailed VIEW link. save builds the screen, enters a password and taps save, and
 * the backend's stored password for the data file's consumer is then polled. A too-short password
 * must leave both the screen and the stored password unchanged.
 */
package com.norrino.consumer.settings.view

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.utility.view.HAPasswordTextInput
import com.norrino.consumer.utility.view.SpinnerButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.Account
import stubs.backend.str

/** Set a new password when signed in (More, "Reset password"), or reset it from an emailed link when signed out. */
@RunWith(DeviceRunner::class)
class SetPasswordTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * Polls for up to 10 seconds, idling the main looper before each check and sleeping 50 ms
     * between checks. After the deadline it returns one last check.
     */
    private fun waitFor(what: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return true
            Thread.sleep(50)
        }
        return what()
    }

    /**
     * Returns right after the tap without waiting, so callers wait for the save's effects
     * themselves.
     */
    private fun save(intent: Intent, password: String): SetPasswordActivity {
        val screen = Robolectric.buildActivity(SetPasswordActivity::class.java, intent).setup().get()
        screen.findViewById<HAPasswordTextInput>(R.id.passwordField).setText(password)
        tap(screen.findViewById<SpinnerButton>(R.id.saveButton))
        return screen
    }

    /** The data file's consumer signs in with email and password (the consumer loaded, as the login screen leaves it). */
    private fun signIn() = ManagerFactory.getInstance().rxConsumerManager.authenticateWithPassword("pat.lee@example.com", "password1")
        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()

    /**
     * The !! fails the test if the backend has no account for this email.
     */
    private fun storedPassword() = Account.byEmail(server.store, "pat.lee@example.com")!!.str("password")

    @Test
    fun newPasswordIsSaved() {
        signIn()
        val screen = save(SetPasswordActivity.createIntent(app, ""), "N3w-password")
        // await repeats until its block returns non-null, and takeIf returns the value only once
        // the stored password equals it.
        await { "N3w-password".takeIf { it == storedPassword() } }
        await { true.takeIf { screen.isFinishing } }
    }

    @Test
    fun emailedLinkResetsThePassword() {
        // Expiry is one hour ahead (3,600,000 ms), so the link is still valid when used.
        val expires = System.currentTimeMillis() + 3_600_000
        // This test never signs in; the link's hash, username and expiry alone have to let the
        // password be set.
        val link = Uri.parse("https://www.homeservices.example/sm/pw?hash=hash-10001&username=pat.lee@example.com&expirationDateMillis=$expires")
        // setClass routes the VIEW intent straight to SetPasswordActivity, keeping the link as the
        // intent's data.
        save(Intent(Intent.ACTION_VIEW, link).setClass(app, SetPasswordActivity::class.java), "N3w-password")
        await { "N3w-password".takeIf { it == storedPassword() } }
    }

    @Test
    fun weakPasswordIsRefused() {
        signIn()
        val screen = save(SetPasswordActivity.createIntent(app, ""), "abc")
        // One idle lets any main-thread work from the tap run before the checks below.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!screen.isFinishing)
        // The stored password is still the data file's "password1", so nothing was sent to the
        // backend.
        assertEquals("password1", storedPassword())
    }
}
