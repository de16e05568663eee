/*
 * Pairs a display interface with an event interface for the company tab. The presenter pushes
 * loading, results, errors and navigation through View, and the tab forwards page views, retries,
 * request updates and taps to Presenter.
 */
package com.norrino.consumer.proprofile.full.info

import com.norrino.consumer.entity.CompanyInfo
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.ViewPresenter

/** The legacy profile's company tab: what its presenter asks of the tab, and what the tab asks of the presenter. */
interface ProCompanyInfoContract {
    interface View {
        fun showProgress(show: Boolean)
        fun showProCompanyInfo(companyInfo: CompanyInfo, shouldShowContactInfo: Boolean, shouldShowMessaging: Boolean)
        /**
         * Takes the same two flags as showProCompanyInfo, so an implementation can redraw just the
         * contact part when they change.
         */
        fun showUpdatedContactInfo(companyInfo: CompanyInfo, shouldShowContactInfo: Boolean, shouldShowMessaging: Boolean)
        fun showError(throwable: Throwable)
        fun navigateToTermsAndConditions()
        fun launchEmail(email: String)
        fun launchPhone(phone: String)
        fun navigateToSendMessage(pro: ServiceProviderResultInterface)
        /**
         * The request here is non-null, so a presenter needs a ServiceRequest in hand before it
         * can open this sheet.
         */
        fun showCallBottomSheet(
            pro: ServiceProviderResultInterface,
            serviceRequest: ServiceRequest,
            canShowVideoChat: Boolean,
            canShowSendMessage: Boolean
        )
    }

    /**
     * Presenter also extends ViewPresenter, so an implementation answers both these tab events and
     * the lifecycle calls that ViewPresenter declares.
     */
    interface Presenter : ViewPresenter {
        fun onPageViewed()
        fun errorTryAgainPressed()
        fun serviceRequestUpdated(serviceRequest: ServiceRequest)
        fun viewTermsClicked()
        fun handleEmailClick(email: String)
        fun handleCallClick(companyInfo: CompanyInfo)
        fun sendMessageClicked()
        fun moreFactsClicked()
        fun moreServicesClicked()
    }
}
