/*
 * Builds argument-free NavDirections for the action R.id.action_writeReview_to_reviewConfirmation;
 * the private constructor leaves only the companion function usable.
 */
package com.belnomex.feature.reviews.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belnomex.feature.reviews.R

class WriteProReviewFragmentDirections private constructor() {
  companion object {
    fun actionWriteReviewToReviewConfirmation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_writeReview_to_reviewConfirmation)
  }
}
