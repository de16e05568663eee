/*
 * Seeds the stubbed backend with a DRAFT review for pro 5102, opens RatingAndReviewActivity for
 * that pro and checks that the screen comes back with the draft's answers. On the way, it checks
 * the question labels, that each question sits above its answer, and that the cost fields follow
 * the paid Yes and No radio buttons. Submitting then posts a review to the store. After that, the
 * secondary ratings and cost sections are checked for order too.
 */
package com.norrino.consumer.ratingandreviewv2.view

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.tap
import com.norrino.consumer.utility.view.SpinnerButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.Catalog
import stubs.backend.obj
import stubs.backend.str

/** A saved review draft of a pro comes back filled in; submitting it posts the review. */
@RunWith(DeviceRunner::class)
class RatingAndReviewTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun aSavedDraftIsSubmitted() {
        signInDefaultConsumer()
        // The draft holds the pro's profile from the catalog, an Overall rating of B and one
        // category; willHireAgain and workComplete are both true.
        server.store.put("drafts", 9001, obj("draftReviewId" to 9001, "memberId" to 10001, "status" to "DRAFT",
            "serviceProvider" to Catalog.profile(Catalog.pro(server.store, "5102")!!), "reviewText" to "Quick and tidy work on two outlets",
            "descriptionOfWork" to "Replaced two outlets", "willHireAgain" to true, "workComplete" to true,
            "ratings" to JsonArray().apply { add(obj("ratingTypeId" to 1, "ratingType" to "Overall", "value" to "B")) },
            "categories" to JsonArray().apply { add(obj("categoryId" to -15274, "categoryName" to "Electrical")) }))
        val sr = ServiceRequest().apply { serviceOId = 7001; taskOId = 40226; taskDescription = "Minor Electrical" }
        val pro = ServiceProvider().apply { id = 5102; companyName = "Bright Spark Electric" }
        val screen = Robolectric.buildActivity(RatingAndReviewActivity::class.java, RatingAndReviewActivity.createIntent(app, sr, pro)).setup().get()
        // The draft is filled in after the activity starts, so the test polls until its work
        // description is shown.
        await { screen.takeIf { "Replaced two outlets" in shownTexts(it.window.decorView) } }
        // The questions the code never labels carry their words in the layout.
        assertTrue(shownTexts(screen.window.decorView).containsAll(listOf(app.getString(R.string.review_how_did_it_go),
            app.getString(R.string.reviews_would_you_hire_again))))
        // Each question stands above its answer.
        fun top(id: Int) = screen.findViewById<android.view.View>(id).top
        // Each pair is a question and its answer; the check passes only when every question's top
        // is smaller, that is higher on screen, than its answer's.
        assertTrue(listOf(R.id.overallRatingTextView to R.id.overallRatingBar, R.id.howDidItGoTextView to R.id.howDidItGoInput,
            R.id.workDoneTextView to R.id.workDoneInput).all { (question, answer) -> top(question) < top(answer) })
        // The cost fields show only while "did you pay the pro" is Yes, as the draft answers it.
        val cost = screen.findViewById<android.view.View>(R.id.projectCostInput)
        val paid = screen.findViewById<android.view.View>(R.id.wasMoneyPaidOrServicesRadio)
        // The draft answers the paid question Yes, so the cost input starts out visible.
        assertTrue(cost.isShown)
        // tap is the shared helper that clicks a view; No hides the cost input and Yes shows it
        // again.
        tap(paid.findViewById(R.id.noRadio))
        assertFalse(cost.isShown)
        tap(paid.findViewById(R.id.yesRadio))
        assertTrue(cost.isShown)
        screen.findViewById<SpinnerButton>(R.id.submitReview).buttonView.performClick()
        // The test polls the backend until a first review has been stored.
        val review = await { server.store.all("reviews").firstOrNull() }
        assertEquals("5102", review.str("spId"))
        // Waits until the secondary ratings list is visible before comparing tops.
        await { screen.findViewById<android.view.View>(R.id.secondaryRatingRecycler)?.takeIf { it.isShown } }
        assertTrue(top(R.id.howWasProsText) < top(R.id.secondaryRatingRecycler) && top(R.id.costTitle) < top(R.id.projectCost))
        // The draft's review text is posted as reviewComment.
        assertEquals("Quick and tidy work on two outlets", review.str("reviewComment"))
    }
}
