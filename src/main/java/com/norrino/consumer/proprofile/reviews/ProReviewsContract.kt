/*
 * Defines the two sides of the pro reviews screen. The View receives reviews, per-star totals and
 * the user's own review, and shows alerts. The Presenter loads data, records analytics events and
 * filters reviews by stars.
 */
package com.norrino.consumer.proprofile.reviews

import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProviderReview
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse

import java.util.ArrayList

interface ProReviewsContract {

    interface View {
        //Data Delivery
        fun onReviewsReceived(reviews: ArrayList<ServiceProviderReview>?, resultArray: ArrayList<Int>)
        fun updateMyReview(review: MyReviewsResponse?)

        //Adapter controls
        fun updateReviewsAdapter(reviews: List<ServiceProviderReview>, updateText: String)

        //View controls
        fun dismissOverlay()
          fun reloadInfo()

        //Error Displays
        fun showErrorAlert()

        //processContact
        fun proHasBeenContacted()
    }

    interface Presenter {
        //For setup
        fun getInitialData()
        fun setView(spId: Long, view: ProReviewsContract.View, proType: ProType, serviceRequest: ServiceRequest?)
        fun sortReviews(reviews: ArrayList<ServiceProviderReview>): ArrayList<Int>

        //View delegations
        fun onViewCreated()

        //Analytics delegations
        fun logReviewsFilterLaunch()
        fun logAcceptButtonTap()
        fun logAllReviewsSelected()
        fun logFiveStarSelected()
        fun logFourStarSelected()
        fun logThreeStarSelected()
        fun logTwoStarSelected()
        fun logOneStarSelected()

        //Feature flag
        fun isCombinedResultsRedesignEnabled(): Boolean

        /**
         * CustomReviewFilterOverlay passes 0 for the all reviews row and 5 to 1 for the star rows,
         * with the row label as updateText.
         */
        fun updateReviewsAdapter(stars: Int, updateText: String)

        fun isWriteReviewForAdBurnProsEnabled(): Boolean
    }
}
