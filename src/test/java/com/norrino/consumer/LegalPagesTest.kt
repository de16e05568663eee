/*
 * Opens the legal-terms screen with three different intents and checks which page each one hands
 * on to a newly started activity. A stub browser is registered first, so the link resolves to an
 * activity. Each screen is fully set up and the main looper is drained. The screen must already be
 * finishing before the started activity's data is read. The device runner's backend is stopped
 * after each test.
 */
package com.norrino.consumer

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Reading the legal terms: the screen opens the page in a browser tab and closes at once. */
@RunWith(DeviceRunner::class)
class LegalPagesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * Returns the data string of the next started activity, or null if none started. The looper is
     * idled first so the screen's posted work, which opens the link and finishes, has run before
     * both checks.
     */
    private fun open(intent: android.content.Intent): String? {
        val screen = Robolectric.buildActivity(NorriNoEULA::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        return shadowOf(app).nextStartedActivity?.dataString
    }

    @Test
    fun termsOpenTheAgreementsPage() {
        // Registered before any screen is built, so the screen's link lookup finds a handler and
        // does not stop without starting anything.
        com.norrino.consumer.account.login.installBrowser(app)
        assertEquals("https://vault.pactsafe.io/s/YOUR_PACTSAFE_SITE_ID/legal.html#contract-skmav5s0l", open(NorriNoEULA.createIntent(app)))
        assertEquals("https://vault.pactsafe.io/s/YOUR_PACTSAFE_SITE_ID/legal.html" + NorriNoEULA.PROJECT_SUBMISSION_ANCHOR,
            open(NorriNoEULA.createIntent(app, NorriNoEULA.PROJECT_SUBMISSION_ANCHOR, isPactSafe = true)))
        // Without isPactSafe, the same kind of intent with a plain page name leads to a different
        // site, not to an anchor on the agreements page.
        assertEquals("https://legal.consumer-app.example/privacy", open(NorriNoEULA.createIntent(app, "privacy")))
    }
}
