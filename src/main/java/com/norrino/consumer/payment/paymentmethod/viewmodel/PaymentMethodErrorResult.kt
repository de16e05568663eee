/*
 * Bundles a caught Throwable with an optional message, error id and resource error.
 */
package com.norrino.consumer.payment.paymentmethod.viewmodel

data class PaymentMethodErrorResult(
    val exception: Throwable,
    val errorMessage: String?,
    val errorId: Int?,
    val resourceError: Int?,
)
