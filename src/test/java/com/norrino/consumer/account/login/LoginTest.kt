/*
 * Drives the login activity against the stub backend through several cases: email and password
 * sign-in, a wrong password, the emailed-link sign-in, back from a prefilled email, and logout of
 * an OIDC session where that experiment is off. The helpers build on each other: openLogin builds
 * the activity, toPasswordPage types an email and waits for the password page, and signIn types a
 * password and taps login. waitFor is the common wait, draining the main looper between polls
 * because results arrive asynchronously.
 */
package com.norrino.consumer.account.login

import com.norrino.consumer.submitpath.tap
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.splashscreen.Home
import com.norrino.consumer.utility.managerfactory.ManagerFactory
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
import stubs.backend.str
import com.belnomex.experiementmanager.domain.model.TestDecision
import com.norrino.consumer.about.AboutActivity
import com.norrino.consumer.abtesting.OIDC
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.splitDecision
import java.util.Date
import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

/** Account jobs from the login screen (OIDC split without a decision: the email and password sign-in). */
@RunWith(DeviceRunner::class)
class LoginTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * Polls for at most ten seconds. Each round idles the main looper, checks the condition, then
     * sleeps 50 ms. After the deadline one last check is returned, so false means the condition
     * never held.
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

    private fun openLogin(navigateToCreateAccount: Boolean = false): Activity =
        Robolectric.buildActivity(LoginNavigationActivity::class.java, LoginNavigationActivity.createIntent(app,
            navigateToCreateAccount = navigateToCreateAccount, source = LoginSource.moreMenu)).setup().get()

    /**
     * Returns null unless the view exists and is shown, so a view left in an inactive page does
     * not count as present.
     */
    private fun <T : View> Activity.view(id: Int): T? = findViewById<T>(id)?.takeIf { it.isShown }

    /** Email capture, then the password page with [email]. */
    private fun toPasswordPage(email: String): Activity {
        val screen = openLogin()
        // The next button marks the email page as ready; typing earlier could reach a field that
        // is not yet attached.
        assertTrue(waitFor { screen.view<View>(R.id.nextButton) != null })
        screen.findViewById<HATextInput>(R.id.emailTextInput).editText.setText(email)
        tap(screen.findViewById<View>(R.id.nextButton))
        assertTrue(waitFor { screen.view<View>(R.id.passwordTextInput) != null })
        return screen
    }

    /**
     * Always signs in with the same account, so signIn callers differ only in the password they
     * pass.
     */
    private fun signIn(password: String): Activity = toPasswordPage("pat.lee@example.com").apply {
        findViewById<HAPasswordTextInput>(R.id.passwordTextInput).setText(password)
        // What is typed shows masked.
        assertTrue(findViewById<HAPasswordTextInput>(R.id.passwordTextInput).passwordEditText.transformationMethod is PasswordTransformationMethod)
        tap(findViewById<SpinnerButton>(R.id.loginButton))
    }

    @Test
    fun signInWithEmailAndPassword() {
        val screen = signIn("password1")
        // Success finishes the activity with RESULT_OK; waitFor covers the asynchronous network
        // round trip.
        assertTrue(waitFor { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // 10001 is the entity id the stub backend gives this account; the magic-link and OIDC
        // tests expect the same id.
        assertEquals(10001L, ConsumerManager.getInstance().cachedConsumer?.entityId)
    }

    @Test
    fun wrongPasswordShowsFieldError() {
        val screen = signIn("wrongpass1")
        val error = app.getString(R.string.email_or_password_invalid)
        // The error can appear in any shown text view of the window, so the whole view tree is
        // searched.
        assertTrue(waitFor { hasText(screen.window.decorView, error) })
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun emailMeALinkSendsMagicLink() {
        val screen = toPasswordPage("pat.lee@example.com")
        tap(screen.findViewById<View>(R.id.emailLinkButton))
        // The backend stores one record per link request; waiting for it also proves the tap
        // reached the server.
        assertTrue(waitFor { server.store.all("magicLinks").isNotEmpty() })
        assertTrue(server.store.all("magicLinks").single().toString().contains("pat.lee@example.com"))
        // The mailed link, opened as the system opens it, signs the consumer in.
        val mail = server.store.all("magicLinks").single().str("mail")!!
        // Only setup is needed. The link is sent to Home as an ACTION_VIEW intent, and sign-in
        // then completes asynchronously, hence the poll below.
        Robolectric.buildActivity(Home::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(mail)).setClass(app, Home::class.java)).setup()
        assertTrue(waitFor { ManagerFactory.getInstance().authenticationRepository.cachedAuthEntity?.entityId == 10001L })
        // A sign-in through the mailed link must record the single-use-hash authentication type.
        assertEquals(AuthenticationType.SINGLE_USE_HASH, ManagerFactory.getInstance().authenticationRepository.cachedAuthEntity?.authenticationType)
    }

    /** Back from the password page that a prefilled email skipped to shows the email page, and it stays (the email can be changed). */
    @Test
    fun backFromAPrefilledEmailsPasswordPageStaysOnTheEmailPage() {
        // With emailAutofill set, the flow opens straight on the password page, whose email-link
        // button the next line waits for.
        val screen = Robolectric.buildActivity(LoginNavigationActivity::class.java, LoginNavigationActivity.createIntent(app,
            emailAutofill = "pat.lee@example.com", source = LoginSource.moreMenu)).setup().get()
        assertTrue(waitFor { screen.view<View>(R.id.emailLinkButton) != null })
        (screen as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { screen.view<View>(R.id.nextButton) != null })
        // This negated waitFor uses its full ten seconds, and the password page must not come back
        // at any point in that time.
        assertTrue(!waitFor { screen.view<View>(R.id.emailLinkButton) != null })
        assertTrue(!screen.isFinishing)
    }



    /** On a device whose OIDC decision is "off", an OIDC session an earlier start left is logged out when a screen resumes. */
    @Test
    @DeviceRunner.AndroidId("c7a04e9f1b3d6582")
    fun anOidcSessionIsLoggedOutWhereOidcIsSwitchedOff() {
        // The OIDC session is written straight into the repository, as if an earlier start had
        // left it there.
        val repository = ManagerFactory.getInstance().authenticationRepository
        // Both endpoints point at the stub backend's host, so any token call the repository makes
        // reaches the stub.
        val config = AuthorizationServiceConfiguration(Uri.parse("https://${server.host}/auth"), Uri.parse("https://${server.host}/token"))
        // The access token is an unsigned JWT with a leads claim whose subject matches entity id
        // 10001. It is stored with a refresh token, giving the repository a complete auth state.
        repository.updateAuthState(TokenResponse.Builder(TokenRequest.Builder(config, "YOUR_OIDC_CLIENT_ID")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build()).setAccessToken(JWT.create().withClaim("leads", mapOf("sub" to "10001")).sign(Algorithm.none())).setRefreshToken("refresh").build(), null)
        // The auth entity is marked OIDC; that type is what an Off decision must log out.
        repository.login(AuthenticationEntity("", 10001, AuthenticationType.OIDC, Date()))
        // The Android ID pinned on this test gives this device the Off decision. Asserting it
        // first makes a changed decision fail here, not as a missing logout.
        assertEquals(TestDecision.Off, splitDecision(OIDC))
        // Any screen that resumes triggers the check; the About screen is used only as a host for
        // it.
        Robolectric.buildActivity(AboutActivity::class.java).setup()
        // The boolean result is ignored; the assertion below reports the failure if the entity is
        // still cached.
        waitFor { repository.cachedAuthEntity == null }
        assertEquals(null, repository.cachedAuthEntity)
    }

    /**
     * Depth-first search. A TextView matches only when it is shown and its text contains the
     * string; any other view that is not a group never matches.
     */
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.isShown && view.text?.toString()?.contains(text) == true
        is android.view.ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }
}

/** The device's browser: an app that opens http and https links (the page lookups of the app find it). */
fun installBrowser(app: Application,
                   browser: android.content.ComponentName = android.content.ComponentName("com.android.browser", "com.android.browser.BrowserActivity")) {
    // Adds the browser activity only if the package manager lacks it, so calling this more than
    // once in a test is harmless.
    shadowOf(app.packageManager).addActivityIfNotPresent(browser)
    // The filter covers VIEW with the default and browsable categories for http and https. An
    // implicit link intent resolves to it, so a started activity is recorded instead of the link
    // failing.
    shadowOf(app.packageManager).addIntentFilterForActivity(browser, android.content.IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https") })
}
