/*
 * Runs a multi-step checkout by keeping an ordered list of step fragments and an index into it
 * that marks the step on screen. Continue asks the current fragment to validate, and the fragment
 * answers through onStepValidationSuccess or onStepValidationFailed. Success saves that step's
 * data into the shared HugeFixedPriceViewModel and then either moves forward or, on the last step,
 * starts booking. Before the booking is created, the service request's match type is switched to
 * FPB through IcManager if it is not FPB already. Every Rx subscription is registered with
 * addManagedDisposable and delivers its results on the UI scheduler.
 */
package com.norrino.consumer.submitpath.hugefixedprice.presenter

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.common.annotations.VisibleForTesting
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.fixedpricepath.model.HandyAddress
import com.norrino.consumer.fixedpricepath.model.HandyBooking
import com.norrino.consumer.fixedpricepath.model.HandyUser
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.ic.model.PotentialSRSelectDecisionDTO
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager
import com.norrino.consumer.services.SupportedMatchTypes
import com.norrino.consumer.submitpath.hugefixedprice.model.Frequency
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.model.PaymentType
import com.norrino.consumer.submitpath.hugefixedprice.model.SavedStateViewModel
import com.norrino.consumer.submitpath.hugefixedprice.repository.HugeFPPServiceRequestRepository
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutDateTimeFragment
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutFrequencyFragment
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutPaymentFragment
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutReviewFragment
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutStepBaseFragment
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugeCheckoutContract
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.extensions.standardObriDexMessage
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import retrofit2.HttpException

import timber.log.Timber

/**
 * The view reference is nullable and is cleared in onViewDestroyed, so every view call uses a safe
 * call and does nothing once the view is gone.
 */
class HugeCheckoutPresenter constructor(
    private var view: HugeCheckoutContract.View?,
    private val viewModel: HugeFixedPriceViewModel,
    private val savedStateViewModel: SavedStateViewModel,
    private val handyBookingsRepository: HandyBookingsRepository,
    private val icManager: IcManager,
    private val newProjectManager: NewProjectManager,
    private val schedulerProvider: SchedulerProvider,
    private val serviceRequestResultsManager: ServiceRequestResultsManager,
    private val hugeFPPServiceRequestRepository: HugeFPPServiceRequestRepository,
    private val eventLogger: EventLogger
) : RxLifecycleAwarePresenter(), HugeCheckoutContract.Presenter {

    /**
     * List order is navigation order; currentFragmentIndex indexes into it, and onViewCreated
     * rebuilds it.
     */
    @VisibleForTesting
    val checkoutFragments: MutableList<HugeCheckoutStepBaseFragment> = mutableListOf()
    /**
     * Index of the visible step: advanceToNextStep raises it by one and onBackPressed lowers it by
     * one, and the back handler is enabled only when it is not 0.
     */
    private var currentFragmentIndex: Int = 0
    /**
     * Set false in doOnSubscribe while a booking request is being made and set true again on
     * failure, so back presses are ignored during submission.
     */
    private var backEnabled = true

    override fun onViewCreated() {
        super.onViewCreated()

        // The frequency step is included only when the task interview has a question whose machine
        // name is "frequency". Example: with it the steps are date 0, frequency 1, payment 2,
        // review 3; without it they are date 0, payment 1, review 2, and the frequency dot is
        // hidden.
        val tiFrequencyQuestion =
            viewModel.taskInterview?.questionsAndAnswers?.firstOrNull { it.questionMachineName == "frequency" }

        // Cleared first so that creating the view again does not add the steps twice.
        checkoutFragments.clear()
        checkoutFragments.add(HugeCheckoutDateTimeFragment.newInstance(view))
        if (tiFrequencyQuestion != null) {
            checkoutFragments.add(HugeCheckoutFrequencyFragment.newInstance(view))
        } else {
            view?.hideFrequencyDot()
        }
        val fppPaymentMethod = HugeCheckoutPaymentFragment.newInstance(view)
        checkoutFragments.add(fppPaymentMethod)
        checkoutFragments.add(HugeCheckoutReviewFragment.newInstance(view))
        // Shows the step at currentFragmentIndex, which is 0 the first time the view is created.
        showCheckoutStep()

        // An entry from a deep link also loads cross-sell matches, restores the stored project if
        // the repository has one, and then skips ahead to the payment step.
        if (viewModel.isFromDeepLink) {
            loadCcMatches()

            hugeFPPServiceRequestRepository.getFPPNewProject()?.let {
                newProjectManager.project = it
            }

        // The payment fragment is always in the list, so the loop stops on it. Each
        // advanceToNextStep call shows the step it passes through. With a frequency step the index
        // goes 0, 1, 2 and stops at payment.
        val paymentMethodState = checkoutFragments.indexOf(fppPaymentMethod)
            while (currentFragmentIndex < checkoutFragments.size && currentFragmentIndex != paymentMethodState) {
                advanceToNextStep()
        }
    }
    }

    /**
     * Does nothing when the service request or its serviceOId is null. It fetches the request and
     * its matches with reassessCcDecision set to false.
     */
    private fun loadCcMatches() {
        viewModel.serviceRequest?.serviceOId?.let { serviceOId ->
            val ccMatchesForAdYardSale =
                serviceRequestResultsManager.getServiceRequestAndMatchesFromServer(
                    serviceRequestOid = serviceOId,
                    reassessCcDecision = false
                ).subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ response ->
                        val providers =
                            mutableListOf<ServiceProviderResultInterface>()
                        // Matched providers come first and opportunity pros after them, which sets
                        // the order of the cross-sell list.
                        providers.addAll(response.matchedServiceProviders)
                        providers.addAll(response.opportunityPros)

                        viewModel.ccProsToDisplay = providers

                        viewModel.ccProViewObjects

                        // The view is told to render only after the provider list has been stored
                        // in the view model.
                        view?.populateCcCrossSellCards()

                    }, { e ->
                        // Failures are ignored here
                    })
            // Registered with the base presenter's managed disposables, as every subscription in
            // this class is.
            addManagedDisposable(ccMatchesForAdYardSale)
        }
    }

    /**
     * Re-syncs the back handler on resume to match the current index.
     */
    override fun onViewResumed() {
        updateBackpressHandling()
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // With view set to null, callbacks that arrive after destruction have nothing to update.
        view = null
    }

    /**
     * Goes back one step and shows it with next = false. The back handler is enabled only when the
     * index is not 0.
     */
    override fun onBackPressed() {
        if (backEnabled) {
            currentFragmentIndex--
            updateBackpressHandling()
            showCheckoutStep(false)
            view?.updateContinueButtonVisibility(true)
        }
    }

    override fun saveInstanceState(question: String, parcelable: Parcelable) {
        savedStateViewModel.saveRVInstance(question, parcelable)
    }

    private fun updateBackpressHandling() {
        // Example: at index 0 the handler is disabled; at index 1 or higher it is enabled.
        view?.enableBackpressHandler(currentFragmentIndex != 0)
    }
    //region Analytics
    override fun onBackArrowClicked() {
        // An event is logged only when the view model returns a non-null event for the toolbar
        // action.
        viewModel.getToolbarBackArrowEvent()?.run { eventLogger.event(this) }
    }

    override fun onCloseXClicked() {
        viewModel.getToolbarCloseXEvent()?.run { eventLogger.event(this) }
    }
    //endregion

    @Synchronized
    override fun onContinueClicked() {
        // The button is disabled and the spinner started before validation, so repeated taps do
        // not start overlapping validations. The fragment reports back through one of the two
        // callbacks below.
        view?.updateContinueButtonEnabled(false)
        view?.startLoadingSpinner()

        checkoutFragments[currentFragmentIndex].validateBeforeSubmit()
    }

    /**
     * Validation failed, so the button and spinner are reset to let the user correct the step and
     * retry.
     */
    override fun onStepValidationFailed() {
        view?.updateContinueButtonEnabled(true)
        view?.stopLoadingSpinner()
    }

    override fun onStepValidationSuccess() {
        // Saved before choosing what comes next, so pricing and booking read this step's data from
        // the view model.
        checkoutFragments[currentFragmentIndex].saveCheckoutInfo()
        // On the last step, which is review, Continue books instead of advancing.
        if (currentFragmentIndex == checkoutFragments.lastIndex) {
            proceedToBooking()
        } else {
            val nextCheckoutStep = checkoutFragments[currentFragmentIndex + 1]
            // Chooses by the type of the next step, not the current one. Only the frequency step
            // needs data loaded first; payment and review simply advance.
            when (nextCheckoutStep.checkoutStepType) {
                HugeCheckout.FREQUENCY -> proceedToFrequencyStep()
                HugeCheckout.PAYMENT -> proceedToPaymentStep()
                HugeCheckout.REVIEW -> proceedToReviewStep()
                HugeCheckout.BOOKING -> Unit
            }
        }
    }

    /**
     * Skips the network call when all four invoices are already cached. Otherwise it fetches
     * prices from the interview, service request and booking date-time passed through
     * SafeLet.safeLet.
     */
    fun proceedToFrequencyStep() {
        if (viewModel.onceInvoice != null &&
            viewModel.monthlyInvoice != null &&
            viewModel.biweeklyInvoice != null &&
            viewModel.weeklyInvoice != null
        ) {
            advanceToNextStep()
        } else {
            SafeLet.safeLet(
                viewModel.taskInterview,
                viewModel.serviceRequest,
                viewModel.bookingDateTime
            ) { taskInterview, serviceRequest, bookingDateTime ->
                val disposable = handyBookingsRepository.getFrequencyPrices(
                    taskInterview = taskInterview,
                    serviceRequest = serviceRequest,
                    startsAt = bookingDateTime,
                    selectedExtras = viewModel.selectedExtras
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ frequencyPriceMap ->
                        viewModel.onceInvoice = frequencyPriceMap[Frequency.ONCE]
                        // A frequency missing from the map leaves its invoice null. Example: a map
                        // without WEEKLY leaves weeklyInvoice null, so the cache check fails and
                        // prices are fetched again on the next Continue.
                        viewModel.monthlyInvoice = frequencyPriceMap[Frequency.MONTHLY]
                        viewModel.biweeklyInvoice = frequencyPriceMap[Frequency.BIWEEKLY]
                        viewModel.weeklyInvoice = frequencyPriceMap[Frequency.WEEKLY]

                        advanceToNextStep()
                    }, { throwable ->
                        view?.updateContinueButtonEnabled(true)
                        // On failure the index is unchanged, so the user stays on the current step
                        // with the error shown.
                        view?.stopLoadingSpinner()
                        view?.showNetworkError(throwable)
                    })
                addManagedDisposable(disposable)
            }
        }
    }

    private fun proceedToPaymentStep() {
        advanceToNextStep()
    }

    private fun proceedToReviewStep() {
        advanceToNextStep()
    }

    /**
     * Does nothing when the view model has no service request.
     */
    @SuppressLint("CheckResult")
    fun proceedToBooking() {

        // If the match type is already FPB, submit the order;
        // otherwise switch the match type to FPB first.
        viewModel.serviceRequest?.let { serviceRequest ->
           when (serviceRequest.matchTypeId) {
                // Already FPB, so the booking is submitted directly.
                SupportedMatchTypes.FPB.matchTypeId -> submitBooking()
                else -> switchMatchTypeToFpb()
           }
        }
    }

    /**
     * Builds a decision DTO that asks for the FPB match type for the same entity, task and
     * service. The matching source id and version come from newProjectManager.project.
     */
    @SuppressLint("CheckResult")
    private fun switchMatchTypeToFpb() {
        viewModel.serviceRequest?.let { appServiceRequest ->

            val serviceRequestDecisionTreeDto = PotentialSRSelectDecisionDTO(
                appServiceRequest.entityId,
                appServiceRequest.taskOId,
                appServiceRequest.serviceOId,
                SupportedMatchTypes.FPB.matchTypeId.toLong(),
                "", // converting to fpb.
                appServiceRequest.entityId,
                newProjectManager.project.appMatchingSourceId,
                false,
                newProjectManager.project.appMatchingSourceVersion,
                appServiceRequest.conZip,
                25,
                1,
                false
            )

            // On success, stores the returned match type (0 when the response has none) on the
            // service request, then submits.
            val disposable = icManager.switchSRDecision(serviceRequestDecisionTreeDto)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({ response ->
                    viewModel.serviceRequest?.let { it.matchTypeId = response.srMatchTypeId?.toInt() ?: 0  }
                    // submitBooking runs whatever match type the response returned.
                    submitBooking()
                }, { error ->
                    view?.updateContinueButtonEnabled(true)
                    view?.stopLoadingSpinner()
                    view?.showNetworkError(error)
                })
            addManagedDisposable(disposable)
        }
    }


    /**
     * There are two payment paths. CREDIT_CARD sends the payment token to createBooking, and
     * LAST_USED_CARD sends the stored card to createBookingWithExistingPaymentMethod. Any other
     * payment type sends no request.
     */
    @SuppressLint("CheckResult")
    fun submitBooking() {
        if (viewModel.paymentType == PaymentType.CREDIT_CARD) {
            SafeLet.safeLet(
                viewModel.taskInterview,
                viewModel.selectedInvoice?.invoiceDto,
                viewModel.serviceRequest,
                viewModel.bookingDateTime,
                viewModel.paymentToken
            ) { taskInterview, invoice, serviceRequest, startsAt, paymentToken ->
                val address = HandyAddress(
                    serviceRequest.conAddr1,
                    serviceRequest.conAddr2,
                    serviceRequest.conCity,
                    serviceRequest.conState,
                    serviceRequest.conZip
                )
                // Duration comes from the invoice's baseMinutesInt, and the task id is sent as a
                // string. Frequency falls back to ONCE when none was chosen, for example when the
                // frequency step was left out.
                val booking = HandyBooking(
                    invoice.baseMinutesInt,
                    "${taskInterview.taskOid}",
                    startsAt,
                    taskInterview.toQuestionAnswerDto(),
                    frequency = viewModel.frequency?.typeName ?: Frequency.ONCE.typeName,
                    extras = viewModel.selectedExtras
                )

                // Contact details come from the service request. This path sends the token and
                // leaves the payment method null.
                val user = HandyUser(
                    null,
                    serviceRequest.conEmail,
                    serviceRequest.conFirstName,
                    serviceRequest.conLastName,
                    serviceRequest.conDayTimePhone,
                    stripeToken = paymentToken,
                    paymentMethod = null
                )

                addManagedDisposable(
                    handyBookingsRepository.createBooking(
                        handyAddress = address,
                        handyBooking = booking,
                        handyUser = user,
                        srOid = serviceRequest.serviceOId,
                        purchasePlanTemplate = null,
                        paymentMethod = null
                    ).observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .doOnSubscribe {
                            // Runs when the request is subscribed, disabling back navigation and
                            // Continue while it is in progress.
                            backEnabled = false
                            view?.updateContinueButtonEnabled(false)
                        }
                        .subscribe({ onComplete ->
                            view?.onBookingComplete()
                        }, { throwable ->
                            backEnabled = true
                            view?.updateContinueButtonEnabled(true)
                            // Only an HttpException supplies a message. For any other error the
                            // safe call gives null, and string concatenation appends the text
                            // "null".
                            Timber.i("Error Booking An Appointment " + (throwable as? HttpException)?.standardObriDexMessage)
                            view?.showNetworkError(throwable)
                            view?.stopLoadingSpinner()
                            // The failure key differs by path ("submitFailure" here,
                            // "submitWithLastUsedCardFailure" below), so the two failures can be
                            // told apart.
                            eventLogger.event("Checkout Flow Submit_Submit Failure", mapOf("submitFailure" to "Booking Creation API Failure"))
                        })
                )
            }
        } else if (viewModel.paymentType == PaymentType.LAST_USED_CARD) {
            // Unlike the card path, the start time comes from the selected invoice's startsAt
            // rather than bookingDateTime, and the task id from the service request's taskOId.
            SafeLet.safeLet(
                viewModel.serviceRequest,
                viewModel.selectedInvoice?.invoiceDto,
                viewModel.taskInterview,
                viewModel.lastUsedCard,
                viewModel.selectedInvoice?.invoiceDto?.startsAt
            ) { serviceRequest, invoice, taskInterview, lastUsedCard, startsAt ->
                val address = HandyAddress(
                    serviceRequest.conAddr1,
                    serviceRequest.conAddr2,
                    serviceRequest.conCity,
                    serviceRequest.conState,
                    serviceRequest.conZip
                )
                // Built the same way as the card-path booking except for the task id and start
                // time noted above.
                val booking = HandyBooking(
                    invoice.baseMinutesInt,
                    "${serviceRequest.taskOId}",
                    startsAt,
                    taskInterview.toQuestionAnswerDto(),
                    frequency = viewModel.frequency?.typeName ?: Frequency.ONCE.typeName,
                    extras = viewModel.selectedExtras
                )

                // No token is sent here; lastUsedCard is passed as the payment method instead.
                val user = HandyUser(
                    null,
                    serviceRequest.conEmail,
                    serviceRequest.conFirstName,
                    serviceRequest.conLastName,
                    serviceRequest.conDayTimePhone,
                    stripeToken = null,
                    paymentMethod = lastUsedCard,
                )
                // Success and failure handling match the card path, including the doOnSubscribe
                // lock.
                addManagedDisposable(
                    handyBookingsRepository.createBookingWithExistingPaymentMethod(
                        handyAddress = address,
                        handyBooking = booking,
                        handyUser = user,
                        srOid = serviceRequest.serviceOId,
                        purchasePlanTemplate = null
                    ).observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .doOnSubscribe {
                            backEnabled = false
                            view?.updateContinueButtonEnabled(false)
                        }
                        .subscribe({ onComplete ->
                            view?.onBookingComplete()
                        }, { throwable ->
                            backEnabled = true
                            view?.updateContinueButtonEnabled(true)
                            Timber.i("Error Booking An Appointment " + (throwable as? HttpException)?.standardObriDexMessage)
                            view?.showNetworkError(throwable)
                            view?.stopLoadingSpinner()
                            eventLogger.event("Checkout Flow Submit_Submit Failure", mapOf("submitWithLastUsedCardFailure" to "Booking Creation API Failure"))
                        })
                )
            }
        }
        // Runs once submission has been set up, whichever branch ran, without waiting for the
        // request to finish.
        hugeFPPServiceRequestRepository.deleteData()
    }

    /**
     * Callers call this only when a next index exists: the continue path never runs it on the last
     * step, and the deep-link loop stops at payment.
     */
    private fun advanceToNextStep() {
        currentFragmentIndex++
        updateBackpressHandling()
        showCheckoutStep()
    }

    /**
     * next is true for forward moves and false when going back. Each call also re-enables
     * Continue, stops the spinner, and sets the header and button text from the step's type.
     */
    private fun showCheckoutStep(next: Boolean = true) {
        view?.updateContinueButtonEnabled(true)
        val nextFragment = checkoutFragments[currentFragmentIndex]
        view?.showCheckoutStep(nextFragment, currentFragmentIndex, next)
        view?.stopLoadingSpinner()
        view?.updateHeaderText(nextFragment.checkoutStepType)
        view?.updateContinueButtonText(nextFragment.checkoutStepType)
    }

    //region Analytics
    override fun onRequestQuoteClicked() {
        // Maps the step class to an analytics event; the review step matches no branch and logs
        // nothing.
        val checkoutFragment = checkoutFragments[currentFragmentIndex]
        val logMessage = when (checkoutFragment) {
            is HugeCheckoutDateTimeFragment -> "Checkout Flow Date_RAQ"
            is HugeCheckoutFrequencyFragment -> "Checkout Flow Frequency_RAQ"
            is HugeCheckoutPaymentFragment -> "Checkout Flow Payment_RAQ"
            else -> null
        }

        logMessage?.run { eventLogger.event(logMessage) }
    }

    override fun onRequestQuotesForAllClicked() {
        // Same step-to-event mapping as above, using the "RQFA" event names.
        val checkoutFragment = checkoutFragments[currentFragmentIndex]
        val logMessage = when (checkoutFragment) {
            is HugeCheckoutDateTimeFragment -> "Checkout Flow Date_RQFA"
            is HugeCheckoutFrequencyFragment -> "Checkout Flow Frequency_RQFA"
            is HugeCheckoutPaymentFragment -> "Checkout Flow Payment_RQFA"
            else -> null
        }

        logMessage?.run { eventLogger.event(logMessage) }
    }

    override fun onProCellTapped() {
        // Same mapping again, using the "Tap Pro Cell" event names; nothing is logged on review.
        val checkoutFragment = checkoutFragments[currentFragmentIndex]
        val logMessage = when (checkoutFragment) {
            is HugeCheckoutDateTimeFragment -> "Checkout Flow Date_Tap Pro Cell"
            is HugeCheckoutFrequencyFragment -> "Checkout Flow Frequency_Tap Pro Cell"
            is HugeCheckoutPaymentFragment -> "Checkout Flow Payment_Tap Pro Cell"
            else -> null
        }
        logMessage?.run { eventLogger.event(logMessage) }
    }
    //endregion

}
