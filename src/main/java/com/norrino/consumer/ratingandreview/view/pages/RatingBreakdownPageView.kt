/*
 * Shows three rating bars for quality, customer service and value, each starting at
 * page.initialRating and reporting changes to its own page callback. Bars and callbacks are paired
 * in a map and wired in one loop, so all three share the same half-star minimum.
 */
package com.norrino.consumer.ratingandreview.view.pages

import android.annotation.SuppressLint
import android.content.Context

import com.norrino.consumer.databinding.ViewRatingBreakdownPageBinding
import com.norrino.consumer.extensions.layoutInflater
import com.norrino.consumer.ratingandreview.viewmodel.writereview.ReviewPage

@SuppressLint("ViewConstructor")
internal class RatingBreakdownPageView(context: Context, private val page: ReviewPage.RatingBreakdown, private val binding: ViewRatingBreakdownPageBinding = ViewRatingBreakdownPageBinding.inflate
        (context.layoutInflater)) :
    BaseWriteReviewPageView(context, binding) {

    init {
        fun setupListeners() {
            mapOf(
                binding.ratingBreakdownPageQuality to page.onQualityRated,
                binding.ratingBreakdownPageCustomerService to page.onCustomerServiceRated,
                binding.ratingBreakdownPageValue to page.onValueRated
            ).entries.forEach { (ratingBar, func) ->
                ratingBar.rating = page.initialRating
                // The listener is attached after the initial rating is set, so that starting value
                // is not reported to the callback.
                ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
                    // Half a star is the lowest allowed rating
                    if (rating < 0.5f) {
                        // Writing the bar fires the listener again with 0.5, which reaches the
                        // callback, so a drag to zero reports 0.5.
                        ratingBar.rating = 0.5f
                    } else {
                        func.invoke(rating)
                    }
                }
            }
        }
        setupListeners()
    }
}
