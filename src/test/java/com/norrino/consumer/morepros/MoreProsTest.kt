/*
 * Opens the more-pros web page for request 7001 and drives its JavaScript bridge the way the
 * page's script would. open signs in, builds the deep link with a given entity id and checks that
 * the WebView loaded that link with further query parameters appended. A project-details message
 * opens ProjectDetailsActivity when the entity id is the signed-in consumer's, and closes the
 * screen without starting anything when it is another one.
 */
package com.norrino.consumer.morepros

import android.app.Application
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.projectdetails.ui.ProjectDetailsActivity
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The more-pros page for a project; the page's "project details" message opens the project, or closes for another consumer. */
@RunWith(DeviceRunner::class)
class MoreProsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * The lastLoadedUrl check requires the loaded URL to be the built link followed by "&", so the
     * activity must append at least one parameter.
     */
    private fun open(entityId: Long): Pair<MoreProsActivity, WebView> {
        signInDefaultConsumer()
        val link = MoreProsDeeplink.Builder(app).srOid(7001).entityId(entityId).build()
        val screen = Robolectric.buildActivity(MoreProsActivity::class.java, MoreProsActivity.createIntent(app, link)).setup().get()
        val web = screen.findViewById<WebView>(R.id.web_view)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("$link&"))
        return screen to web
    }

    @Test
    fun projectDetailsMessageOpensTheProject() {
        // 10001 is the entity id of the consumer the seed data signs in.
        val (_, web) = open(10001)
        (shadowOf(web).getJavascriptInterface("Android") as MoreProsEventBridge).navigateToProjectDetails("7001")
        // The bridge registered under the name "Android" is called directly, as the page's script
        // would call it.
        assertEquals(ProjectDetailsActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }

    @Test
    fun anotherConsumersLinkCloses() {
        // 20002 belongs to no signed-in consumer here, so the message is for another consumer.
        val (screen, web) = open(20002)
        (shadowOf(web).getJavascriptInterface("Android") as MoreProsEventBridge).navigateToProjectDetails("7001")
        // await waits for a non-null value, so true.takeIf turns the isFinishing flag into one.
        await { true.takeIf { screen.isFinishing } }
        // Closing starts nothing, so the started-activity queue stays empty.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
