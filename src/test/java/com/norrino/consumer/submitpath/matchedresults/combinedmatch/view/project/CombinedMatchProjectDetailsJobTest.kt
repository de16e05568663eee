/*
 * Checks that the combined-match project details screen lists a pro once a lead exists for that
 * pro. The test signs in and creates a request in the stub backend. It then writes a lead for spId
 * 5102 by calling the stub's handler directly, and waits until the pro's company name is among the
 * texts on screen.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newRequest
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.CombinedMatch
import stubs.backend.Req
import com.norrino.consumer.waitUntil
import java.time.Duration
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer

/** A combined-match project shows the pros the consumer asked for quotes. */
@RunWith(DeviceRunner::class)
class CombinedMatchProjectDetailsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheRequestedPro() {
        signInDefaultConsumer()
        val sr = newRequest(server, 40226)
        // Calling the handler directly puts the lead into server.store before the screen is built,
        // without any app code being involved; the Req carries empty headers and parameters and
        // only a JSON body.
        CombinedMatch.createLead(Req("POST", "/resource/combined-match/lead", emptyMap(), emptyMap(),
            """{"srOid":${sr.serviceOId},"spId":5102}""".toByteArray(), emptyMap(), ""), server.store)
        val screen = Robolectric.buildActivity(CombinedMatchProjectDetailsActivity::class.java,
            CombinedMatchProjectDetailsActivity.createIntent(app, sr)).setup().get()
        // The body names only srOid and spId, so the displayed company name has to come from the
        // stub backend's own pro data.
        waitUntil(Duration.ofMillis(100)) { "Bright Spark Electric" in shownTexts(screen.window.decorView) }
    }
}
