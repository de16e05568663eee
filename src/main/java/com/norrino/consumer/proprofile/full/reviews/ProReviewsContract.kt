/*
 * Defines the contract between the reviews screen and its presenter. The presenter loads and
 * buckets reviews, switches the star filter and logs analytics. The view shows the results, errors
 * and the user's own review.
 */
package com.norrino.consumer.proprofile.full.reviews

import android.content.Context

import com.norrino.consumer.entity.ServiceProviderReview
import com.norrino.consumer.proprofile.full.reviews.adapter.FullProProfileReviewAdapter
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse

interface ProReviewsContract {
    interface Presenter {
        fun getInitialData()
        /**
         * stars is 0 for all reviews or 1 to 5 for a single star bucket; updateText is the label
         * of the row that was chosen.
         */
        fun updateReviewsAdapter(stars: Int, updateText: String, context: Context)
        fun sortReviews(reviews: ArrayList<ServiceProviderReview>): ArrayList<Int>
        fun logReviewsFilterLaunch()
        fun logAllReviewsSelected()
        fun logFiveStarSelected()
        fun logFourStarSelected()
        fun logThreeStarSelected()
        fun logTwoStarSelected()
        fun logOneStarSelected()
        fun logAcceptButtonTap()
    }

    interface View {
        fun showErrorAlert()
        fun onReviewsReceived(reviews: ArrayList<ServiceProviderReview>?, resultArray: ArrayList<Int>)
        fun dismissOverlay()
        fun updateReviewsAdapter(fullProProfileReviewAdapter: FullProProfileReviewAdapter, updateText: String)
        fun updateMyReview(review: MyReviewsResponse?)
        fun proHasBeenContacted()
        fun reloadInfo()
    }
}
