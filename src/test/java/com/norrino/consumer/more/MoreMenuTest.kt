/*
 * Drives the More tab of the bottom-nav screen signed in and signed out, checking which header and
 * buttons show and which screen or URL each menu item opens. openMore builds the screen straight
 * onto the More tab. Each test first drains the started-activity queue, so tapAndNext reads only
 * the activity its own tap launched. In-app pages are followed by feeding the captured intent into
 * a new activity and finding its WebView, and browser links are checked by the data URL of the
 * intent they start.
 */
package com.norrino.consumer.more

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.about.AboutActivity
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.installBrowser
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.common.webview.CommonWebViewActivity
import com.norrino.consumer.editprofile.EditProfileActivity
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.norrino.consumer.waitUntil
import com.norrino.consumer.signInDefaultConsumer

/** The More tab, signed in (the consumer's header leads to the profile) and signed out (the header asks to sign in); contact us, the accessible website and the "are you a pro" page. */
@RunWith(DeviceRunner::class)
class MoreMenuTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * setup runs the activity through create, start and resume, so the More fragment is attached
     * when this returns.
     */
    private fun openMore() = Robolectric.buildActivity(BottomNavActivity::class.java,
        BottomNavActivity.createIntent(app, BottomNavigationView2020.State.MORE)).setup().get()

    /**
     * Returns the class name of the next queued started activity, or null if the tap started
     * nothing; any activity queued before the tap would be returned instead.
     */
    private fun tapAndNext(screen: BottomNavActivity, id: Int): String? {
        tap(screen.findViewById<View>(id))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun signedInMenuShowsConsumerAndOpensProfileAndAbout() {
        signInDefaultConsumer()
        val screen = openMore()
        // The name arrives once the consumer loads, so the test polls for it before asserting the
        // other fields.
        waitUntil { screen.findViewById<TextView>(R.id.name_text)?.text?.toString() == "Pat Lee" }
        assertEquals("pat.lee@example.com", screen.findViewById<TextView>(R.id.email_text).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.logout_button).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.signed_out_header).visibility)
        // Drains activities started while the screen was set up, so the taps below read only their
        // own launches.
        while (shadowOf(app).nextStartedActivity != null) Unit

        assertEquals(EditProfileActivity::class.java.name, tapAndNext(screen, R.id.signed_in_header))
        assertEquals(AboutActivity::class.java.name, tapAndNext(screen, R.id.about_obridex_button))
    }

    @Test
    fun signedOutHeaderAsksToSignIn() {
        val screen = openMore()
        // With no sign-in in this test, the signed-out header is what appears.
        waitUntil { screen.findViewById<View>(R.id.signed_out_header)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.logout_button).visibility)
        while (shadowOf(app).nextStartedActivity != null) Unit
        assertEquals(LoginNavigationActivity::class.java.name, tapAndNext(screen, R.id.signed_out_header))
    }

    /**
     * Depth-first search from view that returns the first WebView found, or null when the tree
     * holds none.
     */
    private fun webViewIn(view: View): WebView? = view as? WebView
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webViewIn(g.getChildAt(it)) } }

    @Test
    fun contactUsOpensContactPageInApp() {
        val screen = openMore()
        waitUntil { screen.findViewById<View>(R.id.contact_us_button)?.isShown == true }
        while (shadowOf(app).nextStartedActivity != null) Unit
        tap(screen.findViewById<View>(R.id.contact_us_button))
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, next.component!!.className)

        // Robolectric only records the started intent, so the page is built from it here to check
        // what it loads.
        val page = Robolectric.buildActivity(CommonWebViewActivity::class.java, next).setup().get()
        // lastLoadedUrl comes from the WebView's shadow, and the wait passes only on an exact
        // match, trailing slash included.
        waitUntil { webViewIn(page.window.decorView)?.let { shadowOf(it).lastLoadedUrl } == "https://www.homepros.example/contact-us/" }
    }

    @Test
    fun websiteAndProPageOpenInBrowser() {
        installBrowser(app)
        val screen = openMore()
        // The sign-up button shows only once the signed-out menu has been laid out, so the test
        // waits for it before tapping either link.
        waitUntil { screen.findViewById<View>(R.id.sign_up_button)?.isShown == true }
        while (shadowOf(app).nextStartedActivity != null) Unit
        tap(screen.findViewById<View>(R.id.accessible_website_obridex_button))
        shadowOf(Looper.getMainLooper()).idle()
        // dataString is the URL carried by the started intent; the site link has no trailing
        // slash, the pro page has one.
        assertEquals("https://www.homepros.example", shadowOf(app).nextStartedActivity.dataString)
        tap(screen.findViewById<View>(R.id.sign_up_button))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://www.homepros.example/join-as-a-pro/", shadowOf(app).nextStartedActivity.dataString)
    }
}
