/*
 * Drives the real review form dialog inside an activity and checks when its submit button becomes
 * enabled. form() shows the dialog for a pro with fixed ids and a chosen hired flag, and fill()
 * rates four stars, types the review and returns the submit button. Because the bindings update on
 * a later frame, each check goes through await or waitUntil with a one-frame step before it reads
 * the button state.
 */
package com.belnomex.feature.reviews.ui

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RatingBar
import com.belnomex.feature.reviews.R
import com.belnomex.feature.reviews.data.model.UnreviewedPro
import com.belnomex.ui.components.inputtext.InputTextFieldComponent
import com.norrino.consumer.about.AboutActivity
import androidx.navigation.fragment.NavHostFragment
import com.norrino.consumer.await
import com.norrino.consumer.waitUntil
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The review-a-pro form dialog: a rated review is sent (to the confirmation) only once it is long enough. */
@RunWith(DeviceRunner::class)
class WriteProReviewFormTest {
    /** A display frame: the data bindings run on the next frame. */
    private val frame = java.time.Duration.ofMillis(20)

    /**
     * The dialog is looked up again by the tag it is shown under.
     */
    private fun form(hired: Boolean = true): WriteProReviewFormDialog {
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        WriteProReviewFormDialog.show(host.supportFragmentManager,
            UnreviewedPro("5101", "7001", "40226", hired, "Northside Handyman Co", "Indianapolis, IN", null))
        return await(frame) { host.supportFragmentManager.findFragmentByTag(WriteProReviewFormDialog.TAG) as? WriteProReviewFormDialog }
    }

    /**
     * Depth-first search that returns the view itself if it is a RatingBar, otherwise the first
     * RatingBar among its descendants, or null.
     */
    private fun ratingBar(v: View): RatingBar? = v as? RatingBar ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { ratingBar(g.getChildAt(it)) } }

    private fun WriteProReviewFormDialog.fill(review: String): View {
        // Waits until the dialog has a view containing the star bar, then uses that root for every
        // lookup.
        val root = await(frame) { view?.findViewById<View>(R.id.star_rating_bar)?.let { view } }!!
        // As a tap on the fourth star does: the bar's listener hears a user's change.
        ratingBar(root.findViewById(R.id.star_rating_bar))!!.let { it.rating = 4f; it.onRatingBarChangeListener.onRatingChanged(it, 4f, true) }
        root.findViewById<InputTextFieldComponent>(R.id.free_form_review_edit_text).inputEditText().setText(review)
        // Returned so tests can check and click submit after filling.
        return root.findViewById(R.id.submit_button)
    }

    @Test
    fun aRatedReviewIsSentOnlyWhenLongEnough() {
        val dialog = form()
        val submit = dialog.fill("Good")
        // Lets one frame pass so the button state reflects the four-character review before it is
        // checked.
        await(frame) { true }
        assertFalse(submit.isEnabled)
        // Refills with a longer review until the submit button comes back enabled, then clicks it.
        await(frame) { dialog.fill("Fixed the outlet quickly and cleaned up.").takeIf { it.isEnabled } }.performClick()
        // The dialog hosts its own navigation graph in its child fragment manager; a sent review
        // moves it to the confirmation destination.
        val nav = (dialog.childFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        waitUntil(frame) { nav.currentDestination?.id == R.id.reviewConfirmation }
    }

    @Test
    fun aNotHiredProsReviewIsSentOnceAReasonIsTicked() {
        val dialog = form(hired = false)
        val submit = dialog.fill("Never came to look at the leak.")
        // The first checkbox in the reasons group is the reason ticked below.
        val reason = await(frame) { dialog.view?.findViewById<ViewGroup>(R.id.reviews_why_did_not_hire_reasons)?.getChildAt(0) as? CheckBox }
        await(frame) { true }
        // A rated review that is long enough is still held back while no reason is ticked.
        assertFalse(submit.isEnabled)
        reason.performClick()
        waitUntil(frame) { submit.isEnabled }
    }
}
