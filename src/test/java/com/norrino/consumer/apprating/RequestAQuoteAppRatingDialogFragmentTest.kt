/*
 * Shows RequestAQuoteAppRatingDialogFragment over a plain AppCompatActivity and checks what each
 * of its two exits stores. showDialog idles the main looper before it returns the activity and the
 * fragment, so the fragment's view exists and requireView works in every test.
 */
package com.norrino.consumer.apprating

import androidx.appcompat.app.AppCompatActivity
import com.norrino.consumer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RequestAQuoteAppRatingDialogFragmentTest {

    private fun showDialog(): Pair<AppCompatActivity, RequestAQuoteAppRatingDialogFragment> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup, so the dialog's AppCompat views inflate
        // against an AppCompat theme.
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val dialog = RequestAQuoteAppRatingDialogFragment.newInstance("My Projects")
        dialog.show(activity.supportFragmentManager, "RequestAQuoteAppRatingDialogFragment")
        ShadowLooper.idleMainLooper()
        return activity to dialog
    }

    @Test
    fun noRecordsTheDeclineAndCloses() {
        val (activity, dialog) = showDialog()
        // The title comes from app_rating_title, not from the "My Projects" argument given to
        // newInstance.
        assertEquals(activity.getString(R.string.app_rating_title), dialog.requireView().findViewById<android.widget.TextView>(R.id.tv_title).text)

        // "No" records the decline and also removes the fragment.
        dialog.requireView().findViewById<android.view.View>(R.id.no_button).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(RateThisAppUtility.hasUserDeclinedToRateApp(activity))
        assertFalse(RateThisAppUtility.shouldPromptAppRating(activity))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun closeLeavesTheAppToBeAskedAgain() {
        val (activity, dialog) = showDialog()
        // Close only dismisses the dialog: nothing is recorded, so the prompt stays due.
        dialog.requireView().findViewById<android.view.View>(R.id.close).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(RateThisAppUtility.shouldPromptAppRating(activity))
        assertFalse(dialog.isAdded)
    }
}
