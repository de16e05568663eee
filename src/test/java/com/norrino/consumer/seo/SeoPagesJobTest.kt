/*
 * Builds the SEO web-view screen from a page URL and a separate data URI carrying an entry point.
 * It checks that the web view loads the page URL, then feeds a task link straight to the web view
 * client as a tap would. Finally it inspects the activity that was started.
 */
package com.norrino.consumer.seo

import android.app.Application
import android.net.Uri
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.taskdeeplink.DeepLinkTaskLauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A company-list web page opens in the app; a task link on it starts the task's project with the link's entry point. */
@RunWith(DeviceRunner::class)
class SeoPagesJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun pageLoadsAndTaskLinkOpensTaskWithEntryPoint() {
        val page = "https://www.consumer.example/companylist/us/in/indianapolis/plumbing.htm?mobile_app=true"
        // createIntent takes the page to load. The intent's data is a different URL whose only job
        // here is to carry entry_point_id=42.
        val intent = SEOPagesWebViewActivity.createIntent(app, page)
            .setData(Uri.parse("https://www.consumer.example/companylist/us/in/indianapolis/plumbing.htm?entry_point_id=42"))
        val webView = Robolectric.buildActivity(SEOPagesWebViewActivity::class.java, intent).setup().get().findViewById<WebView>(R.id.webview)
        // The web view loads the createIntent page, not the data URI.
        assertEquals(page, shadowOf(webView).lastLoadedUrl)

        // Calling the client's shouldOverrideUrlLoading directly stands in for a tap on the task
        // link. A true result means the app handles the link instead of the web view.
        val handled = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://www.consumer.example/task.fix-a-leaking-faucet.40160.html?m=5")

        assertTrue(handled)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(DeepLinkTaskLauncherActivity::class.java.name, next.component!!.className)
        assertEquals("42", next.data!!.getQueryParameter("entry_point_id"))
        // The task link had m=5, but the started intent has m=42. The entry point from the opening
        // intent replaces the link's own value.
        assertEquals("42", next.data!!.getQueryParameter("m"))
    }
}
