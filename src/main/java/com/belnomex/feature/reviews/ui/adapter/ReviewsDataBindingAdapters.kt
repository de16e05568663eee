/*
 * Data binding adapter that turns a nullable star rating into a banded description string, and
 * hides the TextView and clears its text when no rating is bound.
 */
package com.belnomex.feature.reviews.ui.adapter

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.belnomex.feature.reviews.R

object ReviewsDataBindingAdapters {

    @JvmStatic
    @BindingAdapter("app:ratingDescription")
    fun setRatingDescription(view: TextView, rating: Float?) {
        view.isVisible = rating != null
        if (rating == null) {
            view.text = null
            return
        }

        // Bands are half-open, so 3.9 maps to medium, 4.0 to medium-high, and 5.0 or more to high;
        // the rating fills the string's format argument.
        val stringResource = when {
            rating < 2.0f -> R.string.reviews_pro_star_rating_copy_low
            rating < 3.0f -> R.string.reviews_pro_star_rating_copy_medium_low
            rating < 4.0f -> R.string.reviews_pro_star_rating_copy_medium
            rating < 5.0f -> R.string.reviews_pro_star_rating_copy_medium_high
            else -> R.string.reviews_pro_star_rating_copy_high
        }

        view.text = view.context.getString(stringResource, rating)
    }
}
