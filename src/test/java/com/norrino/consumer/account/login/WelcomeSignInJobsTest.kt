/*
 * Drives the sign-in screen on the device runner against the stub backend. Each test seeds app
 * properties or the backend store, opens LoginNavigationActivity, fills its inputs and taps
 * sign-in. It then checks the screen's result code and the session cached in the authentication
 * repository. serve writes property rows into the store and syncs them, so it must run before the
 * screen opens for the screen to see the values. The backend is stopped after each test.
 */
package com.norrino.consumer.account.login

import com.norrino.consumer.submitpath.tap
import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTest
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.AppProp
import com.norrino.consumer.await
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.splashscreen.nextScreen
import com.norrino.consumer.utility.EmailMaskUtil
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.utility.view.SpinnerButton
import com.norrino.consumer.waitUntil
import com.norrino.consumer.enableAppProperties
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import android.view.View
import com.norrino.library.appproperty.AppPropertyManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.norrino.consumer.submitpath.findText

/** The "welcome back" sign-in of a user known from a comm-auth link, streamlined sign-in from onboarding, onboarding's "Sign in" over Home. */
@RunWith(DeviceRunner::class)
class WelcomeSignInJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend
    /**
     * A getter, so each use reads the repository ManagerFactory holds at that moment rather than
     * one captured when the test object was built.
     */
    private val repository get() = ManagerFactory.getInstance().authenticationRepository

    @After
    fun stop() = server.stop()

    /** Serves the properties [values] (component to name to value) and [test] all in its variant, then syncs. */
    private fun serve(test: ABTest, vararg values: Triple<String, String, String>) {
        (values.toList() + Triple("com.obridex.mobileapps.ABTesting", "test.android.${test.key}.variant.percent", "0,100")).forEach { (c, n, v) ->
            server.store.data.getAsJsonArray("appProperties").add(JsonObject().apply {
                // Each row has the shape the sync reads: component name, property name and a
                // one-element value list holding the value.
                addProperty("componentName", c); addProperty("propertyName", n); add("propertyValuesList", JsonArray().apply { add(v) })
            })
        }
        // blockingAwait holds the test until the sync completes, so the served properties are in
        // place before any screen reads them.
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
    }

    /**
     * setup() runs the screen through create, start and resume. The tests that pass false look for
     * the welcomeBack inputs, and those that pass true look for the emailTextInput/signInButton
     * form.
     */
    private fun open(fromOnboardingV2: Boolean): Activity = Robolectric.buildActivity(LoginNavigationActivity::class.java,
        LoginNavigationActivity.createIntent(app, fromOnboardingV2 = fromOnboardingV2, source = LoginSource.moreMenu)).setup().get()

    @Test
    fun welcomeBackSignsTheCommAuthUserInWithAPassword() {
        // Comm auth must be on before the screen opens, or the welcome-back form is not the one
        // the test looks for.
        serve(ABTests.commAuthTest, Triple(AppProp.COMM_AUTH_ENABLED.compName, AppProp.COMM_AUTH_ENABLED.key, "true"))
        // Sets up a COMM_URL session for consumer 10001, the state of a user known only through a
        // link, so the screen has a user to welcome back.
        repository.login(AuthenticationEntity("hash-10001", 10001, AuthenticationType.COMM_URL, java.util.Date()))
        ConsumerManager.getInstance().loadConsumerFromServer()
        // The username is read after loading so it can be compared with the masked text the email
        // field shows.
        val username = await { ConsumerManager.getInstance().cachedConsumer?.username }

        val screen = open(fromOnboardingV2 = false)
        // The email field fills after the screen opens, so the test waits until its text is
        // non-empty. The field holds the masked address, not the raw one.
        val email = await { screen.findViewById<com.norrino.consumer.utility.view.HATextInput>(R.id.welcomeBackEmailTextInput)?.takeIf { it.text.isNotEmpty() } }
        assertEquals(EmailMaskUtil.maskEmail(username), email.text)
        screen.findViewById<com.norrino.consumer.utility.view.HAPasswordTextInput>(R.id.welcomeBackPasswordTextInput).setText("password1")
        tap(screen.findViewById<SpinnerButton>(R.id.welcomeBackSignInButton))

        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The cached type moves from COMM_URL to PASSWORD, showing the password sign-in replaced
        // the link session rather than leaving it.
        assertEquals(AuthenticationType.PASSWORD, repository.cachedAuthEntity?.authenticationType)
    }

    /** A space typed after the prefilled (masked) email still signs the comm-auth user in. */
    @Test
    fun welcomeBackSignsInWithASpaceAfterTheEmail() {
        serve(ABTests.commAuthTest, Triple(AppProp.COMM_AUTH_ENABLED.compName, AppProp.COMM_AUTH_ENABLED.key, "true"))
        repository.login(AuthenticationEntity("hash-10001", 10001, AuthenticationType.COMM_URL, java.util.Date()))
        ConsumerManager.getInstance().loadConsumerFromServer()
        await { ConsumerManager.getInstance().cachedConsumer?.username }

        val screen = open(fromOnboardingV2 = false)
        val email = await { screen.findViewById<com.norrino.consumer.utility.view.HATextInput>(R.id.welcomeBackEmailTextInput)?.takeIf { it.text.isNotEmpty() } }
        // Appends a space to the masked prefilled text. The test expects sign-in to succeed
        // anyway.
        email.text = email.text + " "
        screen.findViewById<com.norrino.consumer.utility.view.HAPasswordTextInput>(R.id.welcomeBackPasswordTextInput).setText("password1")
        tap(screen.findViewById<SpinnerButton>(R.id.welcomeBackSignInButton))

        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun onboardingSignInSignsInWithAPassword() {
        val test = AppProp.ONBOARDING_STREAMLINED_LOGIN_TEST
        // Sets the streamlined-login test's version property along with the test's variant, before
        // the screen is opened with fromOnboardingV2 = true.
        serve(ABTests.onboardingStreamlinedLoginTest, Triple(test.compName, test.versionKey!!, "1"))

        val screen = open(fromOnboardingV2 = true)
        await { screen.findViewById<com.belnomex.ui.components.input.AngiTextInput>(R.id.emailTextInput) }.editText.setText("pat.lee@example.com")
        screen.findViewById<com.belnomex.ui.components.input.AngiPasswordTextInput>(R.id.passwordTextInput).passwordEditText.setText("password1")
        tap(screen.findViewById<SpinnerButton>(R.id.signInButton))

        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(10001L, repository.cachedAuthEntity?.entityId)
    }

    /** A pro's account (user type 2) is refused: the screen says why, stays open, and no one is signed in. */
    @Test
    fun onboardingSignInRefusesAProAccount() {
        val test = AppProp.ONBOARDING_STREAMLINED_LOGIN_TEST
        serve(ABTests.onboardingStreamlinedLoginTest, Triple(test.compName, test.versionKey!!, "1"))
        // Edits account 10001 in the stub store before sign-in, so the backend answers this
        // sign-in with userType 2.
        stubs.backend.Account.byId(server.store, 10001)!!.addProperty("userType", 2)

        val screen = open(fromOnboardingV2 = true)
        await { screen.findViewById<com.belnomex.ui.components.input.AngiTextInput>(R.id.emailTextInput) }.editText.setText("pat.lee@example.com")
        screen.findViewById<com.belnomex.ui.components.input.AngiPasswordTextInput>(R.id.passwordTextInput).passwordEditText.setText("password1")
        tap(screen.findViewById<SpinnerButton>(R.id.signInButton))

        val message = app.getString(R.string.user_alias_error)
        // Waits for the newest dialog whose view contains the alias error text, the refusal
        // message.
        await { ShadowDialog.getLatestDialog()?.window?.decorView?.findText(message) }
        assertFalse(screen.isFinishing)
        // No cached session shows the refusal came before any session was stored.
        assertNull(repository.cachedAuthEntity)
    }

    @Test
    fun onboardingSheetsSignInOpensTheSignInScreen() {
        // With this property on, Home is expected to show the onboarding sheet that holds the Sign
        // in button.
        enableAppProperties(AppProp.ONBOARDING_V2_ENABLED)
        val home = Robolectric.buildActivity(BottomNavActivity::class.java, BottomNavActivity.createIntent(app, BottomNavigationView2020.State.HOME)).setup().get()
        // The sheet is a child fragment tagged OnboardingV2Fragment inside the fragment in
        // content_frame, so the test looks two fragment managers deep and waits for its view.
        val sheet = await { home.supportFragmentManager.findFragmentById(R.id.content_frame)?.childFragmentManager?.findFragmentByTag("OnboardingV2Fragment")?.view }
        // Empties the activities recorded as started while Home set up, so the one started by the
        // tap is the first left for nextScreen.
        while (shadowOf(app).nextStartedActivity != null) Unit
        tap(sheet.findViewById<View>(R.id.btnSignIn))

        val screen = nextScreen()
        // The sign-in screen counts as open once its email input is shown.
        await { screen.findViewById<View>(R.id.emailTextInput)?.takeIf { it.isShown } }
    }
}
