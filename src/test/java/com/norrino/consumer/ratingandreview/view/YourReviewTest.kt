/*
 * Opens YourReviewActivity from each of its two intent builders and reads what the screen shows.
 * The hired intent carries a star rating and a status. The screen shows the pro's name, the
 * comment, the stars and the approved text, and tapping the status info opens
 * ReviewStatusInfoDialog. The not-hired intent carries reasons instead of a rating; the screen
 * joins them before the comment and hides the rating bar.
 */
package com.norrino.consumer.ratingandreview.view

import android.app.Application
import android.view.View
import android.widget.RatingBar
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.shownTexts
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** My review of a hired pro shows its stars, comment and status; a not-hired review shows its reasons instead of stars. */
@RunWith(DeviceRunner::class)
class YourReviewTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun hiredReviewShowsStarsCommentAndStatus() {
        val screen = Robolectric.buildActivity(YourReviewActivity::class.java, YourReviewActivity.createIntentForHired(
            app, 10001, 5101, "Northside Handyman Co", "Fixed every door.", 4.0, "APPROVED")).setup().get()
        // shownTexts gathers the visible texts under the window's decor view.
        val texts = shownTexts(screen.window.decorView)
        // The list's text is the failure message, so a failing check prints every visible text.
        assertTrue(texts.toString(), texts.containsAll(listOf("Northside Handyman Co", "Fixed every door.", app.getString(R.string.approved_review))))
        // The 4.0 passed as a double shows as four stars on the RatingBar.
        assertEquals(4f, screen.findViewById<RatingBar>(R.id.yourReviewRating).rating)
        // The status's info icon opens what the status means.
        com.norrino.consumer.submitpath.tap(screen.findViewById(R.id.yourReviewStatusInfo))
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() is ReviewStatusInfoDialog)
    }

    @Test
    fun notHiredReviewShowsItsReasons() {
        val screen = Robolectric.buildActivity(YourReviewActivity::class.java, YourReviewActivity.createIntentForNotHired(
            app, 10001, 5101, "Northside Handyman Co", "Never called back.", listOf("Price too high"))).setup().get()
        // The reason and the comment are joined into one text, with a blank line between them.
        assertTrue(shownTexts(screen.window.decorView).containsAll(listOf("Price too high\n\nNever called back.", app.getString(R.string.not_hired_review))))
        // GONE rather than INVISIBLE, so the rating bar takes no space.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.yourReviewRating).visibility)
    }
}
