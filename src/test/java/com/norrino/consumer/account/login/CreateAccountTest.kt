/*
 * Drives the login flow's email page against the stub backend, to create an account and to reach
 * forgot-password. emailPage builds the login activity, waits until the create-account button
 * shows, then types the email. createAccount carries on through the create-account form, fills
 * password and ZIP, and taps sign-up, leaving every check to the tests. Results are read from the
 * backend's stored records, the activity result, the cached consumer, a popup window, and the
 * started-activity queue.
 */
package com.norrino.consumer.account.login

import com.norrino.consumer.submitpath.tap
import android.app.Activity
import android.app.Application
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.shownTexts
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.view.HAPasswordTextInput
import com.norrino.consumer.utility.view.HATextInput
import com.norrino.consumer.utility.view.SpinnerButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.long
import stubs.backend.str

/** Account jobs that start on the login flow's email page: create an account, forgot password. */
@RunWith(DeviceRunner::class)
class CreateAccountTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /** The email page with [email] typed. */
    private fun emailPage(email: String): Activity {
        val screen = Robolectric.buildActivity(LoginNavigationActivity::class.java,
            LoginNavigationActivity.createIntent(app, source = LoginSource.moreMenu)).setup().get()
        // The block gives null until the button exists and is shown, so await keeps waiting while
        // the page is still loading or hidden.
        await { screen.findViewById<View>(R.id.createAccountButton)?.takeIf { it.isShown } }
        screen.findViewById<HATextInput>(R.id.emailTextInput).editText.setText(email)
        return screen
    }

    /** "Create account" from the email page, then password and ZIP entered and submitted. */
    private fun createAccount(email: String): Activity = emailPage(email).apply {
        tap(findViewById<View>(R.id.createAccountButton))
        await { findViewById<HAPasswordTextInput>(R.id.createAccountPassword)?.takeIf { it.isShown } }
        // The email typed on the first page must carry over into the create-account form's email
        // field.
        assertEquals(email, findViewById<HATextInput>(R.id.createAccountEmail).text)
        findViewById<HAPasswordTextInput>(R.id.createAccountPassword).setText("Str0ng-pass!")
        findViewById<HATextInput>(R.id.createAccountZipCode).editText.setText("46280")
        tap(findViewById<SpinnerButton>(R.id.createAccountSignupButton))
    }

    @Test
    fun createAccountRegistersAndSignsIn() {
        val screen = createAccount("new.user@example.com")
        // takeIf turns false into null, so await waits until the activity has started finishing.
        await { screen.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // single fails unless exactly one stored consumer has this email, so a duplicate
        // registration would also fail here.
        val saved = server.store.all("consumers").single { it.str("email") == "new.user@example.com" }
        assertEquals(listOf("Str0ng-pass!", "46280"), listOf(saved.str("password"), saved.str("primaryZip")))
        // Sign-in is shown by the cached consumer taking the new record's entity id; await covers
        // the delay before the cache updates.
        await { ConsumerManager.getInstance().cachedConsumer?.takeIf { it.entityId == saved.long("entityId") } }
    }

    @Test
    fun takenEmailOffersSignIn() {
        // The stub backend already stores a consumer with this email, so sign-up is refused and a
        // popup appears instead of a finish.
        val screen = createAccount("pat.lee@example.com")
        val popup = await { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } }
        // The expected text is the app's account-exists string filled with the same email,
        // searched among the texts the popup shows.
        assertTrue(shownTexts(popup.contentView).contains(app.getString(R.string.onboarding_v2_create_account_account_exists, "pat.lee@example.com")))
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun forgotPasswordOpensTheWebPage() {
        val screen = emailPage("")
        // Registered before the tap, so the forgot-password link has a browser to open in.
        installBrowser(app)
        tap(screen.findViewById<View>(R.id.forgotPasswordButton))
        assertEquals(Uri.parse("https://www.homepros.example/forgot-password"), shadowOf(app).nextStartedActivity.data)
    }
}
