/*
 * Defines the two sides of the view-price screen. The View exposes display, loading and navigation
 * commands. The Presenter receives user actions and drives the View it is handed in onViewCreated.
 */
package com.norrino.consumer.fixedpricepath.view

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.ViewPresenter

interface ViewPriceContract {
    /**
     * Implemented by the screen. It shows task details, ratings and banners, and routes to the
     * request, estimate or results flows.
     */
    interface View {
        fun setTestViewTaskName(taskName: String)
        fun setCTAForDirectBook()
        fun setTaskDescText(taskText: String)
        fun setTestRatingBar(rating: Float, numRatings: String)
        fun showMembershipBanner(discount: Int, isAngiKeyBrandingEnabled: Boolean)
        fun setTaskImage(colorIcon: Int)
        fun navigateToSRPath()
        fun navigateToEstimate()
        fun navigateToResults(serviceRequest: ServiceRequest)
        fun navigateToDynamicEstimate()
        fun navigateToCMResults()
        fun navigateToICResults(serviceRequest: ServiceRequest)
        fun startLoadingSpinner()
        fun stopLoadingSpinner()
        fun showReferralBanner()
        fun showLoading(show: Boolean)
        fun showAffirmSection()
        fun showOptInV3Test()
    }

    /**
     * onViewCreated supplies the view, navigation model and service request. The other calls
     * presumably rely on them being set, so it should come first.
     */
    interface Presenter : ViewPresenter {
        fun setViewPricePressed(value: Boolean)
        fun viewPricePressed(): Boolean
        fun onNotNowPressed()
        fun onViewYourPricePressed()
        fun onClosePressed()
        fun onBackPressed()

        fun onViewCreated(view: View, viewModel: FixedPriceNavigationInterface, serviceRequest: ServiceRequest)
        fun navigateToNextSection()
        fun logLoadTimeSuccess()
        fun logLoadTimeFailure()
    }
}
