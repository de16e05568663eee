/*
 * Defines the closed set of events for the payment-info screen, each a subclass of one sealed
 * class. Data classes carry the payload a handler needs, such as invoices, errors, payment methods
 * or text. Objects are payload-free signals. Kotlin requires a `when` expression over this type to
 * cover every subclass or have an else branch.
 */
package com.norrino.consumer.fixedpricepath.payment

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.BookingConfirmationEventValue
import com.norrino.consumer.fixedpricepath.model.FullInvoiceDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.view.PaymentMethod
import com.norrino.consumer.membership.PlanTemplateDTO
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO

import java.util.Date

import kotlin.Unit

sealed class PaymentInfoUiEvent {
    /**
     * Only `invoice` is guaranteed, while `invoiceWithTemplate` may be null.
     */
    data class SubmitInvoiceSuccess(val invoice: FullInvoiceDto, val invoiceWithTemplate: FullInvoiceDto?): PaymentInfoUiEvent()
    data class ServiceRequestSuccess(val serviceRequest: ServiceRequest): PaymentInfoUiEvent()
    /**
     * The callback takes part in data-class equality by reference, so two otherwise identical
     * events with different lambda instances compare unequal.
     */
    data class ShowNetworkError(val throwable: Throwable, val callback: () -> Unit): PaymentInfoUiEvent()
    data class ShowNoProsAvailableDialog(val message: String?) : PaymentInfoUiEvent()
    data class ShowPriceBreakdownBottomSheet(val invoice: HandyInvoiceResponseDto, val date: Date) : PaymentInfoUiEvent()
    data class ShowProScreeningInfo(val data: SimpleScreenData) : PaymentInfoUiEvent()
    data class SetContinueButton(val continueButtonString: String): PaymentInfoUiEvent()
    /**
     * The plan template is nullable, so a success event may arrive without a plan.
     */
    data class PostUpsellSuccess(val planTemplateDTO: PlanTemplateDTO?): PaymentInfoUiEvent()
    data class ShowBookingSubmitError(val throwable: Throwable, val token: String): PaymentInfoUiEvent()
    /**
     * Each object is a single shared instance with identity equality, so repeated emissions are
     * indistinguishable.
     */
    object TermsAndConditionsError: PaymentInfoUiEvent()
    object CreateBookingWithPaymentMethod: PaymentInfoUiEvent()
    object SubmitPaymentForExistingCard: PaymentInfoUiEvent()
    data class NavigateToTwilioVerify(val phoneNumber: String, val isError: Boolean, val event: PaymentInfoEvent.SubmitPayment, val selectedPaymentMethod: PaymentMethod, val bookingConfirmationEventValue: BookingConfirmationEventValue) : PaymentInfoUiEvent()
    /**
     * Both booking-request events allow a null payment method or card, which handlers must check.
     */
    data class OnRequestBookingWithNewPaymentMethod(val paymentMethod: PaymentMethod?) : PaymentInfoUiEvent()
    data class OnRequestBookingWithExistingPaymentMethod(val lastUsedCard: PaymentMethodResponseDTO?) : PaymentInfoUiEvent()
    object NavigateToConfirmation: PaymentInfoUiEvent()
    object ShowCheckEmailModal: PaymentInfoUiEvent()
    object CreditCardFieldsValidationFailed: PaymentInfoUiEvent()
    object ShowHappinessGuarantee: PaymentInfoUiEvent()
    object NavigateToResults: PaymentInfoUiEvent()
    object ShowPaymentFragErrorState: PaymentInfoUiEvent()
    object NavigateToExit: PaymentInfoUiEvent()

}
