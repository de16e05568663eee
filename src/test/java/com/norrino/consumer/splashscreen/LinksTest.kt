/*
 * Checks that a VIEW link handed to the launcher activity Home is routed to the category screen,
 * and that this screen fills its list and header. The test builds Home with the link and polls
 * Robolectric's record of started activities for the intent Home fires. It then builds that
 * intent's activity itself, because Robolectric only records started activities and does not
 * launch them. waitFor idles the main looper between checks so that posted work and callbacks can
 * run.
 */
package com.norrino.consumer.splashscreen

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.deeplink.DeepLinkCategoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Links opened from outside the app: a VIEW intent to the launcher activity, which routes it. */
@RunWith(DeviceRunner::class)
class LinksTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * Polls [what] for up to ten seconds, idling the main looper before each check and sleeping 50
     * ms between checks. It returns true as soon as the condition holds, otherwise the result of
     * one final check after the deadline.
     */
    private fun waitFor(what: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return true
            Thread.sleep(50)
        }
        // This final check lets a condition that became true during the last sleep still count.
        return what()
    }

    /** Opens [link] in Home and returns the first activity Home starts for it. */
    private fun open(link: String): Intent {
        Robolectric.buildActivity(Home::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, Home::class.java)).setup()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept in next. The
        // assert fails the test if Home starts nothing within the wait.
        assertTrue(waitFor { next = shadowOf(app).nextStartedActivity; next != null })
        return next!!
    }

    @Test
    fun categoryLinkShowsItsSubCategories() {
        val next = open("https://www.consumer.example/category/roofing.gutters.-15269.html?postalCode=46280")
        assertEquals(DeepLinkCategoryActivity::class.java.name, next.component?.className)
        val screen: Activity = Robolectric.buildActivity(DeepLinkCategoryActivity::class.java, next).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // The list fills asynchronously, so the wait succeeds once the adapter has at least one
        // row; a null adapter counts as zero.
        assertTrue(waitFor { (list.adapter?.itemCount ?: 0) > 0 })
        assertEquals("Roofing & Gutters", screen.findViewById<android.widget.TextView>(R.id.categoryHeader).text.toString())
    }
}
