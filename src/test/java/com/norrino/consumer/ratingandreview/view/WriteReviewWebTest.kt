/*
 * Opens WriteReviewWebActivity under Robolectric and checks the two outcomes of createIntent: a
 * page load or an early finish. With true as the second argument, the activity loads the review
 * page for the given pro and request ids. The JavaScript interface registered as Android can then
 * send the app to BottomNavActivity. With false and a trailing true, after only a password
 * sign-in, the activity finishes without loading anything.
 */
package com.norrino.consumer.ratingandreview.view

import android.app.Application
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.ratingandreview.viewmodel.writereview.WriteReviewWebEventBridge
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The web review page (an ad-burn pro: no session) opens for the pro and project; its "go home" message opens the Home tab. */
@RunWith(DeviceRunner::class)
class WriteReviewWebTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun loadsTheReviewPageAndGoesHomeWhenAsked() {
        signInDefaultConsumer()
        val screen = Robolectric.buildActivity(WriteReviewWebActivity::class.java,
            WriteReviewWebActivity.createIntent(app, true, "5101", "7001")).setup().get()
        val web = await { screen.findViewById<WebView>(R.id.web_view) }
        // lastLoadedUrl stays null until a load, so await polls for it; only the start is matched
        // because more query parameters follow srOid.
        assertTrue(await { shadowOf(web).lastLoadedUrl }.startsWith("https://www.homeservices.example/write-review/5101?srOid=7001&"))

        (shadowOf(web).getJavascriptInterface("Android") as WriteReviewWebEventBridge).navigateToHomeScreen()

        // nextStartedActivity consumes the started intent, and its component must name
        // BottomNavActivity.
        assertEquals(BottomNavActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }

    @Test
    fun closesAHiredProReviewWithoutAWebSession() {
        signInDefaultConsumer() // a password sign-in: no OIDC session to carry into the page
        val screen = Robolectric.buildActivity(WriteReviewWebActivity::class.java,
            WriteReviewWebActivity.createIntent(app, false, "5101", "7001", true)).setup().get()
        // Polls until the activity has finished itself.
        await { screen.isFinishing.takeIf { it } }
        // The WebView never had a URL loaded before the activity finished.
        assertNull(shadowOf(screen.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
