/*
 * Drives the fixed-price checkout screen: it takes UI actions through onEvent, calls repositories
 * for saved payment methods, discounts, upsell plans, invoices and bookings, and publishes the
 * results. Lasting screen state (payment info, selected payment type, loading and spinner flags,
 * terms text, login prompt) lives in MutableStateFlows, while navigation and dialogs go out as
 * one-shot events on uiEvents through sendEvent. Repository flows are collected in viewModelScope,
 * so they end when the view model is cleared. A typical pass runs onViewCreated,
 * loadPaymentInfoUiState, submitDynamicInvoice, onSubmitBookingClicked, then submitPayment, which
 * either routes to phone verification or books through submitDynamicPayment. The fields
 * useLastUsedCard, lastUsedCard and planTemplateId carry results from one step to the next, so the
 * order of these calls matters.
 */
package com.norrino.consumer.fixedpricepath.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.affirm.android.Affirm
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.abtesting.TwilioVerify
import com.norrino.consumer.appproperty.isBookNowEnabled
import com.norrino.consumer.appproperty.isFPPPromoCodeEnabled
import com.norrino.consumer.consumermanager.model.RxConsumerManagerInterface
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.extensions.standardObriDexMessage
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Element
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.dynamicinterview.util.DynamicInterviewUtil
import com.norrino.consumer.fixedpricepath.model.BookingConfirmationEventValue
import com.norrino.consumer.fixedpricepath.model.FullInvoiceDto
import com.norrino.consumer.fixedpricepath.model.HandyAddress
import com.norrino.consumer.fixedpricepath.model.HandyBookingDynamic
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.HandyPaymentMethodDynamic
import com.norrino.consumer.fixedpricepath.model.HandyUser
import com.norrino.consumer.fixedpricepath.model.PurchasePlanTemplate
import com.norrino.consumer.fixedpricepath.model.TimeWindowDto
import com.norrino.consumer.fixedpricepath.repository.FPPServiceRequestRepository
import com.norrino.consumer.fixedpricepath.verifyotp.VerifyOtpTracker
import com.norrino.consumer.fixedpricepath.view.PaymentMethod
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.logging.SRInterviewCardLogger
import com.norrino.consumer.membership.MembershipCachingRepository
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.membership.PlanTemplateDTO
import com.norrino.consumer.myprojects.repository.flowZip
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO
import com.norrino.consumer.referralsandcredits.ReferralRepository
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager
import com.norrino.consumer.services.SupportedMatchTypes
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.Success
import com.norrino.consumer.webservice.bff.GetInvoiceResponseDTO
import com.norrino.consumer.webservice.task.Task
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import com.norrino.webservice.exception.HttpClientException

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import retrofit2.HttpException

import timber.log.Timber

/**
 * Implements PaymentInfoInterface, so the fragment sees the state flows as interface overrides
 * while this class writes to the underscored backing flows.
 */
class PaymentInfoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val eventLogger: EventLogger,
    private val membershipRepository: MembershipRepository,
    private val handyBookingsRepository: HandyBookingsRepository,
    private val loadTimeLogger: LoadTimeLogger,
    private val authenticationRepository: AuthenticationRepository,
    private val abTestManager: ABTestManager,
    private val appPropertyManager: AppPropertyManager,
    private val fppServiceRequestRepository: FPPServiceRequestRepository,
    private val payAProRepository: PayProRepository,
    private val membershipCachingRepository: MembershipCachingRepository,
    private val resourceProvider: ResourceProvider,
    private val serviceRequestResultsManager: ServiceRequestResultsManager,
    private val dispatcherProvider: DispatcherProvider,
    private val referralRepository: ReferralRepository,
    private val rxConsumerManager: RxConsumerManagerInterface,
    private val srInterviewCardLogger: SRInterviewCardLogger,
    private val abTestManagerV2: ABTestManagerV2,
    private val verifyOtpTracker: VerifyOtpTracker
) : ViewModel(), PaymentInfoInterface {

    /**
     * Epoch milliseconds that load timing is measured from. It is set in onViewCreated and set
     * again after a logged load failure.
     */
    private var startTime: Long = 0
    /**
     * taskOid and entityId are stored by onViewCreated and only passed to checkoutAdditionalParams
     * for analytics, so events sent before onViewCreated report 0.
     */
    private var taskOid: Long = 0
    private var entityId: Long = 0
    /**
     * True while the stored card should be charged instead of a newly entered one. A non-empty
     * saved-methods result sets it, cancelling the card widget sets it, and choosing to update the
     * card clears it.
     */
    private var useLastUsedCard: Boolean = false
    /**
     * First saved payment method from the last successful load. It stays null when the user has
     * none or when the HARD-access branch skips the load.
     */
    private var lastUsedCard: PaymentMethodResponseDTO? = null
    /**
     * Set from the membership opt-in event and read when booking: it is logged as
     * membershipAttached, and YES clears the membership cache after a successful booking.
     */
    var bookingConfirmationEventValue = BookingConfirmationEventValue.NOT_OFFERED
    /**
     * Plan template from the last successful upsell call. It stays null until then, and
     * submitDynamicInvoice sends its id as the templateId of the second invoice request.
     */
    var planTemplateId: PlanTemplateDTO? = null

    /**
     * Holds a plan template paired with its invoice response, or null until something sets it. The
     * override below exposes this same mutable instance.
     */
    internal val _membershipPosState = MutableStateFlow(
        value = null as Pair<PlanTemplateDTO, GetInvoiceResponseDTO>?
    )
    /**
     * Exposes the backing MutableStateFlow itself, not a read-only view, so holders of the
     * interface can also write to it.
     */
    override val membershipPosState = _membershipPosState

    /**
     * Null until loadPaymentInfoUiState writes the first state. The it?.copy calls in
     * submitDynamicPayment leave it null if booking starts before then.
     */
    private val _paymentInfoUiState = MutableStateFlow(null as PaymentInfoUiState?)
    override val paymentInfoUiState = _paymentInfoUiState

    /**
     * Null means no payment type has been picked. onSubmitBookingClicked treats null as an error
     * unless the last used card is in effect.
     */
    private val _selectedPaymentType =
        MutableStateFlow<PaymentMethod?>(value = null)
    override val selectedPaymentTypeState = _selectedPaymentType

    internal val _servicePriceLoadingState =
        MutableStateFlow(ServicePriceLoadingState(true, false))
    override val servicePriceLoadingState = _servicePriceLoadingState

    private val _termsAndConditionsState = MutableStateFlow(defaultTermsAndConditionsState())
    override val termsAndConditionsState = _termsAndConditionsState

    /**
     * Has no replay and no extra buffer, so an event emitted while nothing is collecting is
     * dropped rather than delivered later.
     */
    override val uiEvents = MutableSharedFlow<PaymentInfoUiEvent>()

    /**
     * Navigation arguments read from the saved state. Only isFromDeepLink is used here, to route a
     * low-access user to the password reset.
     */
    private val args: PaymentInfoRedesignFragmentArgs =
        PaymentInfoRedesignFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _loginPromptState = MutableStateFlow(defaultLoginPromptState())
    override val loginPromptState: MutableStateFlow<LoginPromptState>
        get() = _loginPromptState

    /**
     * The initial terms text assumes a non-member with a recurring booking.
     * onSetTermsAndConditions later replaces only resId and keeps both URLs.
     */
    private fun defaultTermsAndConditionsState() = TermsAndConditionsState(
        R.string.payment_redesign_terms_and_conditions_not_member_and_recurring,
        BOOK_NOW_TERMS_AND_CONDITIONS_URL,
        ANNUAL_MEMBERSHIP_URL
    )

    /**
     * Initial prompt shown before any magic link is sent. OnEmailMeALinkClicked swaps the subtitle
     * and turns on the try-again button.
     */
    private fun defaultLoginPromptState() = LoginPromptState(
        title = R.string.verify_identity_to_continue,
        subtitle = R.string.verify_by_email_instructions,
        showSubtitle = true,
        showTryAgainButton = false
    )

    /**
     * Call this before the screen loads: it starts the load-time clock that LogLoadTimeSuccess
     * measures against, and stores the ids used in analytics parameters.
     */
    override fun onViewCreated(taskId: Long, entityId: Long) {
        startTime = Date().time
        taskOid = taskId
        this.entityId = entityId
    }

    /**
     * The decision collection starts asynchronously, so the cached decision read by
     * shouldShowAffirm may not be there yet when this method returns.
     */
    override fun initializeAffirm(apiKey: String, merchantName: String) {
        // Collected so that the Affirm test decision gets loaded
        abTestManager.abTestDecision(activationEvents = arrayOf(), abTest = ABTests.bookNowAffirmTest)
            .onEach { }
            .launchIn(viewModelScope)
        Affirm.setPublicKeyAndMerchantName(
            apiKey,
            merchantName
        )
    }

    override fun getPriceDetailsContinueButtonText() {
        // Sends the button text again for each value the decision flow emits. True selects the
        // generic continue text, matching submitPayment, which then routes to verification. False
        // keeps the sticky-footer text.
        abTestManagerV2.getSplitDecision(splitABTest = TwilioVerify).onEach {
            if (it.not()) {
                sendEvent(
                    PaymentInfoUiEvent.SetContinueButton(
                        resourceProvider.getString(R.string.payment_redesign_sticky_footer_button_text)
                    )
                )
            } else {
                sendEvent(
                    PaymentInfoUiEvent.SetContinueButton(
                        resourceProvider.getString(R.string.continue_button)
                    )
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * isUserExist controls the login prompt only in the low-access branch. isFromResetPassword
     * controls the welcome-back overlay only in the other branch.
     */
    override fun loadPaymentInfoUiState(isUserExist: Boolean, isFromResetPassword: Boolean) {
        val cachedAuthEntity = authenticationRepository.cachedAuthEntity

        // A cached user without HARD access never fetches saved payment methods. From a deep link
        // they are sent to reset their password. Otherwise they get the basic checkout with
        // whatever card was stored earlier, and a login prompt when they already have an account.
        if (cachedAuthEntity != null && !cachedAuthEntity.hasRightsTo(AccessLevel.HARD)) {
            // A deep-linked low-access user gets a state with only showResetPassword set, so promo
            // code, pay-nothing and card fields take their defaults.
            if (args.isFromDeepLink) {
                _paymentInfoUiState.update {
                    PaymentInfoUiState(
                        showResetPassword = true
                    )
                }
            } else {
                _paymentInfoUiState.update {
                    PaymentInfoUiState(
                        showPromoCode = appPropertyManager.isFPPPromoCodeEnabled,
                        showPayNothing = appPropertyManager.isBookNowEnabled,
                        showLoginPrompt = isUserExist,
                        paymentMethod = lastUsedCard
                    )
                }
            }
        } else {
            // The overlay is set before the saved-methods request, and both result branches below
            // copy showWelcomeBackOverlay from the previous state, so the overlay survives the
            // load.
            if (isFromResetPassword) {
                _paymentInfoUiState.update {
                    PaymentInfoUiState(
                        showWelcomeBackOverlay = true
                    )
                }
                // Clears the data that SaveDataToShredPrefs stored, once the user is back from
                // resetting the password.
                fppServiceRequestRepository.deleteData()
            }

            // Each call starts a new collection, so calling this again adds a collector rather
            // than replacing the first one.
            payAProRepository.getConsumerPaymentMethodsFlow()
                .onEach {
                    when (it) {
                        is Fail -> {
                            // A failed load still shows checkout, without a login prompt and with
                            // whatever lastUsedCard already holds.
                            Timber.w(it.error.message)
                            // Builds a fresh state rather than copying the old one, so
                            // showWelcomeBackOverlay is the only field carried over.
                            _paymentInfoUiState.update { state ->
                                PaymentInfoUiState(
                                    showPromoCode = appPropertyManager.isFPPPromoCodeEnabled,
                                    showPayNothing = appPropertyManager.isBookNowEnabled,
                                    showLoginPrompt = false,
                                    showWelcomeBackOverlay = state?.showWelcomeBackOverlay
                                        ?: false,
                                    paymentMethod = lastUsedCard
                                )
                            }
                        }

                        is Loading -> {
                        }

                        is Success -> {
                            // Only the first saved method is kept. An empty list leaves
                            // lastUsedCard and useLastUsedCard as they were.
                            if (it().isNotEmpty()) {
                                lastUsedCard = it().firstOrNull()
                                useLastUsedCard = true
                            }
                            _paymentInfoUiState.update { state ->
                                PaymentInfoUiState(
                                    showPromoCode = appPropertyManager.isFPPPromoCodeEnabled,
                                    showPayNothing = appPropertyManager.isBookNowEnabled,
                                    showLoginPrompt = false,
                                    showWelcomeBackOverlay = state?.showWelcomeBackOverlay
                                        ?: false,
                                    paymentMethod = lastUsedCard
                                )
                            }
                        }
                    }
                }.launchIn(viewModelScope)
        }
    }

    /**
     * True only when the cached Affirm test condition is not 0, the amount is at least 50, the
     * frequency is "one_time" or "Once", and the booking is no more than 30 days ahead. Example:
     * 50 one_time ten days out gives true, while 49.99, or 50 booked 31 days out, gives false.
     */
    override fun shouldShowAffirm(
        amountDue: BigDecimal?,
        frequency: String?,
        currentSelectedBookingTime: Date?
    ): Boolean =
        if (abTestManager.getCachedABTestDecision(ABTests.bookNowAffirmTest)
                .chosenCondition != 0 && amountDue != null && amountDue >= BigDecimal(
                50
            ) &&
            (frequency == "one_time" || frequency == "Once")
        ) {
            // With no booking time chosen yet, Affirm is offered on the amount and frequency
            // alone.
            if (currentSelectedBookingTime != null) {
                val cal = Calendar.getInstance()
                cal.add(Calendar.DATE, 30)
                // The limit is the current moment plus 30 days, compared to the millisecond, so a
                // time exactly 30 days ahead still qualifies.
                !currentSelectedBookingTime.after(cal.time)
            } else {
                true
            }
        } else {
            false
        }

    /**
     * Changes only the button spinner. isLoading keeps its value.
     */
    override fun updateContinueLoadingState(state: Boolean) {
        _servicePriceLoadingState.update {
            it.copy(showButtonSpinner = state)
        }
    }

    override fun onEvent(event: PaymentInfoEvent) {
        when (event) {
            is PaymentInfoEvent.OnExitScreenClicked -> {
                // The combined-results path gets its own close event name so the two exits can be
                // told apart in analytics.
                if (event.isCombinedResultsPath) {
                    eventLogger.event("FP Payment Info_Close X On Combined")
                } else {
                    eventLogger.event("FP Payment Info_Close X")
                }
                sendEvent(PaymentInfoUiEvent.NavigateToExit)
            }

            is PaymentInfoEvent.CallUpsell -> callToUpsell(event.serviceRequest)

            is PaymentInfoEvent.SubmitDynamicInvoice -> submitDynamicInvoice(event)

            is PaymentInfoEvent.OnMembershipOptInClicked -> {
                bookingConfirmationEventValue = event.bookingConfirmationEventValue
            }

            // Restarting the clock after a failure makes a later LogLoadTimeSuccess measure from
            // the retry, not from the first attempt.
            PaymentInfoEvent.LogLoadTimeFailure -> {
                loadTimeLogger.onPageLoadFailed("FP Payment Info")
                loadTimeLogger.resetLogger()
                startTime = Date().time
            }

            PaymentInfoEvent.LogLoadTimeSuccess -> {
                loadTimeLogger.onPageLoaded(startTime, "FP Payment Info")
            }

            is PaymentInfoEvent.SubmitPayment -> submitPayment(event)

            is PaymentInfoEvent.OnPaymentMethodSelected -> {
                // Changing the selection does not refresh the terms text by itself. The UI has to
                // send SetTermsAndConditions again for the Affirm wording to apply.
                _selectedPaymentType.update {
                    event.paymentMethod
                }
            }

            PaymentInfoEvent.AffirmCheckoutCancel -> {
                eventLogger.event("FP Payment Info_Affirm Checkout Cancelled")
            }

            is PaymentInfoEvent.NegotiatePriceClicked -> {
                if (event.isCombinedResultsPath) {
                    eventLogger.event("FP Payment Info_Close X On Combined")
                } else {
                    eventLogger.event("FP Payment Info_Close X")
                }
                sendEvent(PaymentInfoUiEvent.NavigateToExit)
            }

            PaymentInfoEvent.HappinessGuaranteeInfo -> {
                eventLogger.itemTappedEvent(
                    "FP Payment Info_Happiness Guarantee",
                    "FP Checkout",
                    srInterviewCardLogger.checkoutAdditionalParams(entityId, taskOid)
                )
                sendEvent(PaymentInfoUiEvent.ShowHappinessGuarantee)
            }

            PaymentInfoEvent.CloseHappinessOverlay -> {
                eventLogger.event("Happiness Guarantee Overlay_Close")
            }

            PaymentInfoEvent.HappinessLearnMoreClicked -> {
                eventLogger.event("Happiness Guarantee Overlay_Learn More")
            }

            PaymentInfoEvent.HappinessOverlayShown -> {
                eventLogger.onPageView("Happiness Guarantee Overlay")
            }

            is PaymentInfoEvent.OnServicePriceClick -> {
                eventLogger.itemTappedEvent(
                    "_Show Pricing Details",
                    "FP Checkout"
                )
                sendEvent(
                    PaymentInfoUiEvent.ShowPriceBreakdownBottomSheet(
                        invoice = event.invoice,
                        date = event.date
                    )
                )
            }

            PaymentInfoEvent.ProScreeningInfo -> {
                eventLogger.itemTappedEvent(
                    "FP Payment Info_Vetted & Screened Pro",
                    "FP Checkout",
                    srInterviewCardLogger.checkoutAdditionalParams(
                        entityId, taskOid
                    )
                )
                onProScreeningClick()
            }

            is PaymentInfoEvent.SetTermsAndConditions -> {
                onSetTermsAndConditions(
                    isRecurring = event.isRecurring,
                    isOptIn = event.isOptIn
                )
            }

            // Closing the card widget falls back to the stored card. OnUpdateCreditCard below
            // switches back to a newly entered one.
            PaymentInfoEvent.OnCancelCreditCard -> {
                eventLogger.event("Payment Widget_Cancel")
                useLastUsedCard = true
            }

            PaymentInfoEvent.OnUpdateCreditCard -> {
                useLastUsedCard = false
            }

            is PaymentInfoEvent.OnSubmitBookingClicked -> {
                onSubmitBookingClicked(
                    event.termsAndConditionsChecked,
                    event.isCreditCardFieldValid,
                    event.isCombinedResultsPath,
                    event.matchTypeId,
                    event.decisionId,
                    event.isCouponApplied
                )
            }

            is PaymentInfoEvent.LoadServiceRequest -> {
                loadServiceRequest(event.srId)
            }

            is PaymentInfoEvent.OnCreateBookingWithPaymentMethod -> {
                // The spinner is turned off again by EnableSubmitButton, by the verification
                // branch of submitPayment, or by the booking result in submitDynamicPayment.
                _servicePriceLoadingState.update { it.copy(showButtonSpinner = true) }
                eventLogger.event(
                    "FP Payment Info_Confirm Booking",
                    mapOf(
                        "membershipAttached" to bookingConfirmationEventValue.value,
                        "taskid" to event.taskOId,
                        "obriDexSrOid" to event.serviceOid
                    )
                )
                if (event.isBookAgain) {
                    eventLogger.event("FP Payment Info_Book Again Checkout")
                }
                if (event.isCombinedResultsPath) {
                    eventLogger.event("FP Payment Info_Combined Results Checkout")
                }
                // The stored card is used only when it is in effect, exists, and the selection is
                // CREDIT_CARD or LAST_USED_CARD. Example: a stored card with GOOGLE_PAY selected
                // takes the new-method branch and carries GOOGLE_PAY.
                if (useLastUsedCard && lastUsedCard != null && (_selectedPaymentType.value == PaymentMethod.CREDIT_CARD || _selectedPaymentType.value == PaymentMethod.LAST_USED_CARD)
                ) {
                    sendEvent(
                        PaymentInfoUiEvent.OnRequestBookingWithExistingPaymentMethod(
                            lastUsedCard
                        )
                    )
                } else {
                    sendEvent(
                        PaymentInfoUiEvent.OnRequestBookingWithNewPaymentMethod(_selectedPaymentType.value)
                    )
                }
            }

            PaymentInfoEvent.OnContinueWithAffirmEvent -> {
                eventLogger.event("FP Payment Info_Pay with Affirm")
            }

            PaymentInfoEvent.CallGetDiscounts -> getDiscountsCall()

            PaymentInfoEvent.EnableSubmitButton -> {
                _servicePriceLoadingState.update { it.copy(showButtonSpinner = false) }
            }

            is PaymentInfoEvent.OnEmailMeALinkClicked -> {
                eventLogger.event("FP Payment Info_Email Me Button")
                // A missing srId becomes 0 in the link path. The prompt text below changes right
                // away, whatever the request's outcome.
                requestMagicLink(event.srId ?: 0L, event.consumerEmail)
                _loginPromptState.update {
                    it.copy(
                        title = R.string.verify_identity_to_continue,
                        subtitle = R.string.login_with_magic_link,
                        showSubtitle = true,
                        showTryAgainButton = true
                    )
                }
            }

            PaymentInfoEvent.OnEmailMeALinkPopupCloseXButtonClicked -> {
                eventLogger.event("FP Payment Info_Check Email Close X")
            }

            is PaymentInfoEvent.SaveDataToShredPrefs -> {
                // Stores everything needed to restore checkout. The reset-password branch of
                // loadPaymentInfoUiState deletes it again.
                fppServiceRequestRepository.saveAllData(
                    serviceRequest = event.serviceRequest,
                    invoiceStatus = event.invoiceStatus,
                    taskInterview = event.taskInterview,
                    task = event.task,
                    bookingTime = event.bookingTime,
                    dynamicInterviewPayload = event.dynamicInterviewPayload,
                    dynamicSurveyElements = event.dynamicSurveyElements,
                    timeSelectionViewObject = event.timeSelectionViewObject
                )
            }

            PaymentInfoEvent.OnPromoCodeError -> {
                eventLogger.event("FP Payment Info_Promo Code Error", mapOf("clicklocation" to "FP Checkout"))
            }

            PaymentInfoEvent.OnBackButtonClick -> {
                eventLogger.itemTappedEvent(
                    "Back button tapped", "FP Checkout",
                    srInterviewCardLogger.checkoutAdditionalParams(
                        entityId, taskOid
                    )
                )
            }

            PaymentInfoEvent.OnEditDetailsClick -> {
                eventLogger.itemTappedEvent(
                    "Edit Details", "FP Checkout",
                    srInterviewCardLogger.checkoutAdditionalParams(
                        entityId, taskOid
                    )
                )
            }

            PaymentInfoEvent.OnPromoCodeClick -> {
                eventLogger.itemTappedEvent(
                    "FP Payment Info_Promo Code Presented", "FP Checkout",
                    srInterviewCardLogger.checkoutAdditionalParams(
                        entityId, taskOid
                    )
                )
            }

            PaymentInfoEvent.OnPageView -> {
                eventLogger.onPageView("FP Checkout")
            }

            is PaymentInfoEvent.OnFAQItemClick -> {
                eventLogger.itemTappedEvent(
                    event.faqItemEventName,
                    "FP Checkout",
                    srInterviewCardLogger.checkoutAdditionalParams(
                        entityId, taskOid
                    )
                )
            }

        }
    }

    /**
     * Builds the booking-flow link from the service id with the control experience. A failure is
     * only logged, and only a success shows the check-email modal.
     */
    private fun requestMagicLink(serviceOId: Long, consumerEmail: String) {
        rxConsumerManager.requestMagicLinkEmailFlow(
            "https://www.homeservices.example/myaccount/booking-flow/${serviceOId}?experience=control",
            consumerEmail
        ).onEach {
            when (it) {
                is Fail -> {
                    Timber.e("Failed to request Magic Link: ${it.error}")
                }

                is Loading -> {
                }

                is Success -> {
                    sendEvent(PaymentInfoUiEvent.ShowCheckEmailModal)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Payment goes ahead whether discounts load or fail: both results send
     * SubmitPaymentForExistingCard. Only HTTP client failures are logged with their status code.
     * Loading does nothing.
     */
    private fun getDiscountsCall() = referralRepository.discountsFlow
        .onEach {
            if (it is Fail) {
                if (it.error is HttpClientException) {
                    eventLogger.event(
                        "FP Payment Info_Get Discount Error",
                        mapOf("errorCode" to it.error.httpStatusCode)
                    )
                }
                Timber.w(it.error)
                sendEvent(PaymentInfoUiEvent.SubmitPaymentForExistingCard)
            } else if (it is Success) {
                sendEvent(PaymentInfoUiEvent.SubmitPaymentForExistingCard)
            }
        }
        .catch { exception ->
            Timber.w(exception)
        }
        .launchIn(viewModelScope)

    /**
     * flowOn moves the server request to the IO dispatcher, while onEach and the event sending run
     * in viewModelScope's own context.
     */
    private fun loadServiceRequest(serviceOId: Long) {
        serviceRequestResultsManager
            .getServiceRequestFromServerFlow(serviceRequestOid = serviceOId)
            .flowOn(dispatcherProvider.io)
            .onEach { resource ->
                when (resource) {
                    is Fail -> {
                        Timber.w(resource.error)
                    }

                    is Loading -> {
                    }

                    is Success -> {
                        sendEvent(PaymentInfoUiEvent.ServiceRequestSuccess(resource.invoke()))
                    }
                }
            }
            .catch { exception ->
                Timber.w(exception)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The checks run in a fixed order, and the first failure sends its error and stops. Example:
     * with no selection but the stored card in effect, the first check passes and only the terms
     * box is checked.
     */
    private fun onSubmitBookingClicked(
        termsAndConditionsChecked: Boolean,
        validateCreditCardFields: Boolean,
        isCombinedResultsPath: Boolean,
        matchTypeId: Int,
        decisionId: Int?,
        isCouponApplied: Boolean
    ) {
        // No payment type and no stored card means nothing can be charged, so the payment section
        // shows its error state.
        if (_selectedPaymentType.value == null && !useLastUsedCard) {
            sendEvent(
                PaymentInfoUiEvent.ShowPaymentFragErrorState
            )
            return
        }
        // Card-field validation applies only to a newly entered card. It comes before the terms
        // check, so invalid fields are reported first.
        if (_selectedPaymentType.value == PaymentMethod.CREDIT_CARD && !useLastUsedCard) {
            if (!validateCreditCardFields) {
                sendEvent(
                    PaymentInfoUiEvent.CreditCardFieldsValidationFailed
                )
                return
            }
            if (!termsAndConditionsChecked) {
                sendEvent(PaymentInfoUiEvent.TermsAndConditionsError)
                return
            }
        } else {
            if (!termsAndConditionsChecked) {
                sendEvent(PaymentInfoUiEvent.TermsAndConditionsError)
                return
            }
        }
        // && binds tighter than ||, so the decisionId test is one alternative. Combined results,
        // the FPB match type, or a combined-match decision books directly; anything else goes to
        // the results screen.
        if (isCombinedResultsPath || matchTypeId == SupportedMatchTypes.FPB.matchTypeId || decisionId != null && decisionId == MatchingExperienceType.COMBINED_MATCH.id
        ) {
            sendEvent(PaymentInfoUiEvent.CreateBookingWithPaymentMethod)
        } else {
            eventLogger.event("FP Payment Info_Close Timeout")
            if (isCouponApplied) {
                eventLogger.event("FP Payment Info_Promo Code Success")
            }
            sendEvent(PaymentInfoUiEvent.NavigateToResults)
        }
    }

    /**
     * The recurring cases ignore the payment type. The non-recurring cases use Affirm-specific
     * text when AFFIRM is the current selection.
     */
    private fun onSetTermsAndConditions(isRecurring: Boolean, isOptIn: Boolean) {
        val terms = when {
            isRecurring && isOptIn ->
                R.string.payment_redesign_terms_and_conditions_member_and_recurring

            isRecurring && !isOptIn ->
                R.string.payment_redesign_terms_and_conditions_not_member_and_recurring

            !isRecurring && isOptIn ->
                if (_selectedPaymentType.value == PaymentMethod.AFFIRM) {
                    R.string.payment_redesign_affirm_terms_and_conditions_member
                } else R.string.payment_redesign_terms_and_conditions_member_and_not_recurring

            else ->
                if (_selectedPaymentType.value == PaymentMethod.AFFIRM) {
                    R.string.payment_redesign_affirm_terms_and_conditions_not_member
                } else R.string.payment_redesign_terms_and_conditions_not_member_not_recurring
        }

        _termsAndConditionsState.update {
            it.copy(resId = terms)
        }
    }

    private fun onProScreeningClick() {
        val jsonReader = resourceProvider.getAssetReader("vetted_and_screened_pros")
        // use closes the asset reader even when parsing throws. The parse goes through the
        // instrumentation wrapper around Gson.
        val simpleScreenData: SimpleScreenData = jsonReader.use {
            GsonInstrumentation.fromJson(Gson(), it, SimpleScreenData::class.java)
        }
        sendEvent(PaymentInfoUiEvent.ShowProScreeningInfo(simpleScreenData))
    }

    /**
     * Runs once for each value the TwilioVerify decision emits. True sends the whole event on to
     * phone verification, and false books directly.
     */
    private fun submitPayment(event: PaymentInfoEvent.SubmitPayment) {
        abTestManagerV2.getSplitDecision(splitABTest = TwilioVerify).onEach {
            if (it) {
                // Verification takes over the flow, so the spinner stops here. A missing selection
                // is sent on as CREDIT_CARD.
                _servicePriceLoadingState.update { it.copy(showButtonSpinner = false) }
                verifyOtpTracker.onContinueButtonClicked(
                    event.serviceRequest.serviceOId, event.serviceRequest.taskOId
                )
                sendEvent(
                    PaymentInfoUiEvent.NavigateToTwilioVerify(
                        phoneNumber = event.serviceRequest.conDayTimePhone,
                        isError = false,
                        event = event,
                        selectedPaymentMethod = _selectedPaymentType.value ?: PaymentMethod.CREDIT_CARD,
                        bookingConfirmationEventValue = bookingConfirmationEventValue
                    )
                )
            } else {
                // The discount analytics request runs on its own and does not hold up the booking
                // below.
                logDiscountsEvent(event.usingDiscounts)
                if (event.invoiceStatus is HandyInvoiceStatus.Success) {
                    val invoice = event.invoiceStatus.invoice.invoiceDto
                    // Booking needs a start time and a task. If either is missing, nothing is
                    // submitted and nothing is logged.
                    if (invoice.startsAt != null && event.task != null) {
                        submitDynamicPayment(
                            event.serviceRequest,
                            invoice,
                            event.task,
                            event.couponCode,
                            event.token,
                            event.purchasePlan,
                            event.dynamicQuestionAnswers,
                            event.dynamicInterviewElements,
                            event.timeWindows
                        )
                    }
                } else {
                    Timber.d("Unable to create Booking")
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Builds the address, booking, user and payment method from the service request and invoice,
     * then collects the create-booking flow to drive the spinner, loading flag and navigation.
     */
    private fun submitDynamicPayment(
        serviceRequest: ServiceRequest,
        invoice: FullInvoiceDto,
        task: Task,
        couponCode: String?,
        token: String,
        purchasePlan: PurchasePlanTemplate?,
        dynamicQuestionAnswers: List<Element>,
        dynamicInterviewElements: List<Question>, timeWindows: TimeWindowDto?
    ) {
        // Repeats the start-time check, so the method is safe to call without relying on the
        // caller's check.
        if (invoice.startsAt == null)
            return
        val address = HandyAddress(
            serviceRequest.conAddr1,
            serviceRequest.conAddr2,
            serviceRequest.conCity,
            serviceRequest.conState,
            serviceRequest.conZip
        )
        val dynamicInterviewQuestionAndAnswersList =
            DynamicInterviewUtil.createDynamicInterviewQuestionAndAnswersList(
                dynamicQuestionAnswers,
                dynamicInterviewElements
            )
        val recurrenceType =
            DynamicInterviewUtil.getDynamicInterviewFrequency(dynamicInterviewElements)

        // The same question-and-answer list goes into both elements and serviceInstructions. A
        // single time window becomes a one-item list, and null stays null.
        val bookingDynamic = HandyBookingDynamic(
            duration = invoice.baseMinutesInt,
            discount = couponCode,
            serviceCategoryId = task.taskOid.toString(),
            startsAt = invoice.startsAt,
            elements = dynamicInterviewQuestionAndAnswersList,
            serviceInstructions = dynamicInterviewQuestionAndAnswersList,
            type = recurrenceType,
            upsellAmount = null,
            bookNow = appPropertyManager.isBookNowEnabled,
            timeWindows = timeWindows?.let { listOf(it) }
        )

        // The token goes into the user record only for non-Affirm payments with a non-empty token.
        // Example: Affirm with a token gives a null user token, while the payment method below
        // still carries it.
        val paymentToken = if (
            _selectedPaymentType.value != PaymentMethod.AFFIRM &&
            token.isNotEmpty()
        ) {
            token
        } else {
            null
        }

        val user = HandyUser(
            externalId = null,
            email = serviceRequest.conEmail,
            firstName = serviceRequest.conFirstName,
            lastName = serviceRequest.conLastName,
            phoneNumber = serviceRequest.conDayTimePhone,
            stripeToken = paymentToken,
            paymentMethod = null
        )

        // CREDIT_CARD and LAST_USED_CARD map to the same processor and type. A null or any other
        // selection sends no payment method.
        val paymentMethodDynamic = when (_selectedPaymentType.value) {
            PaymentMethod.AFFIRM -> HandyPaymentMethodDynamic("Affirm", token, "affirm")
            PaymentMethod.CREDIT_CARD -> HandyPaymentMethodDynamic("Stripe", token, "creditCard")
            PaymentMethod.LAST_USED_CARD -> HandyPaymentMethodDynamic(
                "Stripe",
                token,
                "creditCard"
            )

            PaymentMethod.GOOGLE_PAY -> HandyPaymentMethodDynamic("Stripe", token, "googlePay")
            else -> null
        }

        handyBookingsRepository
            .createDynamicBookingFlow(
                handyAddress = address,
                handyBooking = bookingDynamic,
                handyUser = user,
                srOid = serviceRequest.serviceOId,
                purchasePlanTemplate = purchasePlan,
                paymentMethod = paymentMethodDynamic,
                token = null
            )
            .onEach { status ->
                if (status is Fail) {
                    // it?.copy leaves a null UI state null, so the loading flag is written only
                    // after loadPaymentInfoUiState has set a state.
                    _servicePriceLoadingState.update { it.copy(showButtonSpinner = false) }
                    _paymentInfoUiState.update {
                        it?.copy(
                            bookingApiLoading = false,
                        )
                    }
                    // The standard message is taken only from HTTP errors. For other errors it is
                    // null, and the raw error is logged instead.
                    val error = (status.error as? HttpException)?.standardObriDexMessage
                    Timber.e(
                        (status.error as? HttpException) ?: status.error,
                        "Error Booking An Appointment $error"
                    )
                    // The token goes back with the error so the UI can tell which payment attempt
                    // failed.
                    sendEvent(
                        PaymentInfoUiEvent.ShowBookingSubmitError(
                            status.error,
                            token
                        )
                    )
                } else if (status is Loading) {
                    _paymentInfoUiState.update {
                        it?.copy(
                            bookingApiLoading = true,
                        )
                    }
                } else if (status is Success) {
                    _servicePriceLoadingState.update { it.copy(showButtonSpinner = false) }
                    eventLogger.onPageView(
                        "FP Booking Confirmation Overlay",
                        mapOf("obriDexSrOid" to serviceRequest.serviceOId)
                    )
                    // Opting in changes the user's membership, so the cached membership is cleared
                    // and will be fetched fresh.
                    if (bookingConfirmationEventValue == BookingConfirmationEventValue.YES) {
                        membershipCachingRepository.resetMembership()
                    }
                    sendEvent(PaymentInfoUiEvent.NavigateToConfirmation)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * A membership discount takes precedence. Example: a discount of 5 with referral discounts
     * present logs only the membership event, while 0 with referrals logs the referral event.
     */
    private fun logDiscountsEvent(referralDiscounts: Boolean) {
        membershipRepository.getSubscriptionFlow()
            .onEach {
                if (it is Fail) {
                    Timber.e("Error getting membership subscription information", it)
                } else if (it is Success) {
                    if (it().subscriptionMembershipDto.priceableDto.discountAmount > 0) {
                        eventLogger.event("FP Payment Info_Membership Discount Present")
                    } else if (referralDiscounts) {
                        eventLogger.event("FP Payment Info_Referral Discount Present")
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each event is emitted from its own coroutine, so a slow collector does not block the caller.
     */
    fun sendEvent(event: PaymentInfoUiEvent) {
        viewModelScope.launch {
            uiEvents.emit(event)
        }
    }

    /**
     * Failure still sends PostUpsellSuccess with null, so checkout goes on without a plan. Only
     * Loading sets isLoading, and this method never clears it.
     */
    private fun callToUpsell(serviceRequest: ServiceRequest) {
        membershipRepository.postUpsellFlow(
            serviceRequest.conEmail,
            serviceRequest.conZip
        ).onEach {
            when (it) {
                is Fail -> {
                    Timber.w(it.error.message)
                    sendEvent(PaymentInfoUiEvent.PostUpsellSuccess(null))
                }

                is Loading -> {
                    _servicePriceLoadingState.update { it.copy(isLoading = true) }
                }

                is Success -> {
                    // Stored for submitDynamicInvoice. An invoice submitted before this success
                    // sends a null templateId.
                    planTemplateId = it().planTemplate
                    sendEvent(PaymentInfoUiEvent.PostUpsellSuccess(it().planTemplate))
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sets isLoading first, then prices the invoice twice in one coroutine, without and with the
     * upsell template, and passes both results to the shared handlers along with the event.
     */
    fun submitDynamicInvoice(
        event: PaymentInfoEvent.SubmitDynamicInvoice
    ) {
        _servicePriceLoadingState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // The first request carries no plan template. The second, below, differs only by
            // templateId.
            val firstInvoiceFlow = handyBookingsRepository.submitDynamicInvoiceFlow(
                taskInterview = event.taskInterview,
                serviceRequest = event.serviceRequest,
                userSelectedDate = event.userSelectedDate,
                couponCode = event.couponCode,
                dynamicQuestionAnswers = event.dynamicQuestionAnswers,
                dynamicSurveyElements = event.dynamicSurveyElements,
                dynamicInterviewPayload = event.dynamicInterviewPayload
            )

            // Same invoice, priced with the upsell plan template if one was returned
            val secondInvoiceFlow = handyBookingsRepository.submitDynamicInvoiceFlow(
                taskInterview = event.taskInterview,
                serviceRequest = event.serviceRequest,
                userSelectedDate = event.userSelectedDate,
                couponCode = event.couponCode,
                templateId = planTemplateId?.planTemplateId,
                dynamicQuestionAnswers = event.dynamicQuestionAnswers,
                dynamicSurveyElements = event.dynamicSurveyElements,
                dynamicInterviewPayload = event.dynamicInterviewPayload
            )

            // Both invoices arrive together; a failure of either shows the error (or the no-pros
            // dialog on a 422) and clears the loading state.
            flowZip(firstInvoiceFlow, secondInvoiceFlow) { first, second -> Pair(first, second) }
                .onEach { response -> handleSubmitInvoiceSuccess(response, event) }
                .catch { e -> handleSubmitInvoiceError(e, this@PaymentInfoViewModel, event) }
                .collect()
        }
    }

    /**
     * These URLs fill the default terms state. onSetTermsAndConditions changes only the text
     * resource, not the links.
     */
    companion object {
        const val BOOK_NOW_TERMS_AND_CONDITIONS_URL =
            "https://www.bookingsite.example/terms#book-now-terms"

        const val ANNUAL_MEMBERSHIP_URL = "https://legal.homeservices.example/#savingsmembership"
    }
}
