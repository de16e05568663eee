/*
 * Shows a star rating with its numeric text and review count, or a no-reviews message instead.
 * Each setter builds a fresh ProRatingUiState through the matching createProRatingUiState
 * overload, which replaces the whole previous state. updateViews then copies every state field
 * onto the views. Until a setter runs, the views keep their inflated layout values.
 */
package com.norrino.consumer.common.prorating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentProRatingComponentBinding

open class ProRatingComponent(context: Context, attributeSet: AttributeSet): FrameLayout(context, attributeSet) {

    private var uiState: ProRatingUiState = ProRatingUiState()
    private val binding: FragmentProRatingComponentBinding

    init {
        // With this view as the root, inflate attaches the layout and returns this view, so the
        // binding is made from its first child.
        val v = inflate(context, R.layout.fragment_pro_rating_component, this) as ViewGroup
        binding = FragmentProRatingComponentBinding.bind(v.getChildAt(0))
    }

    /**
     * No review count is given here, so visibility depends on the star value alone.
     */
    fun setStarRating(starRating: Float){
        uiState = createProRatingUiState(starRating)
        updateViews()
    }
    fun setStarRatingAndNumberOfReviews(
        starRating: Float,
        numberOfReviews: Int
    ) {
        uiState = createProRatingUiState(starRating, numberOfReviews)
        updateViews()
    }

    fun setStarRatingAndNumberOfReviews(
        starRating: Float,
        numberOfReviewsTxt: String
    ) {
        uiState = createProRatingUiState(starRating, numberOfReviewsTxt)
        updateViews()
    }

    fun setStarRatingAndNumberOfReviews(
        starRating: Float,
        numberOfReviewsTxt: CharSequence,
        reviewsTextColor: Int
    ) {
        uiState = createProRatingUiState(starRating, numberOfReviewsTxt, reviewsTextColor)
        updateViews()
    }

    private fun updateViews() {
        binding.ratingBar.rating = uiState.starRating
        binding.ratingText.text = uiState.ratingText
        binding.ratingCount.text = uiState.numberOfReviewsText
        // The bar, the value and the count share one flag, while the no-reviews text follows its
        // own flag.
        binding.ratingBar.visibility = if (uiState.ratingVisible) View.VISIBLE else View.GONE
        binding.ratingText.visibility = if (uiState.ratingVisible) View.VISIBLE else View.GONE
        binding.ratingCount.visibility = if (uiState.ratingVisible) View.VISIBLE else View.GONE
        binding.noReviewsText.visibility = if (uiState.noRatingVisible) View.VISIBLE else View.GONE
        // Both colours are resource ids held in the state and resolved here without a theme.
        binding.ratingText.setTextColor(
            resources.getColor(
                uiState.ratingTextColor,
                null
            )
        )
        binding.ratingCount.setTextColor(
            resources.getColor(
                uiState.reviewsTextColor,
                null
            )
        )
    }
}
