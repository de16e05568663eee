/*
 * Carries a payment event report in snake_case fields. Type, status and total default to null, and
 * reason defaults to "manual".
 */
package com.norrino.consumer.payapro.webservice

data class PaymentEventRequest(
    val event_name: String,
    val project_payment_id: String,
    val project_id: String,
    val error_code: String,
    val payment_type: String? = null,
    val payment_status: String? = null,
    val total_cost_cents: Int? = null,
    val reason: String = "manual",
)
