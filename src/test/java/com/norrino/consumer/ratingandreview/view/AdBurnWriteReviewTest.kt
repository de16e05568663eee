/*
 * Drives the ad-burn write-review activity under Robolectric against the stubbed backend, one page
 * at a time. Each test signs in the default consumer and builds the activity from
 * createALProHireIntent with a request and a pro. It then answers each page and presses the shared
 * SpinnerButton to move on. The first test follows every page to the end and reads the posted
 * review back from the backend store; the second stops on the last page and checks that Back
 * restores the Continue label. The helpers next, shown and above all poll with await, so no step
 * acts before its page is ready.
 */
package com.norrino.consumer.ratingandreview.view

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.view.SpinnerButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.str

/** A review of an advertised pro, page by page (rating, work and comments, paid, category, date and cost, ratings), is posted. */
@RunWith(DeviceRunner::class)
class AdBurnWriteReviewTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The stubbed backend of the DeviceRunner device; the tests read posted reviews from its
     * store.
     */
    private val server = DeviceRunner.Device.backend

    /**
     * Runs after each test and stops the stubbed backend.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun reviewIsPostedPageByPage() {
        signInDefaultConsumer()
        val sr = ServiceRequest().apply { serviceOId = 7001; taskOId = 40226; taskDescription = "Minor Electrical" }
        val pro = ServiceProvider().apply { id = 5102; companyName = "Bright Spark Electric" }
        val screen = Robolectric.buildActivity(AdBurnProWriteReviewActivity::class.java,
            AdBurnProWriteReviewActivity.createALProHireIntent(app, false, sr, pro)).setup().get()
        // next polls until the SpinnerButton's inner button is enabled and only then clicks it, so
        // each press lands once the page allows moving on.
        fun next() = await { screen.findViewById<SpinnerButton>(R.id.adBurnProWriteReviewButton).buttonView.takeIf { it.isEnabled } }.performClick()
        // shown polls until the view is found and visible; findViewById can return null while a
        // page is still being added, hence the safe call.
        fun <T : View> shown(id: Int) = await { screen.findViewById<T>(id)?.takeIf { it.isShown } }
        // above passes once upper's top is smaller than lower's, that is once upper sits higher on
        // screen; for example, a title at top 40 over a field at top 120 passes, and await keeps
        // polling until layout places them so.
        fun above(upper: Int, lower: Int) = await { true.takeIf { screen.findViewById<View>(upper).top < screen.findViewById<View>(lower).top } }

        // Four stars on the first page; later this answer is posted as value B for the first
        // rating, as the last assertion checks.
        shown<RatingBar>(R.id.adBurnWouldYouRecommendRating).rating = 4f
        // The page asks its question above its yes and no.
        assertEquals(app.getString(R.string.reviews_would_you_hire_again), shown<android.widget.TextView>(R.id.adburn_write_review_would_you_hire_again_tv).text.toString())
        // Yes to hiring again, together with the rating, lets the first press move on.
        shown<View>(R.id.adBurnWARwouldYouHireAgainYesChecked).performClick()
        next()
        shown<EditText>(R.id.adburn_write_review_comments_page_work_description_edit_text).setText("Replaced two outlets")
        shown<EditText>(R.id.adburn_write_review_comments_page_comments_edit_text).setText("Quick and tidy work")
        // Each page's questions stand above their answers.
        above(R.id.adburn_write_review_comments_page_work_description_title_tv, R.id.adburn_write_review_comments_page_work_description_edit_text)
        above(R.id.adburn_write_review_comments_page_comments_title_tv, R.id.adburn_write_review_comments_page_comments_edit_text)
        next()
        // The paid page's yes option shows the shared yes string.
        assertEquals(app.getString(R.string.reviews_yes), shown<android.widget.TextView>(R.id.adBurnWARwasMoneyPaidYesChecked).text.toString())
        above(R.id.adburn_write_review_was_money_paid_title_tv, R.id.adBurnWARwasMoneyPaidYesChecked)
        shown<View>(R.id.adBurnWARwasMoneyPaidYesChecked).performClick()
        next()
        val categories = shown<RecyclerView>(R.id.adburn_write_review_category_results_vertical_recyclerview)
        // Picks the first category in the list; await polls until the RecyclerView has laid out a
        // first child.
        await { categories.getChildAt(0) }.findViewById<View>(R.id.adburn_write_review_vertical_category_list_item_layout).performClick()
        above(R.id.adburn_write_review_category_selection_search_view, R.id.adburn_write_review_category_results_vertical_recyclerview)
        // Moves from the category page to the date and cost page.
        next()
        // Moves past the date and cost page with nothing entered there.
        next()
        shown<View>(R.id.adburn_write_review_miscellaneous_rating_bar)
        above(R.id.adburn_write_review_miscellaneous_rating_header, R.id.adburn_write_review_miscellaneous_rating_bar)
        next()
        // The last press posts the review; await polls until the backend store holds a first
        // adburnReviews record.
        val review = await { server.store.all("adburnReviews").firstOrNull() }
        // The confirmation shows its check beside the thanks.
        assertTrue(shown<android.widget.ImageView>(R.id.reviewConfirmationCheckImageView).drawable != null)
        // The pro's id is posted as a string.
        assertEquals("5102", review.str("serviceProviderId"))
        assertEquals("Quick and tidy work", review.str("review"))
        // The first rating entry carries the four stars from the first page as value B.
        assertEquals("B", review.getAsJsonArray("ratings")[0].asJsonObject.str("value"))
    }

    @Test
    fun goingBackFromTheSubmitPageMakesTheButtonReadContinueAgain() {
        signInDefaultConsumer()
        val sr = ServiceRequest().apply { serviceOId = 7001; taskOId = 40226; taskDescription = "Minor Electrical" }
        val pro = ServiceProvider().apply { id = 5102; companyName = "Bright Spark Electric" }
        val screen = Robolectric.buildActivity(AdBurnProWriteReviewActivity::class.java,
            AdBurnProWriteReviewActivity.createALProHireIntent(app, false, sr, pro)).setup().get()
        // The SpinnerButton itself is kept so that its label can be read, while clicks go to its
        // inner buttonView.
        val button = screen.findViewById<SpinnerButton>(R.id.adBurnProWriteReviewButton)
        fun next() = await { button.buttonView.takeIf { it.isEnabled } }.performClick()
        fun <T : View> shown(id: Int) = await { screen.findViewById<T>(id)?.takeIf { it.isShown } }

        shown<RatingBar>(R.id.adBurnWouldYouRecommendRating).rating = 4f
        shown<View>(R.id.adBurnWARwouldYouHireAgainYesChecked).performClick()
        next()
        shown<EditText>(R.id.adburn_write_review_comments_page_work_description_edit_text).setText("Replaced two outlets")
        shown<EditText>(R.id.adburn_write_review_comments_page_comments_edit_text).setText("Quick and tidy work")
        next()
        shown<View>(R.id.adBurnWARwasMoneyPaidYesChecked).performClick()
        next()
        val categories = shown<RecyclerView>(R.id.adburn_write_review_category_results_vertical_recyclerview)
        await { categories.getChildAt(0) }.findViewById<View>(R.id.adburn_write_review_vertical_category_list_item_layout).performClick()
        next()
        // Waits for the date and cost page before pressing past it.
        shown<View>(R.id.adburn_write_review_service_date_header_tv)
        next()
        // The last page, the ratings, posts the review: its button reads Submit.
        shown<View>(R.id.adburn_write_review_miscellaneous_rating_bar)
        // The label may switch after the page is shown, so this polls until it reads Submit.
        await { button.takeIf { it.text.toString() == app.getString(R.string.submit) } }
        // Back returns to the date and cost page, whose button moves on again rather than posting.
        screen.onBackPressed()
        shown<View>(R.id.adburn_write_review_service_date_header_tv)
        assertEquals(app.getString(R.string.continue_button), button.text.toString())
    }
}
