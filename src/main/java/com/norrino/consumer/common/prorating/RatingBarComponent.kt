package com.norrino.consumer.common.prorating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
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
}
