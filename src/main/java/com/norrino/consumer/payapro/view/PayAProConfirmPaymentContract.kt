/*
 * Defines the two sides of the confirm-payment screen. The View is driven to show forms, spinners,
 * errors, overlays and navigation. The Presenter is called with user actions and with token
 * results. onViewCreated gives the presenter its view and the navigation view model, and
 * onViewDestroyed ends that pairing. Several calls come in matching pairs: the view's
 * requestCreditCardToken and requestGooglePayToken are answered through onCreditCartTokenCreated
 * and onGooglePayTokenCreated.
 */
package com.norrino.consumer.payapro.view

import com.norrino.consumer.R
import com.norrino.consumer.fixedpricepath.view.PaymentMethod
import com.norrino.consumer.payapro.model.MembershipQuoteResponse
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO

interface PayAProConfirmPaymentContract {
    interface View {

	    fun enablePayButtons()
        fun clearPaymentInput()
        fun requestCreditCardToken()
        fun requestGooglePayToken()
        fun displayMembershipUpsellProgressView(show: Boolean)
        fun showWelcomeBackOverlay(firstName: String)
        fun setLoginHeaderText(headerText: Int)
        fun showProjectDetails()
        /**
         * isDeepLinkExpired defaults to false, so callers that only toggle visibility can leave it
         * out. Implementations inherit interface defaults and may not restate them.
         */
        fun showVerifyIdentityView(show: Boolean,  isDeepLinkExpired: Boolean = false)
        fun updateLoginInstructionsText(loginWithMagicLink: Int)
        fun showCityFieldError()
        fun hideEmailLinkSent()
        /**
         * The label is a string resource id and defaults to the sending-payment text, so other
         * waits must pass their own id.
         */
        fun showLoadingIndicator(loadingString: Int = R.string.pay_a_pro_sending_payment)
        fun hideLoadingIndicator()
        fun showStateFieldError()
        fun showStreetFieldInvalidError()
        fun showStreetFieldError()
        fun showZipFieldError()
        fun showInvalidZipError()
        fun showEmailLinkSent()
        fun showCouponError(message: String)
        fun showCouponSuccess()
        fun resetCouponBtn()
        fun claimPFAPaymentSuccessed()
        fun claimPFAPaymentFailed()
        fun startEmailLinkSpinner()
        fun stopEmailLinkSpinner()
        fun startAffirmSpinner()
        fun stopAffirmSpinner(stayOnPage: Boolean)
        fun stopPaySpinner(stayOnPage: Boolean)
        fun startPaySpinner()
        fun logPaymentEvents()
        fun finishActivity()
        fun onAffirmCheckoutClicked(termsAndConditionsChecked: Boolean)

        fun showLoginInstructions(visible: Boolean)
        /**
         * paymentMethodResponseDTO may be null. showAffirm defaults to true, so callers must pass
         * false to leave Affirm out.
         */
        fun showPaymentView(show: Boolean, paymentMethodResponseDTO: PaymentMethodResponseDTO?, showAffirm: Boolean = true)
        fun showAmountAffirmError(show: Boolean)
        /**
         * amountDisplay and baseAmount arrive already formatted as strings, and each LineItemDTO
         * in lineItems supplies one discount line.
         */
        fun showDiscountPaymentAmountView(
            amountDisplay: String,
            baseAmount: String,
            lineItems: List<LineItemDTO>,
        )
        fun showNoDiscountPaymentAmountView()
        fun showPromoCodeView(show: Boolean)
        fun showAddressForm(show: Boolean)
        fun showPaymentProgressBar(show: Boolean)
        /**
         * The presenter supplies all three callbacks, so what try-again, okay and call do is
         * decided by the caller, not the view. overrideMessage and resource default to null.
         */
        fun showPaymentError(
            throwable: Throwable,
            overrideMessage: String? = null,
            resource: Int? = null,
            tryAgainCallback: () -> Unit,
            okayCallback: () -> Unit,
            callCallback: () -> Unit,
        )

        fun showErrorMessage(error: Int)
        fun populateAddress(address: String, city: String, state: String, zipCode: String)
        fun populateDataFromZip(state: String, city: String)
        fun changeEmailLinkButtonToTryAgain()
        fun setTryAgainButtonText(buttonText: Int)
        fun callHandy()
        fun callHandyForEmailDuplication()
        fun showTermsAndConditionsErrorState()
        /**
         * Unlike the display calls around it, this returns a value to the presenter and may return
         * null.
         */
        fun getAngiKeyErrorMessage(): String?
        fun showAngiKeyMembershipView(quote: MembershipQuoteResponse, )
        fun updatePayButton(cost: String)
        fun showLoadingPromoCode(show: Boolean)
        fun navigateToConfirmation()
        /**
         * Both handlers are supplied by the caller, so the popup itself decides neither retry nor
         * dismissal behaviour.
         */
        fun showTryAgainPopup(tryAgainHandler: () -> Unit, dismissHandler: () -> Unit)
    }

    interface Presenter {
        /**
         * The view and view model passed here are the ones that the later presenter calls act on.
         */
        fun onViewCreated(view: View, viewModel: PayAProNavigationViewModel)
        fun onViewDestroyed()
        fun hasMembership(): Boolean
        fun onMembershipSelected(selection: Boolean)
        fun isAngiKeyBrandingEnabled(): Boolean
        /**
         * recordEvent defaults to true, so a caller has to pass false explicitly to ask that no
         * event be recorded for this click.
         */
        fun onPayButtonClicked(termsAndConditionsChecked: Boolean, recordEvent: Boolean = true)
        fun onGooglePayButtonClicked(termsAndConditionsChecked: Boolean)
        fun onGooglePayTokenCreated(token: String)
        fun onCreditCartTokenCreated(token: String)
        fun updateAddress(address: String)
        fun updateCity(city: String)
        fun updateState(state: String)
        fun updateZipCode(zipCode: String)
        /**
         * coupon is nullable, so implementations must handle a null code as well as an empty one.
         */
        fun applyCoupon(coupon: String?)
        fun removeCoupon()
        fun getGeo(zipCode: String)
        fun onEmailLinkClicked()
        fun onTryAgainClicked()
        fun logHAPPaymentEvents()
        fun onCancelClicked()
        fun logAffirmCheckoutError()
        fun logAffirmCheckoutCancel()
        fun onAffirmCheckoutSelected()
        fun onUpdateClicked()
        fun onTermsAndConditionsCheckboxClicked(termsAndConditionsChecked: Boolean)
        fun onCloseXClicked()
        fun onMagicLinkOverlayCloseXClicked()
        fun onMagicLinkOverlayCloseButtonClicked()
        fun onMagicLinkOverlayBackgroundClicked()
        fun onAffirmCheckoutClicked()
        fun onAffirmPromoPresented()
        fun onAffirmLaunchEducationalModel()
        fun onAffirmCheckoutTokenCreated(token: String)
        fun onPaymentMethodClicked(paymentMethod: PaymentMethod)
    }
}
