/*
 * Defines the view-presenter pair for a provider's company info screen. The presenter receives
 * lifecycle and click events and answers by calling back into the view to show data, progress or
 * errors, or to navigate and launch phone or email. The view also exposes saved-pro checks and a
 * Context that the presenter can use.
 */
package com.norrino.consumer.proprofile.info

import android.content.Context
import com.norrino.consumer.entity.CompanyInfo
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.ViewPresenter

interface ProCompanyInfoContract {
    interface View{
        fun showProgress(show: Boolean):Unit
        fun showProCompanyInfo(companyInfo:CompanyInfo,
                               showContactInfo: Boolean,
                               showMessaging: Boolean,
                               fromDirectory: Boolean):Unit
        fun showUpdatedContactInfo(companyInfo: CompanyInfo,
                                   showContactInfo: Boolean,
                                   showMessaging: Boolean):Unit
        fun navigateToSendMessage(pro: ServiceProviderResultInterface):Unit
        fun navigateToTermsAndConditions():Unit
        /**
         * hasProBeenSaved and saveProToSharedPrefs work as a pair keyed by the same provider id.
         */
        fun hasProBeenSaved(proId: Long): Boolean
        fun saveProToSharedPrefs(proId: Long):Unit
        fun showError(throwable: Throwable):Unit
        fun showPhoneCallHUD(phone: String):Unit
        fun launchPhone(phone: String):Unit
        fun launchEmail(email: String):Unit
        fun getContext(): Context
    }
    interface Presenter: ViewPresenter{
        /**
         * Every argument after proId may be null, so implementations must handle a missing
         * request, layout, pro or phone override.
         */
        fun onViewCreated(proId: Long,
                          serviceRequest: ServiceRequest?,
                          layout: android.view.View?,
                          fromFavoritePros: Boolean,
                          pro: ServiceProviderResultInterface?,
                          phoneNumberOverride: String?)
        fun serviceRequestUpdated(serviceRequest: ServiceRequest)
        fun onPageViewed(companyInfo:CompanyInfo? = null):Unit
        /**
         * Takes no number, so any number it dials must come from state the presenter already
         * holds.
         */
        fun phoneHUDcallClicked():Unit
        fun handlePhoneClick(phone: String):Unit
        fun handleEmailClick(email: String):Unit
        fun handleContactClick(companyInfo: CompanyInfo):Unit
        fun sendMessageClicked():Unit
        fun viewTermsClicked():Unit
        fun moreFactsClicked():Unit
        fun moreServicesClicked():Unit
        fun errorTryAgainPressed():Unit
    }
}
