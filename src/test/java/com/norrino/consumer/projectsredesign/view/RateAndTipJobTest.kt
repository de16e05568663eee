/*
 * Covers rating a finished visit from its details and what follows. The rate helper seeds a
 * finished booking with a pro, opens the details, fills the rating and tip modal and presses done.
 * Tests then watch the stub backend's proRatings for the submission, and the fragment manager and
 * dialogs for the review sheet, thank-you and repeat-booking screens. Repeat booking is switched
 * on by adding an app property to the backend data and syncing it before rating.
 */
package com.norrino.consumer.projectsredesign.view

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.AppProp
import com.norrino.consumer.await
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.postprojectreviewv2.PostProjectReviewOverlayFragmentV2
import com.norrino.consumer.projectsredesign.repeatbooking.RepeatBookingFragment
import com.norrino.consumer.projectsredesign.repeatbooking.ThankYouFragment
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainInterstitialActivity
import com.norrino.consumer.submitpath.tap
import com.norrino.consumer.utility.ratingtippingmodal.RatingTippingModalFragment
import com.norrino.library.appproperty.AppPropertyManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.obj
import java.time.Duration

/** Rating and tipping the pro from a booking's details; the detailed review that follows; booking the service again
 *  (after the thank-you, or after skipping the review). */
@RunWith(DeviceRunner::class)
class RateAndTipJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /** A finished visit by the data file's pro, not yet rated: its details, rated [stars] stars with the tip choice at [tip]. */
    private fun rate(stars: Float, tip: Int = 0): BookNowProjectDetailsActivity {
        signInDefaultConsumer()
        val srOid = ProjectsSeed.request(server, 61240)
        ProjectsSeed.book(server, srOid)
        server.store.get("bookings", srOid)!!.apply {
            addProperty("postAppointment", true)
            add("serviceProvider", obj("id" to 5101, "externalId" to "P5101", "name" to "Northside Handyman Co"))
        }
        val activity = Robolectric.buildActivity(BookNowProjectDetailsActivity::class.java, BookNowProjectDetailsActivity.newIntent(app,
            ProjectDetailsDeepLink.Builder().srOid(srOid).buildDeepLink())).setup().get()
        await { activity.findViewById<View>(R.id.rate_and_tip_btn)?.takeIf { it.isShown } }.performClick()
        val modal = await { activity.supportFragmentManager.fragments.firstOrNull { it is RatingTippingModalFragment }?.view }
        modal.findViewById<RatingBar>(R.id.handyRatingBarV2).rating = stars
        tap(modal.findViewById<TabLayout>(R.id.tipTabLayoutV2).getTabAt(tip)!!.view)
        // Done is clicked only once it is enabled.
        await { modal.findViewById<View>(R.id.handyDoneButton).takeIf { it.isEnabled } }.performClick()
        return activity
    }

    @Test
    fun ratesTheVisit() {
        rate(5f, tip = 2)
        // The first stored rating is read once one exists.
        val rating = await { server.store.all("proRatings").firstOrNull() }
        assertEquals(5, rating.get("stars").asInt)
        // The third tip choice is $10.
        assertEquals(1000, rating.get("tipsAmount").asInt)
    }

    @Test
    fun sharesMoreAboutTheVisit() {
        val activity = rate(4f)
        val review = await { activity.supportFragmentManager.fragments.firstOrNull { it is PostProjectReviewOverlayFragmentV2 }?.view }
        review.findViewById<EditText>(R.id.shareEditText).setText("Fixed the gutter quickly and cleaned up after.")
        review.findViewById<View>(R.id.reviewSubmitButton).performClick()
        // The review is found as any stored rating whose JSON text contains part of what was
        // typed.
        await { server.store.all("proRatings").firstOrNull { "cleaned up" in it.toString() } }
    }

    @Test
    fun backLeavesTheReviewSheetOpen() {
        val activity = rate(4f)
        val review = await { activity.supportFragmentManager.fragments.firstOrNull { it is PostProjectReviewOverlayFragmentV2 && it.view != null } }
        // requireDialog gives the sheet's dialog, so back is pressed on it directly.
        val sheet = (review as PostProjectReviewOverlayFragmentV2).requireDialog()
        sheet.onBackPressed()
        await { true }
        // Back must leave the sheet showing.
        assertTrue(sheet.isShowing)
    }

    private fun repeatBookingOn() {
        // The property is added to the backend data and then synced, so the app sees repeat
        // booking enabled.
        server.store.data.getAsJsonArray("appProperties").add(JsonObject().apply {
            addProperty("componentName", AppProp.REPEAT_BOOKING_ENABLED.compName)
            addProperty("propertyName", AppProp.REPEAT_BOOKING_ENABLED.key)
            add("propertyValuesList", JsonArray().apply { add("true") })
        })
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
    }

    @Test
    fun offersTheServiceAgainAfterTheThankYou() {
        repeatBookingOn()
        val activity = rate(5f)
        val review = await { activity.supportFragmentManager.fragments.firstOrNull { it is PostProjectReviewOverlayFragmentV2 }?.view }
        review.findViewById<EditText>(R.id.shareEditText).setText("Fixed the gutter quickly and cleaned up after.")
        review.findViewById<View>(R.id.reviewSubmitButton).performClick()
        await { activity.supportFragmentManager.fragments.firstOrNull { it is ThankYouFragment } }
        // The thank-you screen comes first; repeat booking is looked for only after it.
        await(Duration.ofMillis(100)) { activity.supportFragmentManager.fragments.firstOrNull { it is RepeatBookingFragment }?.view }
    }

    @Test
    fun schedulesTheServiceAgainAfterSkippingTheReview() {
        repeatBookingOn()
        val activity = rate(5f)
        val review = await { activity.supportFragmentManager.fragments.firstOrNull { it is PostProjectReviewOverlayFragmentV2 }?.view }
        // Closing with text typed raises a dialog; its secondary action is what leads on to the
        // repeat-booking screen.
        review.findViewById<EditText>(R.id.shareEditText).setText("Great")
        review.findViewById<View>(R.id.closeButton).performClick()
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.secondary_cta_button) }.performClick()
        await { activity.supportFragmentManager.fragments.firstOrNull { it is RepeatBookingFragment }?.view }
            .findViewById<View>(R.id.scheduleAgainButton).performClick()
        // Schedule again must start the book-again interstitial.
        await { generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == BookAgainInterstitialActivity::class.java.name } }
    }
}
