/*
 * Builds the overall-rating page of the review flow and passes the user's input to the page model.
 * Rating-bar changes go to updateOverallRating, and an optional default rating is applied at
 * start. The yes/no hire-again toggles call onYesSelected or onNoSelected and set both checked
 * states.
 */
package com.norrino.consumer.ratingandreview.view.adburnpro

import android.content.Context
import android.view.LayoutInflater

import com.norrino.consumer.databinding.ViewAdburnWriteReviewOverallRatingPageBinding
import com.norrino.consumer.ratingandreview.view.pages.BaseWriteReviewPageView
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels

class AdBurnOverallRatingWouldYouHirePageView(
    context: Context,
    page: AdBurnProWriteReviewModels.AdBurnProReviewPages.OverallRating,
    val binding: ViewAdburnWriteReviewOverallRatingPageBinding = ViewAdburnWriteReviewOverallRatingPageBinding.inflate(LayoutInflater.from(context))
) : BaseWriteReviewPageView(context = context, binding) {

    init {
        binding.adBurnWouldYouRecommendRating.setOnRatingBarChangeListener { ratingBar, rating, _ ->
            if (rating < 1.0f) {
                ratingBar.rating = 1.0f
            } else {
                page.updateOverallRating(rating)
            }
        }
        // With a null default, the bar keeps its layout value and nothing is sent to the model.
        if (page.defaultRating != null) {
            binding.adBurnWouldYouRecommendRating.rating = page.defaultRating
            page.updateOverallRating(page.defaultRating)
        }
        // Both checked states are set by hand on each click, so after a click only the tapped
        // toggle of the pair is checked.
        binding.adBurnWARwouldYouHireAgainYesChecked.setOnClickListener { l ->
            binding.adBurnWARwouldYouHireAgainYesChecked.isChecked = true
            binding.adBurnWARwouldYouHireAgainNoChecked.isChecked = false

            page.onYesSelected()
        }

        binding.adBurnWARwouldYouHireAgainNoChecked.setOnClickListener { l ->
            binding.adBurnWARwouldYouHireAgainYesChecked.isChecked = false
            binding.adBurnWARwouldYouHireAgainNoChecked.isChecked = true

            page.onNoSelected()
        }
    }
}
