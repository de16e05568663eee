/*
 * Binds a pro card's rating view from IncludeProCardProInfoBinding in a themed AppCompatActivity
 * and checks what setStarRatingAndNumberOfReviews shows. shown reports whether a child view is
 * VISIBLE.
 */
package com.norrino.consumer.common

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.norrino.consumer.R
import com.norrino.consumer.databinding.IncludeProCardProInfoBinding
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** A pro card's rating row: stars, rating and abbreviated review count, or "no reviews" for an unreviewed pro. */
@RunWith(DeviceRunner::class)
class ProRatingTest {
    @Test
    fun ratingRowShowsTheRatingAndCountOrNoReviews() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val rating = IncludeProCardProInfoBinding.inflate(activity.layoutInflater).proRating
        fun shown(id: Int) = rating.findViewById<View>(id).visibility == View.VISIBLE

        rating.setStarRatingAndNumberOfReviews(4.56f, 1234)
        // For 4.56 the bar may hold any value within 0.5 of 4.5, while the text rounds to one
        // decimal, 4.6.
        assertEquals(4.5f, rating.findViewById<RatingBar>(R.id.ratingBar).rating, 0.5f)
        assertEquals("4.6", rating.findViewById<TextView>(R.id.ratingText).text.toString())
        // 1234 reviews abbreviate to 1.2 thousand and are shown in brackets.
        assertEquals("(1.2K)", rating.findViewById<TextView>(R.id.ratingCount).text.toString())
        assertEquals(listOf(true, false), listOf(shown(R.id.ratingCount), shown(R.id.noReviewsText)))

        // A zero rating with zero reviews hides the bar and the text and shows only noReviewsText.
        rating.setStarRatingAndNumberOfReviews(0f, 0)
        assertEquals(listOf(false, false, true), listOf(shown(R.id.ratingBar), shown(R.id.ratingText), shown(R.id.noReviewsText)))
    }
}
