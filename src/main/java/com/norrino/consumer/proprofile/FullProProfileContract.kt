/*
 * Defines the contract between a pro profile screen and its presenter. View lists the display and
 * navigation operations the presenter can drive, and Presenter lists the press handlers and
 * lifecycle hooks the view forwards to it. Presenter extends ViewPresenter and exposes the current
 * pro and service request as nullable read-only properties, and onViewCreated hands it the view
 * together with the starting data.
 */
package com.norrino.consumer.proprofile

import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.CompanyInfo
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.proprofile.reviews.CustomReviewFilterOverlay
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse

interface FullProProfileContract {
    /**
     * Implemented by the screen; spId, filterOverlay and presentedTab are read-only values the
     * presenter can query.
     */
    interface View {
        val spId: Long
        val filterOverlay: CustomReviewFilterOverlay
        val presentedTab: Int

        fun setUpFavoriting(pro: ServiceProviderResultInterface)

        fun showLoadingOverlay()

        fun hideLoadingOverlay()

        fun showProLoadingError()

        fun showSetProError()

        /**
         * companyInfo defaults to null, so callers may leave it out; serviceRequest has no default
         * and must be passed explicitly, even when it is null.
         */
        fun setupTabs(
            pro: ServiceProviderResultInterface,
            serviceRequest: ServiceRequest?,
            companyInfo: CompanyInfo? = null
        )

        fun showRequestAQuoteButton(requestAQuoteButtonId: Int)

        fun hideRequestAQuoteButton()

        fun hideRequestingAQuote()

        fun showRequestingAQuote()

        fun setRequestQuoteSuccess(provider: ServiceProviderResultInterface)

        fun showRequestingQuoteError(throwable: Throwable?)

        fun navigateToBookingScreen(pro: BaseHAProInterface, serviceRequest: ServiceRequest?)

        fun showSuccessfullRequestAQuote(includeReviewDialog: Boolean)

        fun showHideReviewsFilterOverlay(toShow: Boolean)

        fun updatedServiceRequest(serviceRequest: ServiceRequest)

        fun navigateToPrePricedBooking(serviceRequest: ServiceRequest)

        fun showRatingInfo(pro: ServiceProviderResultInterface)

        fun showNoRatings()

        fun hideRatings()

        fun startAdburnReview(isReviewV2Enabled: Boolean)

        fun launchRatingsActivity(previouslySubmittedReview: MyReviewsResponse?)

        /**
         * Both actions are nullable, so either button may be shown with no action attached.
         */
        fun showCustomAlert(
            title: String,
            body: String,
            yesBtnString: String,
            noBtnString: String,
            yesAction: Runnable?,
            noAction: Runnable?
        )
    }

    interface Presenter: ViewPresenter {
        val serviceRequest: ServiceRequest?
        val pro: ServiceProviderResultInterface?

        fun onMenuCreated()

        fun companyTabPressed()

        fun reviewTabPressed()

        fun writeReviewPressed()

        fun requestAQuotePressed()

        fun retryRequestPressed()

        fun backPressed()

        fun shouldShowFavoriteIcon(): Boolean

        fun proFavoritePressed(shouldUnfavorite: Boolean)

        /**
         * spId, proType and sourceView are required, while pro, serviceRequest and even the view
         * itself may be null.
         */
        fun onViewCreated(
            spId: Long,
            pro: ServiceProviderResultInterface?,
            serviceRequest: ServiceRequest?,
            view: View?,
            proType: ProType,
            sourceView: SourceView
        )

        fun logPageOmniture()

        fun checkReviewV2Enabled()
    }
}
