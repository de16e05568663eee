/*
 * Defines the two-sided contract for the payment screen. The Presenter receives user actions and
 * the view's creation, and the View exposes what the presenter can show or ask the screen to do.
 * The presenter gets its View through onViewCreated, so that call has to come before the others
 * that update the screen. Results of asynchronous work, such as a created card token or a token
 * error, come back through View methods rather than as return values.
 */
package com.norrino.consumer.submitpath.fragments.payment

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.norrino.consumer.fixedpricepath.view.PaymentMethod
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO
import com.stripe.android.model.CardParams
import java.math.BigDecimal

interface PaymentFragmentContract {

    interface View {

        fun getCardType(): String
        fun getLastFourDigits(): String
        fun showPaymentFragmentNonErrorState()
        fun showPaymentFragmentErrorState()

        fun onPayWithGooglePayClicked()

        /**
         * Receives a pending Task rather than finished payment data, so the view shows the overlay
         * once the task resolves.
         */
        fun showGooglePayOverlay(paymentDataTask: Task<PaymentData>)
        fun onCreditCardTokenCreated(tokenId: String)

        fun onAffirmCheckoutClicked(metadata: Map<String,String>)
        fun setUserSelectedPaymentMethod(method: PaymentMethod)
        fun showCreditCardSelectedState()

        fun onCancelButtonClicked()
        fun onCardTokenError(error: Exception)

        fun onCardValidationError()

        fun showGooglePayButton(isReady: Boolean)
        fun showNetworkError(throwable: Throwable)
        fun clearCardInputFields()
        fun showGooglePaySelected()
        fun showAffirmErrorText(showError: Boolean, errorMessage: String?)
        /**
         * Both callbacks come from the caller and hold the behavior for each button; the view only
         * invokes them.
         */
        fun showFundingError(onOkay: () -> Unit, onCall: () -> Unit)
        /**
         * Takes a string resource id; the presenter passes the customer care number resource.
         */
        fun call(phoneNumberRes: Int)
        fun hideAddCard()

        fun setAddCardButtonText(cardText: String)
        fun showUpdateButtonOnAddCard()
        fun showAddCard()
    }

    /**
     * A PaymentMethod selection has to be set before onPayWithCardClicked, which checks it before
     * creating a card token.
     */
    interface Presenter {

        fun onViewCreated(paymentFragment: View)
        fun onPayWithCardClicked(cardParams: CardParams)
        fun onPayWithGooglePayClicked(balance: BigDecimal)

        fun onLastUsedCardFound(lastUsedCard: PaymentMethodResponseDTO)

        fun onUpdateClicked()

        fun onCancelClicked()

        fun onPaymentMethodSelected(paymentMethod: PaymentMethod)
        fun setUserSelectedPaymentMethod(paymentMethod: PaymentMethod)

    }
}
