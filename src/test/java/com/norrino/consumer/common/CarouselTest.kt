/*
 * Covers the carousel on CombinedMatchProjectDetailsActivity and the rebinding of
 * CarouselItemViewHolder. The first test signs in, creates a request and a combined-match lead
 * directly in the backend store, then opens the details screen. It taps whichever of two card
 * titles appears and waits for a popup showing the hg_popover text. The second test binds one
 * holder twice, first with a pro-type card and then with a membership card, and checks that the
 * title line limit and the extra-text colour are reset.
 */
package com.norrino.consumer.common

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.common.carousel.CarouselItemViewHolder
import com.norrino.consumer.common.carousel.CarouselListener
import com.norrino.consumer.common.carousel.model.CarouselItem
import com.norrino.consumer.common.carousel.model.CarouselItemHeaderStyle
import com.norrino.consumer.common.carousel.model.CarouselItemImageAlignment
import com.norrino.consumer.databinding.CarouselItemViewHolderBinding
import com.norrino.consumer.home.CarouselTypes
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.clickText
import com.norrino.consumer.submitpath.findText
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project.CombinedMatchProjectDetailsActivity
import com.norrino.consumer.submitpath.newRequest
import org.junit.Assert.assertEquals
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
        // Calls the backend's lead handler directly with a hand-built POST whose body names the
        // new request's id, so the screen finds a lead for this request when it loads.
        CombinedMatch.createLead(Req("POST", "/resource/combined-match/lead", emptyMap(), emptyMap(),
            """{"srOid":${sr.serviceOId},"spId":5102}""".toByteArray(), emptyMap(), ""), server.store)
        val screen = Robolectric.buildActivity(CombinedMatchProjectDetailsActivity::class.java,
            CombinedMatchProjectDetailsActivity.createIntent(app, sr)).setup().get()
        val carousel = screen.findViewById<android.view.View>(R.id.carousel)
        // Either title may label the card; the short poll returns whichever is found first.
        val card = await(Duration.ofMillis(100)) { listOf("Save more as a member", "Member savings on your project").firstOrNull { carousel.findText(it) != null } }

        carousel.clickText(card)

        val popup = await(Duration.ofMillis(100)) { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } }
        // await needs a non-null result, so true.takeIf turns the text check into one.
        await { true.takeIf { app.getString(R.string.hg_popover) in shownTexts(popup.contentView) } }
    }

    /** A card drawn in a view a pro-type card had shows its whole title and its extra line in the card's own grey. */
    @Test
    fun aCardReusedAfterAProTypeCardKeepsItsOwnLook() {
        val binding = CarouselItemViewHolderBinding.inflate(LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)))
        // The listener does nothing, because this test checks only the card's look.
        val holder = CarouselItemViewHolder(binding, object : CarouselListener {
            override fun onCarouselItemClicked(item: CarouselItem) {}
        }, true)
        fun card(type: String) = CarouselItem(header = "Tell us how the job went", headerStyle = CarouselItemHeaderStyle.H4,
            backgroundColor = null, imageRightTint = null, imageVerticalAlignment = CarouselItemImageAlignment.Middle,
            clickEvent = "", additionalText = "It takes a minute", type = type)

        // The pro-type card is bound first so that the membership binding has to undo its changes
        // to the title and the extra text.
        holder.bindTo(card(CarouselTypes.CAROUSEL_KNOW_PRO_TYPE.value))
        holder.bindTo(card(CarouselTypes.MEMBERSHIP.value))

        // Int.MAX_VALUE is TextView's no-limit value for maxLines.
        assertEquals(Int.MAX_VALUE, binding.carouselItemTitle.maxLines)
        assertEquals(app.getColor(R.color.gray_100), binding.carouselItemAdditionalText.currentTextColor)
    }
}
