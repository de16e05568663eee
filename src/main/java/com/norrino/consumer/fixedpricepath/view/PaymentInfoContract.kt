/*
 * Defines both sides of a payment screen's view-presenter pair. The Presenter receives lifecycle
 * and user events, and drives a passive View through setters, show and hide calls and navigation.
 * onViewCreated passes the View to the presenter. Payment runs as a round trip: the View is asked
 * to request a card, wallet or deferred-payment token, and the token comes back through
 * onTokenCreated.
 */
package com.norrino.consumer.fixedpricepath.view

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.membershippos.ValidationFieldsErrorState
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO
import com.norrino.consumer.payapro.view.PromoCodeView
import java.util.Date

interface PaymentInfoContract {
    interface View {
        /**
         * discount is nullable, so a total can be shown without a discount.
         */
        fun setTotal(total: String, discount: String?)
        /**
         * Returns the validation result so the presenter can check it before asking for a card
         * token.
         */
        fun validateCreditCardFields(): Boolean
        fun requestCreditCardToken()
        fun requestGooglePayToken()
        fun requestAffirmToken()
        fun getAffirmApiKey(): String
        fun getCardType(): String
        fun getLast4CC(): String
        /**
         * Passes an experiment outcome on, so the confirmation screen can vary by it.
         */
        fun navigateToConfirmation(abTestResult: Boolean)
        fun navigateToExit()
        fun navigateToResults(serviceRequest: ServiceRequest)
        /**
         * The view keeps tryAgainHandler as the action to run when the user retries the
         * submission.
         */
        fun showBookingSubmitError(throwable: Throwable, tryAgainHandler: () -> Unit)
        fun showNetworkError(throwable: Throwable, callback: () -> Unit)
        fun navigateToTermsAndConditions(params: String?)
        fun showSubmitButtonIfOthersHidden()
        fun showPayNothingForThisJobBanner()
        fun showSubmitButton()
        fun enableSubmitButtons()
        fun showTryAgainState()
        fun showCheckEmailModal(show: Boolean)
        fun showExpiredLinkState()
        /**
         * These five variants differ by recurring or one-off, book-now, and deferred-payment
         * bookings, and each one carries the current optIn value.
         */
        fun showTermsAndConditionsForRecurringBookingBookNow(optIn: Boolean)
        fun showTermsAndConditionsForNonRecurringBookingBookNow(optIn: Boolean)
        fun showTermsAndConditionsForAffirmBooking(optIn: Boolean)
        fun showTermsAndConditionsForRecurringBooking(optIn: Boolean)
        fun showTermsAndConditionsForNonRecurringBooking(optIn: Boolean)
        fun assignStandardPricing(isStandardPricing: Boolean)
        fun startLoadingSpinner()
        /**
         * stayOnPage tells the view whether to remain on this screen once loading ends.
         */
        fun stopLoadingSpinner(stayOnPage: Boolean)
        fun showResetPassword(deepLinkUrl: String)
        fun showHappinessOverlay()
        fun showWelcomeBackOverlay(firstName: String?)
        fun createMembershipPOSFragment()
        /**
         * existingPaymentMethod may be null, so the payment section must handle having no existing
         * method.
         */
        fun showPaymentFrag(show: Boolean, existingPaymentMethod: PaymentMethodResponseDTO?)
        fun showPaymentFragErrorState()
        /**
         * Returns an error state rather than a Boolean like validateCreditCardFields does.
         */
        fun validateMembershipPOS(): ValidationFieldsErrorState
        fun showLoading(show: Boolean)
        fun showLoginPrompt()
        fun showTermsAndConditionsErrorState()
        fun showPricingDetailsLoadingState(showLoadingState: Boolean)
        fun showPriceLoadingState(showLoadingState: Boolean)

        fun setAppointmentTime(appointmentTime: Date)
        /**
         * error defaults to null, so callers can set a state without a message.
         */
        fun setCouponCodeState(state: PromoCodeView.PromoViewState, error: String? = null)
        fun setAddress(address: String)
        fun setTaskName(taskName: String)
        fun setFrequency(frequency: String)

        fun enabledBackButton()
        fun blockBackButton()

        fun showPromoCodeInput()

        fun setPricingDetailsVisibility(showPricingDetails: Boolean)
        fun showMembershipLearnMoreOverlay(
            discountPercentage: String,
            accessFee: String,
            isAngiKeyBrandingEnabled: Boolean
        )
        fun showNoProsAvailableDialog(errorMessage: String?)
    }

    /**
     * Most members return Unit, so results reach the screen through calls on the View rather than
     * through return values.
     */
    interface Presenter : ViewPresenter {
        fun logLoadTimeSuccess()
        fun logLoadTimeFailure()
        /**
         * Returns nothing, so the test outcome can only reach the view by a call such as
         * assignStandardPricing.
         */
        fun isStandardPricingABTest()
        fun onResume()
        fun onCancelClicked()
        fun resetPOSRepository()
        fun onSetCouponCode(coupon: String?)
        fun onCloseHappinessOverlay()
        /**
         * recurring tells which terms variant the optIn choice belongs to.
         */
        fun onSetTermsAndConditions(recurring: Boolean, optIn: Boolean)
        /**
         * Receives the token that follows one of the View's token requests.
         */
        fun onTokenCreated(token: String)
        fun onUpdateClicked()
        fun onToolTipClicked(toolTipTitle: String)
        fun onEmailMeALinkPopupCloseActionButtonClicked()
        fun onEmailMeALinkPopupCloseXButtonClicked()
        fun onEmailMeALinkClicked()
        /**
         * The checkbox state is passed in, so the presenter can decide between submitting and
         * showTermsAndConditionsErrorState.
         */
        fun onSubmitBookingClicked(termsAndConditionsChecked: Boolean)
        fun onAffirmSelected()
        fun onCreditCardSelected()
        fun onGooglePaySelected()
        fun onMembershipOptInClicked(isChecked: Boolean)
        fun onTryAgainClicked()
        /**
         * params defaults to null, matching the nullable argument of
         * View.navigateToTermsAndConditions.
         */
        fun onTermsAndConditionsClicked(params: String? = null)
        fun onExitScreenClicked()
        fun onHappinessOverlayShown()
        fun onHappinessLearnMoreClicked()
        fun onHappinessGuaranteeInfoClicked()
        fun onViewCreated(view: PaymentInfoContract.View)
        fun onMembershipPOSLearnMoreClicked()
        fun onContinueWithAffirm()
        fun isAngiKeyBrandingEnabled(): Boolean
        fun onNegotiatePriceClicked()

        /**
         * Returns a value, so the view can ask at once whether to offer the deferred-payment
         * option.
         */
        fun shouldShowAffirm(): Boolean

        fun onServiceCarouselSwiped()

        /**
         * Takes the current visibility so the presenter can work out the new one for
         * setPricingDetailsVisibility.
         */
        fun onTogglePricingDetailsVisibility(isCurrentlyShown: Boolean, isStandardPricing: Boolean)

        fun onAffirmCheckoutCancel()

    }
}
