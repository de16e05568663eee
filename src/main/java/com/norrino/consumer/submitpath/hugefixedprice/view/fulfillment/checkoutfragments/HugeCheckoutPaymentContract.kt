/*
 * Declares what the payment checkout step's presenter and view each offer the other. The presenter
 * receives user actions such as payment type choice, card errors, the email-a-link popup and
 * retries, plus the validate and save calls. The view exposes display operations for auth states,
 * payment entry, card reselection and overlays.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments

import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO
import com.norrino.consumer.submitpath.hugefixedprice.model.PaymentType

interface HugeCheckoutPaymentContract {

    interface Presenter: ViewPresenter {
        fun onPriceDetailsClicked()
        fun onCancelClicked()
        fun onUpdateClicked()
        fun onPaymentTypeSelected(paymentType: PaymentType)
        fun validateBeforeSubmit()
        fun onCardValidationError()
        fun saveCheckoutInfo()
        fun onCardTokenError(message: String?)
        fun onEmailMeALinkClicked()
        fun onEmailMeALinkPopupCloseActionButtonClicked()
        fun onEmailMeALinkPopupCloseXButtonClicked()
        fun onEmailMeALinkPopupBackgroundClicked()
        fun onTryAgainClicked()

    }

    interface View {
        fun hideNonAuthState()
        fun showNonAuthState()
        fun shakeBothButtons()
        fun validateCard()
        /**
         * The payment method argument is nullable, so the view must handle the case where there is
         * no existing method.
         */
        fun showPaymentFrag(show: Boolean, existingPaymentMethod: PaymentMethodResponseDTO?)
        fun reselectGooglePay()
        fun reselectCreditCard()
        fun showCheckEmailModal(show: Boolean)
        fun showExpiredLinkState()
        fun showTryAgainState()
        /**
         * Unlike the other view methods, this one is named as a notification that a last used card
         * was found.
         */
        fun onLastUsedCardFound()
        fun showWelcomeBackOverlay(name: String?)
    }
}
