/*
 * Declares the contract for a payment-info screen. The screen reads its state from the StateFlows
 * and one-off events from the uiEvents SharedFlow. Input goes in through onEvent and the other
 * methods.
 */
package com.norrino.consumer.fixedpricepath.payment

import com.norrino.consumer.fixedpricepath.view.PaymentMethod
import com.norrino.consumer.membership.PlanTemplateDTO
import com.norrino.consumer.webservice.bff.GetInvoiceResponseDTO

import java.math.BigDecimal
import java.util.Date

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface PaymentInfoInterface {
    val paymentInfoUiState: StateFlow<PaymentInfoUiState?>
    val selectedPaymentTypeState: StateFlow<PaymentMethod?>
    val uiEvents: SharedFlow<PaymentInfoUiEvent>
    val loginPromptState: StateFlow<LoginPromptState>
    /**
     * Holds a plan template paired with its invoice response, or null.
     */
    val membershipPosState: StateFlow<Pair<PlanTemplateDTO, GetInvoiceResponseDTO>?>
    val termsAndConditionsState: StateFlow<TermsAndConditionsState>
    val servicePriceLoadingState: StateFlow<ServicePriceLoadingState>
    fun onViewCreated(taskId: Long, entityId: Long)
    fun initializeAffirm(apiKey: String, merchantName: String)
    fun onEvent(event: PaymentInfoEvent)
    fun loadPaymentInfoUiState(isUserExist: Boolean, isFromResetPassword: Boolean)
    fun getPriceDetailsContinueButtonText()
    fun updateContinueLoadingState(state: Boolean)
    /**
     * Takes a nullable amount, frequency and booking time, so implementations must decide a
     * Boolean when any of them is missing.
     */
    fun shouldShowAffirm(
        amountDue: BigDecimal?,
        frequency: String?,
        currentSelectedBookingTime: Date?
    ): Boolean
}
