/*
 * Drives the "would you recommend this pro" page, with Yes and No buttons kept mutually exclusive
 * and a rating bar whose value is reported to the page model. A non-null default rating is shown
 * and reported before the change listener is attached.
 */
package com.norrino.consumer.ratingandreview.view.pages

import android.content.Context
import com.norrino.consumer.databinding.ViewWouldYouRecommendThisProPageBinding
import com.norrino.consumer.extensions.layoutInflater
import com.norrino.consumer.ratingandreview.viewmodel.writereview.ReviewPage

internal class WouldYouRecommendThisProPageView(
    context: Context,
    private val page: ReviewPage.WouldYouRecommendThisPro,
    private val binding: ViewWouldYouRecommendThisProPageBinding = ViewWouldYouRecommendThisProPageBinding.inflate(context.layoutInflater)
) : BaseWriteReviewPageView(context = context, binding = binding) {

    init {

        // Checking one option always unchecks the other, and the page is told which one was
        // chosen.
        binding.wouldYouRecommendYes.setOnClickListener {

            this@WouldYouRecommendThisProPageView.binding.wouldYouRecommendYes.isChecked = true
            page.onYesRecommend()

            this@WouldYouRecommendThisProPageView.binding.wouldYouRecommendNo.isChecked = false

        }

        binding.wouldYouRecommendNo.setOnClickListener {

            this@WouldYouRecommendThisProPageView.binding.wouldYouRecommendNo.isChecked = true
            page.onNoRecommend()

            this@WouldYouRecommendThisProPageView.binding.wouldYouRecommendYes.isChecked = false

        }

        // The default is applied before the listener is registered, so it is reported with an
        // explicit onRate call.
        if (page.defaultRating != null) {
            binding.wouldYouRecommendRating.rating = page.defaultRating
            page.onRate(page.defaultRating)
        }

        // A rating below 0.5, such as 0 from dragging fully left, is snapped back to 0.5 instead
        // of reported, and setting it triggers this listener again, which then reports 0.5.
        binding.wouldYouRecommendRating.setOnRatingBarChangeListener { _, rating, _ ->

            if (rating < 0.5f) binding.wouldYouRecommendRating.rating = 0.5f
            else page.onRate(rating)

        }

    }

}
