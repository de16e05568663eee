/*
 * Defines the closed set of events a payment and booking screen can emit. These range from user
 * taps such as submit, promo code and FAQ clicks to load-time logging and enabling the submit
 * button. Events with no arguments are singleton objects, so each one is compared by identity.
 * Events that carry data are data classes, compared by their fields. Because the class is sealed,
 * a Kotlin when over it can be exhaustive, so adding a subtype forces every such when without an
 * else branch to handle it.
 */
package com.norrino.consumer.fixedpricepath.payment

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Element
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.flexscheduling.TimeSelectionViewObject
import com.norrino.consumer.fixedpricepath.model.BookingConfirmationEventValue
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.PurchasePlanTemplate
import com.norrino.consumer.fixedpricepath.model.TimeWindowDto
import com.norrino.consumer.fixedpricepath.view.PaymentMethod
import com.norrino.consumer.webservice.task.Task
import java.util.Date

sealed class PaymentInfoEvent {
    object OnEditDetailsClick : PaymentInfoEvent()
    object OnCancelCreditCard : PaymentInfoEvent()
    object OnUpdateCreditCard : PaymentInfoEvent()
    /**
     * Carries the flags checked at submit time. decisionId is nullable, so a receiver must handle
     * the case where it is absent, while matchTypeId always has a value.
     */
    data class OnSubmitBookingClicked(val termsAndConditionsChecked: Boolean,
        val isCreditCardFieldValid: Boolean, val isCombinedResultsPath: Boolean, val matchTypeId: Int,
        val decisionId: Int?,
        val isCouponApplied: Boolean
    ) : PaymentInfoEvent()
    data class OnCreateBookingWithPaymentMethod(val taskOId: Long, val isBookAgain: Boolean,
                                                val isCombinedResultsPath: Boolean, val serviceOid: Long) : PaymentInfoEvent()
    object OnBackButtonClick : PaymentInfoEvent()

    /**
     * Accepts only the Success subtype of HandyInvoiceStatus, so the compiler rejects any other
     * invoice state here. The request, interview, task and booking time are required, while the
     * dynamic-interview payload, survey elements and time selection may each be null.
     */
    data class SaveDataToShredPrefs(val serviceRequest: ServiceRequest,
                                    val invoiceStatus: HandyInvoiceStatus.Success,
                                    val taskInterview: HandyTaskInterview,
                                    val task: Task,
                                    val bookingTime:Date,
                                    val dynamicInterviewPayload: DynamicInterviewPayload?,
                                    val dynamicSurveyElements: List<Question>?,
                                    val timeSelectionViewObject: TimeSelectionViewObject?,
                                    ) : PaymentInfoEvent()

    data class LoadServiceRequest(val srId: Long) : PaymentInfoEvent()
    data class OnServicePriceClick(val invoice: HandyInvoiceResponseDto, val date: Date) : PaymentInfoEvent()
    /**
     * srId may be null while consumerEmail may not, so the email is always present even when no
     * request id is known.
     */
    data class OnEmailMeALinkClicked(val srId: Long?, val consumerEmail: String) : PaymentInfoEvent()

    object ProScreeningInfo : PaymentInfoEvent()
    object OnEmailMeALinkPopupCloseXButtonClicked : PaymentInfoEvent()

    data class SetTermsAndConditions(val isRecurring : Boolean , val isOptIn : Boolean) : PaymentInfoEvent()

    object OnPageView : PaymentInfoEvent()

    data class OnExitScreenClicked(val isCombinedResultsPath: Boolean) : PaymentInfoEvent()

    data class NegotiatePriceClicked(val isCombinedResultsPath: Boolean) : PaymentInfoEvent()

    object HappinessGuaranteeInfo : PaymentInfoEvent()
    object HappinessLearnMoreClicked : PaymentInfoEvent()

    data class OnMembershipOptInClicked(val bookingConfirmationEventValue: BookingConfirmationEventValue) : PaymentInfoEvent()

    data class OnPaymentMethodSelected(val paymentMethod: PaymentMethod) : PaymentInfoEvent()

    data class CallUpsell(val serviceRequest: ServiceRequest) : PaymentInfoEvent()

    /**
     * token and serviceRequest are required, and both dynamic lists are non-null though they may
     * be empty. usingDiscounts defaults to false, so a caller that omits it submits without
     * discounts. The plan, interview, invoice, task and time windows may each be null.
     */
    data class SubmitPayment(
        val token: String, val couponCode: String?, val usingDiscounts: Boolean = false,
        val purchasePlan: PurchasePlanTemplate?,
        val taskInterview: HandyTaskInterview?,
        val invoiceStatus: HandyInvoiceStatus?,
        val task: Task?,
        val serviceRequest: ServiceRequest,
        val dynamicQuestionAnswers: List<Element>,
        val dynamicInterviewElements: List<Question>,
        val timeWindows: TimeWindowDto?
    ) : PaymentInfoEvent()

    data class OnFAQItemClick(val faqItemEventName: String) : PaymentInfoEvent()

    object CallGetDiscounts : PaymentInfoEvent()

    object OnPromoCodeClick : PaymentInfoEvent()
    object OnPromoCodeError : PaymentInfoEvent()

    object AffirmCheckoutCancel : PaymentInfoEvent()
    object OnContinueWithAffirmEvent : PaymentInfoEvent()

    object HappinessOverlayShown : PaymentInfoEvent()

    object CloseHappinessOverlay : PaymentInfoEvent()

    /**
     * Unlike SubmitPayment, the interview and service request are mandatory here, every dynamic
     * list may be null, and isMember must always be given because it has no default.
     */
    data class SubmitDynamicInvoice(
        val taskInterview: HandyTaskInterview,
        val serviceRequest: ServiceRequest,
        val userSelectedDate: Date?,
        val couponCode: String?,
        val dynamicQuestionAnswers: List<Element>?,
        val dynamicSurveyElements: List<Question>?,
        val dynamicInterviewPayload: DynamicInterviewPayload?,
        val isMember: Boolean
    ) : PaymentInfoEvent()

    /**
     * Success and failure of load timing are two separate singleton events rather than one event
     * carrying a flag.
     */
    object LogLoadTimeSuccess : PaymentInfoEvent()
    object LogLoadTimeFailure : PaymentInfoEvent()
    object EnableSubmitButton : PaymentInfoEvent()
}
