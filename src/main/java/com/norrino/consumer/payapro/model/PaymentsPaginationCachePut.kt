/*
 * Same delegation as putAllPaymentRequests: the status list goes straight to the cache's putAll.
 */
package com.norrino.consumer.payapro.model

import com.norrino.consumer.payapro.webservice.PaymentStatus

fun PaymentStatusCache.putAllPayments(statuses: List<PaymentStatus>) = putAll(statuses)
