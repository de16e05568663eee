/*
 * Runs the phone check that comes before a booking. On request it asks the verification repository
 * to send a one-time code to the service request's phone, checks the code the user types, and then
 * submits a booking whose payment details come from the navigation arguments. All inputs arrive
 * once through SavedStateHandle. Results go back to the UI as events on a replaying shared flow
 * and as two loading StateFlows. A code can be checked only after a code request has returned a
 * verification id, and an approved token is kept so a later submit skips the check.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.R
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.standardObriDexMessage
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Element
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.dynamicinterview.util.DynamicInterviewUtil
import com.norrino.consumer.fixedpricepath.model.BookingConfirmationEventValue
import com.norrino.consumer.fixedpricepath.model.DynamicInterviewQuestionsAndAnswers
import com.norrino.consumer.fixedpricepath.model.FullInvoiceDto
import com.norrino.consumer.fixedpricepath.model.HandyAddress
import com.norrino.consumer.fixedpricepath.model.HandyBookingDynamic
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.HandyPaymentMethodDynamic
import com.norrino.consumer.fixedpricepath.model.HandyUser
import com.norrino.consumer.fixedpricepath.model.PurchasePlanTemplate
import com.norrino.consumer.fixedpricepath.model.TimeWindowDto
import com.norrino.consumer.fixedpricepath.view.PaymentMethod
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.model.VerifyOtpStatus
import com.norrino.consumer.handy.model.VerifyScreenUiState
import com.norrino.consumer.membership.MembershipCachingRepository
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.Success
import com.norrino.consumer.webservice.task.Task
import com.norrino.library.logging.EventLogger
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class VerifyOtpViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val handyBookingsRepository: HandyBookingsRepository,
    private val twilioVerifyRepository: TwilioVerifyRepository,
    private val resources: ResourceProvider,
    private val verifyOtpTracker: VerifyOtpTracker,
    private val membershipRepository: MembershipRepository,
    private val eventLogger: EventLogger,
    private val membershipCachingRepository: MembershipCachingRepository,
    private val newProjectManager: NewProjectManager
) : ViewModel() {

    companion object {
        /**
         * These are two fixed channel labels, one of which is sent with each code request.
         * requestCodeAPI picks one from the manager's piiScreenShown flag.
         */
        private const val SR_INTERVIEW_ADDRESS = "Angi App Android - SR Interview Address"
        private const val SR_INTERVIEW_NAME_AND_CONTACT = "Angi App Android - SR Interview Name and Contact"
    }


    /**
     * All screen inputs are read once from the saved state at construction. The booking built
     * later uses these values as they were then.
     */
    private val args = VerifyOtpFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val serviceRequest: ServiceRequest = args.serviceRequest
    private val dynamicInterviewElements: Array<Question> = args.dynamicInterviewElements
    private val dynamicQuestionAnswers: Array<Element> = args.dynamicQuestionAnswers
    private val selectedPaymentType: PaymentMethod = args.selectedPaymentType
    private val bookingConfirmationEventValue: BookingConfirmationEventValue = args.bookingConfirmationEventValue

    /**
     * With replay = 1, a collector that subscribes later, such as a recreated view, receives the
     * most recent event again. Handling of each event should therefore tolerate seeing it twice.
     */
    private val _events = MutableSharedFlow<VerifyOtpUiEvents>(replay = 1)
    val events = _events.asSharedFlow()

    /**
     * This is set from every code request's response and stays null until the first response
     * arrives. verifyOtpClicked will not check a code while it is null, and a resend overwrites
     * it.
     */
    private val _verificationId = MutableStateFlow<UUID?>(null)
    private val verificationId = _verificationId.asStateFlow()

    /**
     * This drives the verify button's loading. It turns on when a check starts and off on every
     * failure and on any booking outcome.
     */
    private var _verifyOtpLoadingState = MutableStateFlow(VerifyOtpLoadingState(false))

    var verifyOtpLoadingState: StateFlow<VerifyOtpLoadingState> = _verifyOtpLoadingState.asStateFlow()

    /**
     * This is the full-page loading flag. It is set only on the SMS-not-enabled path and cleared
     * together with the button flag when a booking finishes.
     */
    private var _pageLoadingState = MutableStateFlow(false)

    var pageLoadingState: StateFlow<Boolean> = _pageLoadingState.asStateFlow()

    /**
     * An empty value means no approved check yet. After an approval it holds the returned token,
     * or stays empty if the response had none.
     */
    private var verificationToken: String = ""

    /**
     * The screen shows only the last four characters of the day-time phone. formatPhoneNumber
     * throws if the phone is shorter than four characters, which would surface here.
     */
    fun onViewCreated() {
        verifyOtpTracker.onPageLoaded(serviceRequest.serviceOId, serviceRequest.taskOId)
        val maskedPhoneNumber = formatPhoneNumber(serviceRequest.conDayTimePhone)
        sendEvent(ShowMaskedPhoneNumber(maskedPhoneNumber))
    }

    /**
     * Each UI intent is mapped to a tracker call plus an action. OnBackButtonPressed is accepted
     * but does nothing here.
     */
    fun onEvent(event: VerifyOtpEvent){
        when(event){
            OnExitButtonPressed -> {
                verifyOtpTracker.onClosePressed(serviceRequest.serviceOId, serviceRequest.taskOId)
                sendEvent(NavigateToExit)
            }
            is VerifyOtpButtonClicked -> {
                verifyOtpTracker.onVerifyAndReserveButtonPressed(serviceRequest.serviceOId, serviceRequest.taskOId)
                verifyOtpClicked(event.code)
            }
            ResendOtpButtonClicked -> {
                verifyOtpTracker.onResendButtonPressed(serviceRequest.serviceOId, serviceRequest.taskOId)
                requestCodeAPI(true)
            }
            // This is the first send, so there is no resend tracking and the presentation event
            // marks it as not a resend.
            RequestOtp -> requestCodeAPI(isResendCode = false)
            is ErrorInsightBoxShown -> verifyOtpTracker.onErrorShown(event.errorMessage, serviceRequest.serviceOId, serviceRequest.taskOId)
            is SubmitPayment -> submitPayment(event.verificationToken)
            OnBackButtonPressed -> {}
        }
    }

    /**
     * Each call starts a separate collection in viewModelScope, so several requests can be in
     * flight at once. Whichever responds last sets the verification id.
     */
    private fun requestCodeAPI(isResendCode: Boolean) {
        val channel = if (newProjectManager.piiScreenShown) SR_INTERVIEW_NAME_AND_CONTACT else SR_INTERVIEW_ADDRESS
        // The phone is normalized before sending. For example, "(555) 123-4567" becomes
        // "+15551234567".
        twilioVerifyRepository.postRequestOtp(formatNumberToE164(serviceRequest.conDayTimePhone), channel)
            .onEach { response ->
                _verificationId.emit(response.verificationId)
                // The raw status decides whether the user is asked for a code, sent straight to
                // payment, or shown an error.
                val status = VerifyOtpStatus.getStatus(response.status)
                when (status) {
                    VerifyOtpStatus.PENDING ->  {
                        if (isResendCode){
                            verifyOtpTracker.onResendCodeSuccessful(serviceRequest.serviceOId, serviceRequest.taskOId)
                        }
                        sendEvent(VerifyOtpPresentation(true, 8, isResendCode, VerifyScreenUiState.SUCCESS))
                    }
                    VerifyOtpStatus.SMS_NOT_ENABLED ->{
                        verifyOtpTracker.onSmsNotEnabled(serviceRequest.serviceOId, serviceRequest.taskOId)
                        // Without SMS there is no code to check. The whole page shows loading and
                        // the booking is submitted with no verification token.
                        _pageLoadingState.value = true
                        submitPayment()
                    }
                    // FAILED keeps its own status but shows the message belonging to UNKNOWN.
                    VerifyOtpStatus.FAILED -> {
                        sendEvent(
                            ShowErrorInsightBox(
                                status = status,
                                message = resources.getString(VerifyOtpStatus.getErrorMessage(VerifyOtpStatus.UNKNOWN))
                            )
                        )
                    }
                    else -> {
                        sendEvent(
                            ShowErrorInsightBox(
                                status = status,
                                message = resources.getString(VerifyOtpStatus.getErrorMessage(status))
                            )
                        )
                    }
                }
            }.catch {
                // Any exception from the request or from the handling above ends this collection
                // and shows the generic error with status UNKNOWN.
                sendEvent(
                    ShowErrorInsightBox(
                        status = VerifyOtpStatus.UNKNOWN,
                        message = resources.getString(R.string.error_generic_twilio)
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * With no code request answered yet, this only shows the generic error and leaves loading off.
     */
    private fun verifyOtpClicked(code: String) {
        if (verificationId.value != null) {
            _verifyOtpLoadingState.update { it.copy(true) }
            // A token from an earlier successful verification is reused instead of verifying the code again.
            if (verificationToken.isNotEmpty()) {
                submitPayment(verificationToken)
            } else {
                // The typed code is checked against whatever verification id is current, so after
                // a resend the newest id is used.
                twilioVerifyRepository.putVerifyOtp(verificationId.value!!, code)
                    .onEach { response ->
                        if (response.status !== VerifyOtpStatus.APPROVED) {
                            // Any status other than APPROVED stops loading and shows that status's
                            // own message, so the user can type the code again.
                            _verifyOtpLoadingState.update { it.copy(false) }
                            sendEvent(
                                ShowErrorInsightBox(
                                    status = response.status,
                                    message = resources.getString(VerifyOtpStatus.getErrorMessage(response.status))
                                )
                            )
                        } else {
                            verifyOtpTracker.onVerificationSuccessful(serviceRequest.serviceOId, serviceRequest.taskOId)
                            // The token is stored before booking. If the booking then fails, the
                            // next verify tap goes straight to submitPayment with this token.
                            verificationToken = response.verificationToken ?: ""
                            submitPayment(verificationToken)
                        }
                    }.catch {
                        _verifyOtpLoadingState.update { it.copy(false) }
                        sendEvent(
                            ShowErrorInsightBox(
                                status = VerifyOtpStatus.UNKNOWN,
                                message = resources.getString(R.string.error_generic_twilio)
                            )
                        )
                    }.launchIn(viewModelScope)
            }
        } else {
            sendEvent(
                ShowErrorInsightBox(
                    status = VerifyOtpStatus.UNKNOWN,
                    message = resources.getString(R.string.error_generic_twilio)
                )
            )
        }
    }

    /**
     * This is called after approval, on the SMS-not-enabled path with a null token, and from the
     * SubmitPayment event. Each call also starts a new discount-logging collection.
     */
    private fun submitPayment(verificationToken: String? = null) {
        logDiscountsEvent(args.userDiscounts)

        // A booking is created only when the invoice status is Success and both the start time and
        // the task are present. Any other case clears the loading flags and shows an error.
        when (args.invoiceStatus){
            is HandyInvoiceStatus.Success -> {
                // A booking is built only when both startsAt and task are non-null. Either being
                // null falls back to the shared failure path.
                args.invoiceStatus.invoice.invoiceDto.startsAt?.let {
                    args.task?.let { task ->
                        submitDynamicPayment(
                            serviceRequest = serviceRequest,
                            invoice = args.invoiceStatus.invoice.invoiceDto,
                            task = task,
                            token = args.token,
                            couponCode = args.couponCode,
                            purchasePlan = args.purchasePlan,
                            dynamicInterviewElements = dynamicInterviewElements.toList(),
                            dynamicQuestionAnswers = dynamicQuestionAnswers.toList(),
                            timeWindows = args.timeWindows,
                            verificationToken = verificationToken
                        )
                    } ?: onBookingNotCreated()
                } ?: onBookingNotCreated()
            }
            else -> {
                Timber.d("Unable to create Booking")
                onBookingNotCreated()
            }
        }
    }

    /**
     * This is the shared failure path. It clears both loading flags so the button and the page
     * become usable again before the error is shown.
     */
    private fun onBookingNotCreated() {
        _pageLoadingState.value = false
        _verifyOtpLoadingState.update { it.copy(false) }
        sendEvent(
            ShowErrorInsightBox(
                status = VerifyOtpStatus.UNKNOWN,
                message = resources.getString(R.string.error_generic_twilio)
            )
        )
    }

    /**
     * Builds the address, booking, user and payment-method parts from the service request and
     * arguments, then collects the repository's booking flow.
     */
    private fun submitDynamicPayment(
        serviceRequest: ServiceRequest,
        invoice: FullInvoiceDto,
        task: Task,
        couponCode: String?,
        token: String,
        purchasePlan: PurchasePlanTemplate?,
        dynamicQuestionAnswers: List<Element>,
        dynamicInterviewElements: List<Question>,
        timeWindows: TimeWindowDto?,
        verificationToken: String?
    ) {
        // Gives a non-null start time for the booking body.
        val startTime = invoice.startsAt ?: return

        val handyAddress = HandyAddress(
            address1 = serviceRequest.conAddr1,
            address2 = serviceRequest.conAddr2,
            city = serviceRequest.conCity,
            stateCode = serviceRequest.conState,
            postalCode = serviceRequest.conZip
        )

        // The util pairs the answers with their questions. The same list is sent as both elements
        // and serviceInstructions.
        val questionAndAnswers: List<DynamicInterviewQuestionsAndAnswers> =
            DynamicInterviewUtil.createDynamicInterviewQuestionAndAnswersList(
                dynamicQuestionAnswers, dynamicInterviewElements
            )


        // The frequency is taken from the interview questions and sent as the booking type.
        val interviewBookingFrequency: String = DynamicInterviewUtil.getDynamicInterviewFrequency(dynamicInterviewElements)


        // The two unnamed arguments are passed by position, so they depend on
        // HandyBookingDynamic's parameter order. A single time window becomes a one-item list, and
        // no window stays null.
        val bookingDynamic = HandyBookingDynamic(
            duration = invoice.baseMinutesInt,
            discount = couponCode,
            serviceCategoryId = task.taskOid.toString(),
            startsAt = startTime,
            elements = questionAndAnswers,
            serviceInstructions = questionAndAnswers,
            type = interviewBookingFrequency,
            null,
            true,
            timeWindows = timeWindows?.let{ listOf(it) },
        )

        // The user carries the token only when the payment type is not AFFIRM and the token is
        // non-empty. For example, CREDIT_CARD with "" gives null.
        val userToken = if (selectedPaymentType != PaymentMethod.AFFIRM && token.isNotEmpty()) token else null

        val user = HandyUser(
            null,
            email = serviceRequest.conEmail,
            firstName = serviceRequest.conFirstName,
            lastName = serviceRequest.conLastName,
            phoneNumber = serviceRequest.conDayTimePhone,
            stripeToken = userToken,
            null
        )


        // This when is used as a value over PaymentMethod, so a new enum value will not compile
        // until it is mapped here. Every branch passes the token unchanged, and CREDIT_CARD and
        // LAST_USED_CARD share one mapping.
        val paymentMethodDynamic: HandyPaymentMethodDynamic = when(selectedPaymentType){
            PaymentMethod.AFFIRM -> {
                HandyPaymentMethodDynamic(type = "Affirm", token = token, payMethodType = "affirm")
            }

            PaymentMethod.CREDIT_CARD, PaymentMethod.LAST_USED_CARD -> {
                HandyPaymentMethodDynamic(type = "Stripe", token = token, payMethodType = "creditCard")
            }

            PaymentMethod.GOOGLE_PAY -> {
                HandyPaymentMethodDynamic(type = "Stripe", token = token, payMethodType = "googlePay")
            }
        }


        // Loading emissions are ignored; only Fail and Success change state or send events.
        handyBookingsRepository.createDynamicBookingFlow(handyAddress, bookingDynamic, user, serviceRequest.serviceOId, purchasePlan, paymentMethodDynamic, verificationToken)
            .onEach {
                if (it is Fail) {
                    _pageLoadingState.value = false
                    _verifyOtpLoadingState.update { it.copy(false) }
                    Timber.e(
                        it.error,
                        "Error Booking An Appointment ${(it.error as? HttpException)?.standardObriDexMessage}"
                    )

                    // The verification token travels with the error, so a retry through
                    // SubmitPayment does not need a new code.
                    sendEvent(
                        ShowBookingSubmitError(it.error, verificationToken)
                    )

                } else if (it !is Loading && it is Success) {
                    _pageLoadingState.value = false
                    _verifyOtpLoadingState.update { it.copy(false) }

                    eventLogger.onPageView("FP Booking Confirmation Overlay",mapOf("obriDexSrOid" to serviceRequest.serviceOId))

                    // The cached membership is reset only when the confirmation value is YES.
                    if (bookingConfirmationEventValue == BookingConfirmationEventValue.YES) {
                        membershipCachingRepository.resetMembership()
                    }

                    sendEvent(NavigateToConfirmation)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each Success emission logs at most one discount event, and a membership discount amount
     * above zero takes priority over the referral flag. For example, an amount of 0 with
     * referralDiscounts true logs the referral event. Failures are only logged.
     */
    private fun logDiscountsEvent(referralDiscounts: Boolean){
        membershipRepository.subscriptionFlow.onEach {
            if (it is Fail) {
                Timber.e(
                    "Error getting membership subscription information",
                    it
                )
            } else if (it !is Loading && it is Success) {
                if (it().subscriptionMembershipDto.priceableDto.discountAmount > 0) {
                    eventLogger.event("FP Payment Info_Membership Discount Present")
                } else if (referralDiscounts) {
                    eventLogger.event("FP Payment Info_Referral Discount Present")
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each event is emitted from its own coroutine, so callers inside flow handlers never suspend
     * on it.
     */
    private fun sendEvent(event: VerifyOtpUiEvents) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    /**
     * Every non-digit is removed, then "+" is added, with country code 1 inserted unless the
     * digits already start with 1. For example, "1-555-123-4567" gives "+15551234567", and an
     * empty string gives "+1".
     */
    fun formatNumberToE164(phoneNumber: String): String {
        val digitsOnly = phoneNumber.replace(Regex("\\D"), "")
        return if (digitsOnly.startsWith("1")) {
            "+$digitsOnly"
        } else {
            "+1$digitsOnly"
        }
    }

    /**
     * The length check counts characters, not digits, and only the last four are kept. For
     * example, "555-123-4567" becomes "***-***-4567", while input shorter than four characters
     * throws IllegalArgumentException.
     */
    fun formatPhoneNumber(phoneNumber: String): String {
        require(phoneNumber.length >= 4) { "Phone number must have at least 4 digits" }
        return "***-***-${phoneNumber.takeLast(4)}"
    }


}
