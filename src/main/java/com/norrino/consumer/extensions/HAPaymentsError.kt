/*
 * Gson target for payments error bodies. paymentsMessage prefers errorMessage and falls back to
 * message.
 */
package com.norrino.consumer.extensions

internal data class HAPaymentsError(
    val errorMessage: String?,
    val message: String?,
)
