/*
 * Defines the presenter and view interfaces for the enter-payment screen. The presenter receives
 * its view and the shared PayAProNavigationViewModel in onViewCreated and is released through
 * onViewDestroyed. It drives the view through text setters, amount styling, keyboard, loading,
 * banner and navigation calls.
 */
package com.norrino.consumer.payapro.view

import com.norrino.consumer.entity.ServiceProviderResultInterface

interface EnterPaymentContract {

    interface Presenter {
        fun onViewCreated(view: View, viewModel: PayAProNavigationViewModel)
        fun onViewDestroyed()
        fun onCloseXClicked()
        fun onSubmitClicked()
        fun validateAmount(): Boolean
        fun onMessageProClicked()
        fun logPageLoadTimeFailure()
    }

    interface View {
        fun setAmountDue(amountDue: String)
        fun setProName(proName: String)
        fun setHeaderText(text: String)

        fun setServiceProviderNote(serviceProviderNote: String)

        fun setServiceDescription(serviceDescription: String)

        fun navigateToMessaging(pro: ServiceProviderResultInterface)
        fun navigateToConfirmScreen()
        fun finishActivity()
        fun showErrorMessage()
        fun hideErrorMessage()
        /**
         * stringParam defaults to null, so callers can pass only the Int message.
         */
        fun setErrorMessage(errorMessage: Int, stringParam: String? = null)
        fun showAmountBlack()
        fun showAmountError()
        fun showAmountSuccess()
        fun showKeyboard()
        fun hideKeyboard()
        fun navigateToPaymentReasonScreen()

        fun setCreditsCouponsBannerText(bannerText: Int, isAngiKeyBrandingEnabled: Boolean)
        fun showCreditsCouponsBanner()
        fun makeAmountEditable(editable: Boolean)
        /**
         * The view receives separate handlers for retrying and for dismissing, so what either
         * action does stays with the caller.
         */
        fun showTryAgainPopup(
            tryAgainHandler: () -> Unit,
            dismissHandler: () -> Unit
        )

        /**
         * Takes an Int for the loading text, and hideLoadingIndicator is the matching call to
         * remove the indicator.
         */
        fun showLoadingIndicator(loadingString: Int)
        fun hideLoadingIndicator()
    }

}
