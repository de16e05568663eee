/*
 * Maps a PaymentStatus to a PaymentEntity by copying seventeen of its values straight across.
 */
@file:JvmName("RetrievePaymentStatusesResponseKt")

package com.norrino.consumer.payapro.webservice

import com.norrino.consumer.payapro.data.PaymentEntity

/**
 * Arguments are positional, so their order must follow PaymentEntity's constructor; swapping two
 * of the same type would still compile.
 */
fun PaymentStatus.toPaymentEntity() = PaymentEntity(
    this.srOid,
    this.status,
    this.amount,
    this.consumerFirstName,
    this.consumerLastInitial,
    this.consumerEntityId,
    this.message,
    this.requestedDatetime,
    this.initiatedBy,
    this.paymentId,
    this.provider,
    this.paymentUuid,
    this.service,
    this.consumerPaymentUserId,
    this.paymentReason,
    this.chargeDateTime,
    this.chargeAmount
)
