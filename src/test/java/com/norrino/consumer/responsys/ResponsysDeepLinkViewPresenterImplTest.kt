/*
 * Checks where the Responsys deep-link presenter sends a link, using a MockWebServer as the link's
 * host and two recording stubs in place of the view and the URL lookup. Each test queues server
 * responses, then calls open, which builds a presenter, starts it and blocks on a one-count latch.
 * That latch is released by the view's finish or by the lookup's custom-tab launch, whichever
 * comes first. Both stubs append to the opened list, so the final assertion shows which route the
 * presenter chose and with what URL.
 */
package com.norrino.consumer.responsys

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.deeplink.view.ExternalUrlLookupDeepLinkView
import com.norrino.consumer.deeplink.view.ExternalUrlLookupUtility
import com.norrino.consumer.responsys.view.ResponsysDeepLinkViewPresenterImpl
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResponsysDeepLinkViewPresenterImplTest {

    private val server = MockWebServer()
    /**
     * Released by either the view's finish or launchUrlCustomTab. JUnit makes a new instance per
     * test, so each test gets a fresh latch.
     */
    private val done = CountDownLatch(1)
    private val opened = mutableListOf<String>()

    private val view = object : ExternalUrlLookupDeepLinkView {
        override fun openInCustomTabs(url: String, category: String?) {}
        override fun showLoadingDialog() {}
        override fun launchDefaultActivity() {}
        // Records the intent's data rather than the URL passed in, so the test sees the address
        // the presenter actually resolved.
        override fun startDeepLinkActivity(intent: Intent) { opened += "app ${intent.data}" }
        override fun finish() { done.countDown() }
    }

    /** Only the app's project pages open in the app. */
    private val lookup = object : ExternalUrlLookupUtility {
        // Gives a pair: a flag that is true only for URLs containing "/myprojects", and a VIEW
        // intent for that same URL.
        override fun canAppOpenUrl(url: String, packageManager: PackageManager) =
            url.contains("/myprojects") to Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Counts the latch down itself because the custom-tab path may end without the view's
        // finish being called.
        override fun launchUrlCustomTab(url: String, view: ExternalUrlLookupDeepLinkView, packageManager: PackageManager) {
            opened += "tab $url"
            done.countDown()
        }
    }

    private fun open(path: String) {
        val presenter = ResponsysDeepLinkViewPresenterImpl(
            view, ApplicationProvider.getApplicationContext<android.content.Context>().packageManager,
            Schedulers.trampoline(), lookup
        )
        presenter.onViewCreated()
        presenter.getLinkInfo(server.url(path).toString())
        // Fails the test if neither route is reached within 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS))
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun anEmailLinkThatRedirectsToAnAppPageOpensTheApp() {
        // The link answers with a 302 redirect to /myprojects/42, and the second response serves
        // that target. The expected "app" entry carries the redirect target, not the emailed link,
        // so the lookup must be given the URL reached after the redirect.
        server.enqueue(MockResponse().setResponseCode(302).setHeader("Location", "/myprojects/42"))
        server.enqueue(MockResponse().setBody("ok"))
        open("/pub/acc?_ei_=1&_ri_=2")
        assertEquals(listOf("app ${server.url("/myprojects/42")}"), opened)
    }

    @Test
    fun anyOtherLinkOpensInACustomTab() {
        server.enqueue(MockResponse().setBody("a page"))
        open("/pub/cc?_ei_=1")
        // No redirect is queued, and "/pub/cc" has no "/myprojects" in it. The lookup's flag is
        // therefore false, and the link itself goes to a custom tab.
        assertEquals(listOf("tab ${server.url("/pub/cc?_ei_=1")}"), opened)
    }
}
