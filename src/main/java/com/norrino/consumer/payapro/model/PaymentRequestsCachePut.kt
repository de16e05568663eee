/*
 * Stores a list of payment statuses by handing it to PaymentStatusCache.putAll.
 */
package com.norrino.consumer.payapro.model

import com.norrino.consumer.payapro.webservice.PaymentStatus

fun PaymentStatusCache.putAllPaymentRequests(statuses: List<PaymentStatus>) = putAll(statuses)
