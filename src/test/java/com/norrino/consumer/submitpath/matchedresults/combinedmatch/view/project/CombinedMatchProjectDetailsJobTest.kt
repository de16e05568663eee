package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newRequest
import com.norrino.consumer.submitpath.signIn
import com.norrino.consumer.submitpath.texts
import com.norrino.consumer.submitpath.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.BackendServer
import stubs.backend.CombinedMatch
import stubs.backend.Req

/** C4: a combined-match project shows the pros the consumer asked for quotes. */
@RunWith(DeviceRunner::class)
class CombinedMatchProjectDetailsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheRequestedPro() {
        signIn()
        val sr = newRequest(server, 40226)
        CombinedMatch.createLead(Req("POST", "/resource/combined-match/lead", emptyMap(), emptyMap(),
            """{"srOid":${sr.serviceOId},"spId":5102}""".toByteArray(), emptyMap(), ""), server.store)
        val screen = Robolectric.buildActivity(CombinedMatchProjectDetailsActivity::class.java,
            CombinedMatchProjectDetailsActivity.createIntent(app, sr)).setup().get()
        waitFor("the requested pro") { "Bright Spark Electric" in texts(screen.window.decorView) }
    }
}
