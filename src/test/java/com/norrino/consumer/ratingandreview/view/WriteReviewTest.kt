/*
 * Walks WriteReviewActivity, opened through createWouldYouRecommendIntent, from the recommend page
 * through the rating breakdown and comment pages to submission. The pages live in
 * writeReviewFlipper and share writeReviewButton, so before each click the test waits for the next
 * page's view or for the button to be enabled. The posted review is then found in the stubbed
 * backend's reviews by the pro's spId. Last, the test waits for the confirmation activity to be
 * started.
 */
package com.norrino.consumer.ratingandreview.view

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.await
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.long
import stubs.backend.str

/** A hired pro's review (recommend, stars, breakdown, comment) is submitted and the confirmation opens. */
@RunWith(DeviceRunner::class)
class WriteReviewTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun hiredProReviewIsSubmittedAndConfirmed() {
        signInDefaultConsumer()
        val sr = ServiceRequest().apply { serviceOId = 7001; entityId = 10001; taskOId = 40226 }
        val pro = ServiceProvider().apply { id = 5101; companyName = "Northside Handyman Co" }
        val screen = Robolectric.buildActivity(WriteReviewActivity::class.java,
            WriteReviewActivity.createWouldYouRecommendIntent(app, false, sr, pro)).setup().get()
        val flipper = screen.findViewById<View>(R.id.writeReviewFlipper)
        val next = screen.findViewById<View>(R.id.writeReviewButton)
        // Waits for the recommend page to be inflated into the flipper before touching it.
        await { true.takeIf { flipper.findViewById<View>(R.id.wouldYouRecommendYes) != null } }

        flipper.findViewById<RatingBar>(R.id.wouldYouRecommendRating).rating = 5f
        flipper.findViewById<View>(R.id.wouldYouRecommendYes).performClick()
        await { true.takeIf { next.isEnabled } }
        next.performClick()
        // The breakdown page is passed with no input; the test only waits for it to appear and for
        // the button to be enabled.
        await { true.takeIf { flipper.findViewById<View>(R.id.ratingBreakdownPageQuality) != null && next.isEnabled } }
        next.performClick()
        await { true.takeIf { flipper.findViewById<View>(R.id.reviewCommentPageEditText) != null } }
        flipper.findViewById<EditText>(R.id.reviewCommentPageEditText).setText("Fixed every door.")
        await { true.takeIf { next.isEnabled } }
        next.performClick()

        // Polls the store until a review with the pro's spId arrives, then reads that same review.
        await { true.takeIf { server.store.all("reviews").any { it.long("spId") == 5101L } } }
        val review = server.store.all("reviews").first { it.long("spId") == 5101L }
        assertEquals("Fixed every door.", review.str("feedback"))
        // The five stars reach overallRating as a double, compared with zero tolerance.
        assertEquals(5.0, review.get("overallRating").asDouble, 0.0)
        assertEquals(7001L, review.long("srOid"))
        // peekNextStartedActivity reads the started intent without consuming it, so await can
        // retry until the confirmation activity has been launched.
        await { true.takeIf { shadowOf(app).peekNextStartedActivity()?.component?.className == ReviewConfirmationActivity::class.java.name } }
    }
}
