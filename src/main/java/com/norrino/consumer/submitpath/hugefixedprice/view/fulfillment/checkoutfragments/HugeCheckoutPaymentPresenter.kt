/*
 * Runs the payment step of a checkout flow. On view creation it takes one of three paths, chosen
 * by the cached auth entity and the deep-link flag: it loads saved payment methods, shows an
 * expired-link state, or asks the backend whether the consumer already has an account.
 * selectedPaymentType holds the working choice. It starts from the view model, is changed by the
 * view's callbacks, and is written back by saveCheckoutInfo and the update and cancel handlers.
 * validateBeforeSubmit dispatches on this choice. The payment-method and consumer-exists lookups
 * run on the io scheduler, deliver on ui, and are registered with addManagedDisposable.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments

import com.google.common.annotations.VisibleForTesting
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.consumermanager.model.RxConsumerManagerInterface
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.model.PaymentType
import com.norrino.consumer.submitpath.hugefixedprice.repository.HugeFPPServiceRequestRepository
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugeCheckoutContract
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import timber.log.Timber

class HugeCheckoutPaymentPresenter(
        private var view: HugeCheckoutPaymentContract.View?,
        private var parentView: HugeCheckoutContract.View?,
        private val viewModel: HugeFixedPriceViewModel,
        private val payProRepository: PayProRepository,
        private val eventLogger: EventLogger,
        private val authRepo: AuthenticationRepository,
        private val hugeFPPServiceRequestRepository: HugeFPPServiceRequestRepository,
        private val isFromDeepLink: Boolean,
        private val rxConsumerManager: RxConsumerManagerInterface,
        private val schedulerProvider: SchedulerProvider
) : RxLifecycleAwarePresenter(), HugeCheckoutPaymentContract.Presenter {

    /**
     * The working payment choice. When it is null, validateBeforeSubmit treats the step as a user
     * error.
     */
    @VisibleForTesting
    var selectedPaymentType: PaymentType? = null

    override fun onViewCreated() {
        super.onViewCreated()
        eventLogger.onPageView("Checkout Flow Payment")
        // Seeding from the view model brings back an earlier choice. For example, a prior
        // GOOGLE_PAY choice is not replaced by the last-used-card default when saved methods load.
        selectedPaymentType = viewModel.paymentType

        val auth = authRepo.cachedAuthEntity

        // A missing auth entity takes the same path as one with HARD rights. Only a present entity
        // without HARD rights reaches the else branch.
        if (auth == null || auth.hasRightsTo(AccessLevel.HARD)) {
            if (isFromDeepLink) {
                view?.showWelcomeBackOverlay(viewModel.serviceRequest?.conFirstName)
                // This clears only the view model's flag. The constructor's isFromDeepLink stays
                // true for the lifetime of this presenter.
                viewModel.isFromDeepLink = false
            }
            showPaymentFragWithOrWithoutLastUsedCard()

        } else {
            if (isFromDeepLink) {
                // A deep-link user without HARD rights gets the expired state, and no lookup is
                // made.
                view?.showExpiredLinkState()
            } else {
                // Check whether the consumer already has an account
                val d = payProRepository.consumerExists()
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                                {
                                    // A consumer with no account goes straight to an empty payment
                                    // form. Saved payment methods are not loaded.
                                    if (!it.consumerExists) {
                                        view?.hideNonAuthState()
                                        showPaymentFrag(true, null)
                                    } else {
                                        showNonAuthState()
                                    }
                                },
                                {
                                    // A failed lookup is handled like an existing account, so the
                                    // user is offered the email-a-link option.
                                    showNonAuthState()
                                }
                        )
                addManagedDisposable(d)
            }
        }
    }

    /**
     * Re-applies the view's selection after the payment form is shown. LAST_USED_CARD and null
     * need no reselect call.
     */
    private fun onPaymentFragmentResumed() {
        when (selectedPaymentType) {
            PaymentType.CREDIT_CARD -> {
                view?.reselectCreditCard()
            }
            PaymentType.GOOGLE_PAY -> {
                view?.reselectGooglePay()
            }
            else -> {
            }
        }
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
    }

    override fun onPaymentTypeSelected(paymentType: PaymentType) {
        selectedPaymentType = paymentType
    }

    override fun onPriceDetailsClicked() {
        eventLogger.event("Checkout Flow Payment_Price Details")
    }

    override fun validateBeforeSubmit() {
        eventLogger.event(
                "Checkout Flow Payment_Set Payment",
                mapOf("paymentType" to selectedPaymentType?.typeName)
        )

        // A credit card is left to the view's card validation. Google Pay and the last used card
        // report success to the parent at once.
        when (selectedPaymentType) {
            PaymentType.CREDIT_CARD -> {
                view?.validateCard()
            }

            PaymentType.GOOGLE_PAY -> {
                parentView?.onStepValidationSuccess()
            }

            PaymentType.LAST_USED_CARD -> {
                parentView?.onStepValidationSuccess()
            }

            else -> {
                // This branch covers a null selection. Both buttons shake, the parent is told
                // validation failed, and the failure is logged as a user error.
                view?.shakeBothButtons()
                parentView?.onStepValidationFailed()

                eventLogger.event(
                        "Checkout Flow Payment_Set Payment Failure",
                        mapOf("paymentFailure" to "User Error")
                )
            }
        }
    }

    override fun onCardTokenError(message: String?) {
        eventLogger.event(
                "Checkout Flow Payment_Set Payment Failure",
                mapOf("paymentFailure" to "API Failure", "message" to message)
        )
    }

    override fun onCardValidationError() {
        eventLogger.event(
                "Checkout Flow Payment_Set Payment Failure",
                mapOf("paymentFailure" to "User Error")
        )
    }

    override fun saveCheckoutInfo() {
      // Only this method and the update, cancel and saved-card handlers write the choice back. A
      // selection made through onPaymentTypeSelected stays local until this runs.
      viewModel.paymentType = selectedPaymentType
    }

    /**
     * Only the first returned method is used. For example, a list of two cards stores the first
     * card's last four digits, issuer and DTO. An empty list or an error shows the form with no
     * saved card and skips onLastUsedCardFound.
     */
    private fun showPaymentFragWithOrWithoutLastUsedCard() {
        val d = payProRepository.getConsumerPaymentMethods()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { list ->
                            val existingPaymentMethod: PaymentMethodResponseDTO? = list.firstOrNull()?.also { res ->
                                // If they haven't selected google pay, then by default the last used
                                // must be selected.
                                if (selectedPaymentType != PaymentType.GOOGLE_PAY) {
                                    // The field and the view model are set together, so the
                                    // default holds even if saveCheckoutInfo is never called.
                                    selectedPaymentType = PaymentType.LAST_USED_CARD
                                    viewModel.paymentType = PaymentType.LAST_USED_CARD
                                }

                                viewModel.ccNumber = res.lastFourDigits
                                viewModel.ccBrand = res.paymentIssuer
                                viewModel.lastUsedCard = res
                            }
                            // showPaymentFrag then calls onPaymentFragmentResumed, which does
                            // nothing for LAST_USED_CARD.
                            showPaymentFrag(true, existingPaymentMethod)
                            if (existingPaymentMethod != null) {
                                view?.onLastUsedCardFound()
                            }
                        },
                        {
                            showPaymentFrag(true, null)
                        }
                )
        addManagedDisposable(d)
    }

    override fun onUpdateClicked() {
        eventLogger.event("Payment Widget_Update")
        // Update switches from the saved card to entering a new card, and cancel below switches
        // back. Both handlers write the field and the view model.
        selectedPaymentType = PaymentType.CREDIT_CARD
        viewModel.paymentType = PaymentType.CREDIT_CARD
    }

    override fun onCancelClicked() {
        eventLogger.event("Payment Widget_Cancel")
        selectedPaymentType = PaymentType.LAST_USED_CARD
        viewModel.paymentType = PaymentType.LAST_USED_CARD
    }

    override fun onEmailMeALinkClicked() {
        eventLogger.event("Checkout Flow Payment_Email Me Button")
        // The service request data is saved first. Then the link is requested and the view moves
        // to the try-again state with the check-email modal open.
        saveDataToSharedPrefs()
        requestMagicLink()
        view?.showTryAgainState()
        view?.showCheckEmailModal(true)
    }

    override fun onTryAgainClicked() {
        eventLogger.event("Checkout Flow Payment_Try Again Button")
        // Try again only asks for the link again. It neither saves the data again nor reopens the
        // modal.
        requestMagicLink()
    }

    override fun onEmailMeALinkPopupCloseXButtonClicked() {
        eventLogger.event("Checkout Flow Payment_Check Email Close X")
    }

    override fun onEmailMeALinkPopupCloseActionButtonClicked() {
        eventLogger.event("Checkout Flow Payment_Check Email Close Button")
    }

    override fun onEmailMeALinkPopupBackgroundClicked() {
        eventLogger.event("Checkout Flow Payment_Dismiss")
    }

    private fun requestMagicLink() {
        // If the service request or its email is null, no request is made and the user sees
        // nothing. Failures are only logged; success has no handler.
        viewModel.serviceRequest?.conEmail?.let { email ->
            rxConsumerManager.requestMagicLinkEmail(
                            "https://www.service-portal.example/myaccount/booking-flow/${viewModel.serviceRequest?.serviceOId}?experience=test",
                            email)
                    .observeOn(schedulerProvider.ui())
                    .subscribeOn(schedulerProvider.io())
                    .doOnSubscribe { }
                    .subscribe({ }, { Timber.e("Failed to request Magic Link: $it") })
        }
    }

    private fun saveDataToSharedPrefs() {
        hugeFPPServiceRequestRepository.saveServiceRequestData(viewModel.hugeFPPServiceRequestDTO)
    }

    private fun showNonAuthState() {
        eventLogger.event("Checkout Flow Payment_Email Me Button Displayed")

        view?.showNonAuthState()
        // Hiding the parent's continue button leaves the email-a-link path as the only way forward
        // from this state.
        parentView?.updateContinueButtonVisibility(false)
    }

    /**
     * Every caller shown passes true for show.
     */
    private fun showPaymentFrag(show : Boolean, existingPaymentMethod: PaymentMethodResponseDTO?) {
        view?.showPaymentFrag(show, existingPaymentMethod)
        onPaymentFragmentResumed()
    }
}
