/*
 * One-off events of the pre-priced flow; both error events carry the causing Throwable.
 */
package com.norrino.consumer.prepriced.view

sealed class PrePricedEvent {
    object StartPayment: PrePricedEvent()
    object ToConfirmationPage: PrePricedEvent()
    data class DataLoadError(val t: Throwable) : PrePricedEvent()
    data class PaymentError(val t: Throwable) : PrePricedEvent()
}
