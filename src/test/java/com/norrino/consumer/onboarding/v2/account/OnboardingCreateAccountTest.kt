/*
 * Tests the onboarding account creation screen, whose form state lives in its view model. `signUp`
 * fills each step's view model fields and taps next. Before writing to a step's fields it waits
 * for that step's view. It ticks the membership agreement and taps sign up. One test checks the
 * finished screen and the stored consumer; the other expects the account-exists dialog with the
 * email step shown again.
 */
package com.norrino.consumer.onboarding.v2.account

import com.norrino.consumer.submitpath.tap
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowAlertDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.str

/** Onboarding's step-by-step account creation (name, ZIP, email, password) registers the consumer; a taken email sends the user back to the email step. */
@RunWith(DeviceRunner::class)
class OnboardingCreateAccountTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /** Goes through the steps (name, ZIP, [email], password) and signs up. */
    private fun signUp(email: String): OnboardingV2CreateAccountActivity {
        val screen = Robolectric.buildActivity(OnboardingV2CreateAccountActivity::class.java,
            Intent(app, OnboardingV2CreateAccountActivity::class.java)).setup().get()
        // `ViewModelProvider(screen)` returns the view model the screen itself holds, so setting
        // its values fills the form without typing.
        val form = ViewModelProvider(screen)[OnboardingV2CreateAccountViewModel::class.java]
        // Waits until the button is shown, so a tap never lands on a step that is not yet visible.
        fun next(step: Int) = tap(await { screen.findViewById<View>(step)?.takeIf { it.isShown } })
        form.firstName.value = "Ann"; form.lastName.value = "Lee"
        next(R.id.btn_next)
        // The ZIP input appearing shows the name step was accepted.
        await { screen.findViewById<View>(R.id.input_zip_code) }
        form.zip.value = "46280"
        next(R.id.btn_next)
        await { screen.findViewById<View>(R.id.ti_email) }
        form.email.value = email
        next(R.id.btn_next)
        // Sign up is only reached after the membership agreement box is ticked.
        await { screen.findViewById<CheckBox>(R.id.cb_membership_agreement) }.isChecked = true
        form.password.value = "Str0ng-pass!"
        next(R.id.btn_sign_up)
        return screen
    }

    @Test
    fun stepsCreateTheAccount() {
        val screen = signUp("ann.lee@example.com")
        // Polls until the screen finishes; `takeIf` yields null while it is still open.
        await { screen.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The consumer record created in the stub backend must hold the entered name and ZIP.
        val saved = server.store.all("consumers").single { it.str("email") == "ann.lee@example.com" }
        assertEquals(listOf("Ann", "Lee", "46280"), listOf(saved.str("firstName"), saved.str("lastName"), saved.str("primaryZip")))
    }

    @Test
    fun takenEmailGoesBackToTheEmailStep() {
        // This test expects the stub backend to report this email as already taken.
        val screen = signUp("pat.lee@example.com")
        val dialog = await { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        // The dialog title is the account-exists string formatted with the email tried.
        assertEquals(app.getString(R.string.onboarding_v2_create_account_account_exists, "pat.lee@example.com"), shadowOf(dialog).title)
        // After the dialog, the email step is the one shown.
        assertTrue(screen.findViewById<View>(R.id.ti_email).isShown)
    }
}
