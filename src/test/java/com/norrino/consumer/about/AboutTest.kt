/*
 * Opens the About screen, checks its version line and header, then taps the terms and licenses
 * entries and checks which activity each tap starts. Activities already queued by the screen's
 * setup are drained first, so each later nextStartedActivity read belongs to the tap just made.
 * The licenses entry must pass HTML in an extra whose text holds the open-source heading.
 */
package com.norrino.consumer.about

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.R
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** About shows the version and opens the terms and the open-source licenses. */
@RunWith(DeviceRunner::class)
class AboutTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun showsVersionAndOpensTermsAndLicenses() {
        val screen = Robolectric.buildActivity(AboutActivity::class.java, AboutActivity.createIntent(app)).setup().get()
        assertEquals("Version 24.44.0", screen.findViewById<TextView>(R.id.version).text.toString())
        assertEquals(app.getString(R.string.about), screen.findViewById<TextView>(R.id.header).text.toString())
        // Empties the queue of started activities; without this, the first read after tapping
        // terms could return an activity started during setup.
        while (shadowOf(app).nextStartedActivity != null) Unit

        tap(screen.findViewById<View>(R.id.tandc_tv))
        // component!! fails the test if the tap started an implicit intent instead of a named
        // activity.
        assertEquals(NorriNoEULA::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        tap(screen.findViewById<View>(R.id.library_attributions_tv))
        val licenses = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, licenses.component!!.className)
        // The !! fails the test when the extra is missing, before the content check runs.
        assertTrue(licenses.getStringExtra("HTML_EXTRA")!!.contains("Open-source libraries"))
    }
}
