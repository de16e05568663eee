package com.norrino.consumer.common

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.clickText
import com.norrino.consumer.submitpath.findText
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project.CombinedMatchProjectDetailsActivity
import com.norrino.consumer.submitpath.newRequest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.CombinedMatch
import stubs.backend.Req
import java.time.Duration

/** The carousel of a combined-match project: a tapped card opens its overlay (the guarantee's, for a card that is neither a discount nor financing). */
@RunWith(DeviceRunner::class)
class CarouselTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @Test
    fun tappedCardOpensTheGuaranteeOverlay() {
        signInDefaultConsumer()
        val sr = newRequest(server, 40226)
        CombinedMatch.createLead(Req("POST", "/resource/combined-match/lead", emptyMap(), emptyMap(),
            """{"srOid":${sr.serviceOId},"spId":5102}""".toByteArray(), emptyMap(), ""), server.store)
        val screen = Robolectric.buildActivity(CombinedMatchProjectDetailsActivity::class.java,
            CombinedMatchProjectDetailsActivity.createIntent(app, sr)).setup().get()
        val carousel = screen.findViewById<android.view.View>(R.id.carousel)
        val card = await(Duration.ofMillis(100)) { listOf("Save more as a member", "Member savings on your project").firstOrNull { carousel.findText(it) != null } }

        carousel.clickText(card)

        val popup = await(Duration.ofMillis(100)) { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } }
        await { true.takeIf { app.getString(R.string.hg_popover) in shownTexts(popup.contentView) } }
    }
}
