package com.norrino.consumer.ic.view

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.ic.view.interstitial.IcInterstitialActivity
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newRequest
import com.norrino.consumer.submitpath.signIn
import com.norrino.consumer.submitpath.texts
import com.norrino.consumer.submitpath.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** C8: after an Instant Connect call, "not going to hire them" offers another pro, and calling another pro restarts the connection. */
@RunWith(DeviceRunner::class)
class IcSurveyJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    @Test
    fun notHiringOffersAnotherPro() {
        signIn()
        val sr = newRequest(server, 40170)
        val screen = Robolectric.buildActivity(IcSurveyActivity::class.java, IcSurveyActivity.createIntent(app, sr, true)).setup().get()
        val results = screen.findViewById<RecyclerView>(R.id.call_results_recycler)
        waitFor("the call outcomes") { results.childCount == 4 }

        results.getChildAt(1).performClick()
        val options = screen.findViewById<RecyclerView>(R.id.ic_options_recycler)
        waitFor("the other options") { options.childCount > 0 }
        assertTrue(texts(options).first().isNotEmpty())
        options.getChildAt(0).performClick()
        assertEquals(IcInterstitialActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
