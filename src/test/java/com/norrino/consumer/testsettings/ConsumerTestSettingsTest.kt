/*
 * Robolectric tests that drive the test settings activity through its views and check the results:
 * the app's stored API host, the cached auth entity, the stub backend's account store and shared
 * preferences. Each test builds the screen with open(), presses buttons with tap and polls with
 * waitUntil, because saves and network calls finish asynchronously. The backend comes from
 * DeviceRunner and is stopped after each test. A test that needs a second host starts its own
 * BackendServer and stops it in a finally block.
 */
package com.norrino.consumer.testsettings

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.env.EnvUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import stubs.backend.Account
import stubs.backend.BackendServer
import com.norrino.consumer.waitUntil
import com.norrino.consumer.signInDefaultConsumer
import timber.log.Timber

/** The test settings screen switches the API host, creates a test user and toggles dev feature flags. */
@RunWith(DeviceRunner::class)
class ConsumerTestSettingsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * setup() takes the activity through create, start and resume, so its views exist and
     * findViewById works as soon as this returns.
     */
    private fun open() = Robolectric.buildActivity(ConsumerTestSettingsActivity::class.java,
        Intent(app, ConsumerTestSettingsActivity::class.java)).setup().get()

    @Test
    fun savingAnotherHostPointsAppThereAndSignsOut() {
        // A second server gives a host that differs from the default backend, so the test can tell
        // that the switch took effect; the finally block stops it even when an assertion fails.
        val other = BackendServer.start()
        try {
            // Signing in first gives the checks at the end their meaning: saving must clear an
            // auth entity that really was cached.
            signInDefaultConsumer()
            val screen = open()
            // The host field stays hidden until the edit button reveals the editable card.
            assertFalse(screen.findViewById<View>(R.id.api_host_edit_text).isShown)
            tap(screen.findViewById<View>(R.id.edit_network_button))
            waitUntil { screen.findViewById<View>(R.id.edit_network_card).visibility == View.VISIBLE }
            screen.findViewById<EditText>(R.id.api_host_edit_text).setText(other.host)
            screen.findViewById<CheckBox>(R.id.use_https_checkbox_editable).isChecked = false
            tap(screen.findViewById<View>(R.id.save_network_settings))

            // This is checked right after the tap, so the host must be written during the save
            // itself; only the label update is awaited.
            assertEquals("http://${other.host}", EnvUtils.getApiHost(app))
            waitUntil { screen.findViewById<TextView>(R.id.api_host_value).text.endsWith(other.host) }
            // Saving a new host signs the user out: no cached auth entity is left, and the auth
            // info shows the no-user string.
            assertNull(ManagerFactory.getInstance().authenticationRepository.cachedAuthEntity)
            assertEquals(app.getString(R.string.test_settings_no_user), screen.findViewById<TextView>(R.id.tv_auth_info).text.toString())
        } finally {
            other.stop()
        }
    }

    @Test
    fun savingAHostThatDoesNotAnswerFailsThePropertySyncWithoutEndingTheApp() {
        // Starting and then stopping the server at once leaves a host and port where nothing
        // listens, so the property sync's request cannot connect.
        val gone = BackendServer.start().also { it.stop() }
        // A copy-on-write list lets the tree add entries from another thread while waitUntil reads
        // them on the test thread.
        val logged = java.util.concurrent.CopyOnWriteArrayList<String>()
        val tree = object : Timber.Tree() {
            // Only log calls that carry a throwable are kept.
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (t != null) logged += message }
        }
        Timber.plant(tree)
        // Taking this count first means the assertion below compares only the exceptions raised
        // during this test.
        val before = DeviceRunner.Device.uncaught.size
        try {
            val screen = open()
            tap(screen.findViewById<View>(R.id.edit_network_button))
            waitUntil { screen.findViewById<View>(R.id.edit_network_card).visibility == View.VISIBLE }
            screen.findViewById<EditText>(R.id.api_host_edit_text).setText(gone.host)
            screen.findViewById<CheckBox>(R.id.use_https_checkbox_editable).isChecked = false
            tap(screen.findViewById<View>(R.id.save_network_settings))

            // The wait ends on whichever comes first, a crash or the logged sync failure; the
            // assertion then requires that no new uncaught exception appeared.
            waitUntil { DeviceRunner.Device.uncaught.size > before || logged.any { it.startsWith("App property sync failed") } }
            assertEquals(emptyList<Throwable>(), DeviceRunner.Device.uncaught.drop(before))
        } finally {
            // Uprooting in finally stops this tree from collecting logs in later tests.
            Timber.uproot(tree)
        }
    }

    @Test
    fun createsTestUserAndTogglesFeatureFlag() {
        val screen = open()
        assertFalse(screen.findViewById<View>(R.id.email_edit_text).isShown)
        tap(screen.findViewById<View>(R.id.create_user_btn))
        // Idling the main looper runs the work posted by the click, which shows the email and zip
        // fields, before text is typed into them.
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<EditText>(R.id.email_edit_text).setText("tester@example.com")
        screen.findViewById<EditText>(R.id.zip_edit_text).setText("46204")
        tap(screen.findViewById<View>(R.id.create_user_confirm_btn))

        // The account first appears in the stub backend's store, and only then is the screen
        // expected to show its email.
        waitUntil { Account.byEmail(server.store, "tester@example.com") != null }
        waitUntil { screen.findViewById<TextView>(R.id.tv_auth_info).text.startsWith("tester@example.com") }

        val flags = screen.findViewById<LinearLayout>(R.id.feature_flags_layout)
        // Each child of the flags layout is cast to SwitchCompat and matched by the flag's enum
        // name as its label; first() fails if no switch has that name.
        val prequal = (0 until flags.childCount).map { flags.getChildAt(it) as SwitchCompat }.first { it.text == TestSettingsFeatureFlag.PREQUAL.name }
        prequal.performClick()
        val prefs = app.getSharedPreferences("AngiWelcomeScreenSharedPreferenceFile", Context.MODE_PRIVATE)
        // The default is the opposite of the switch state, so the check passes only if the key was
        // really written. For example, if the switch is now checked and the key is missing,
        // getBoolean returns false and the assertion fails.
        assertEquals(prequal.isChecked, prefs.getBoolean(TestSettingsFeatureFlag.PREQUAL.prefsKey, !prequal.isChecked))
    }
}
