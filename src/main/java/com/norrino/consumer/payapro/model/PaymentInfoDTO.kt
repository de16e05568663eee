package com.norrino.consumer.payapro.model

import android.os.Parcelable
import com.norrino.consumer.fixedpricepath.view.PaymentReason
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A payment request or payment as the payments service describes it: amounts, who pays whom, for
 * what ([service]), its status and the transaction behind it.
 */
@Parcelize
data class PaymentInfoDTO(
    val paymentUuid: String,
    val chargeAmount: Int = 0,
    val amount: Float = 0f,
    val totalCost: Float = 0f,
    val consumer: Consumer? = null,
    val requestedDatetime: Date? = null,
    val initiatedBy: String? = null,
    val service: Service,
    val status: String,
    val provider: Provider? = null,
    val paymentReason: PaymentReason? = null,
    val transaction: Transaction? = null,
    val chargeDateTime: Date? = null,
    val totalProPayout: Float? = null
) : Parcelable

/** The consumer a payment is asked of. */
@Parcelize
data class Consumer(
    val consumerEntityId: Long,
    val consumerPaymentUserId: Long? = null,
    val firstName: String,
    val lastInitial: String
) : Parcelable

/** The pro a payment goes to, by entity id and by payments-account id. */
@Parcelize
data class Provider(
    val entityId: Long,
    val paymentProType: String?,
    val paymentProId: Long? = null
) : Parcelable

/** The charges and payment details of a payment's transaction. */
@Parcelize
data class Transaction(
    val chargeStatus: List<String>,
    val paymentDetails: List<String>
) : Parcelable
