package com.norrino.consumer.common.prorating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RatingBar
import com.norrino.consumer.databinding.RatingBarComponentBinding

/**
 * A star rating input with its caption and the "no rating selected" error line.
 */
class RatingBarComponent(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    val binding = RatingBarComponentBinding.inflate(LayoutInflater.from(context), this, true)

    fun setRatingChangeListener(listener: (ratingBar: RatingBar, rating: Float, fromUser: Boolean) -> Unit) {
        binding.reviewRatingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            listener(ratingBar, rating, fromUser)
        }
    }

    fun setRating(rating: Float) {
        binding.reviewRatingBar.rating = rating
    }

    /**
     * The stars set, or null when none is. With toValidate, the error line shows when no star is
     * set and hides otherwise.
     */
    fun validateAndGetRating(toValidate: Boolean = true): Float? {
        val rating = binding.reviewRatingBar.rating
        if (toValidate) {
            binding.errorRatingNotSelected.visibility = if (rating > 0f) View.GONE else View.VISIBLE
        }
        return if (rating > 0f) rating else null
    }
}
