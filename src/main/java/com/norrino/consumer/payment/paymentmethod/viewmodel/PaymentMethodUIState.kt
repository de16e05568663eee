/*
 * Payment-method screen state: either saved cards, whose list may itself be null, or no saved
 * card.
 */
package com.norrino.consumer.payment.paymentmethod.viewmodel

import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO

sealed class PaymentMethodUIState {
    data class SavedCard(val list: List<PaymentMethodResponseDTO>?) : PaymentMethodUIState()
    object NotSavedCard: PaymentMethodUIState()
}
