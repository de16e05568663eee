/*
 * Stores a payment as a Room row in the payment table, keyed by srOid, and its fields also carry
 * Gson JSON names. The extension below turns a row into a PaymentStatus. It passes every field
 * positionally, in the order the entity declares them.
 */
package com.norrino.consumer.payapro.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.norrino.consumer.fixedpricepath.view.PaymentReason
import com.norrino.consumer.payapro.model.Service
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payapro.webservice.PaymentStatusProvider
import java.util.Date

/**
 * paymentId and provider have no defaults and must always be given. consumerEntityId defaults to
 * 0L rather than null, and chargeAmount is non-null with 0 as its default.
 */
@Entity(tableName = "payment")
data class PaymentEntity (
    @PrimaryKey
    val srOid : Long,
    @SerializedName("status")
    val status : String? = null,
    @SerializedName("amount")
    val amount : Int? = null,
    @SerializedName("consumer_firstname")
    val consumerFirstName : String? = null,
    @SerializedName("consumer_last_initial")
    val consumerLastInitial : String? = null,
    @SerializedName("consumer_entity_id")
    val consumerEntityId : Long? = 0L,
    @SerializedName("message")
    val message : String? = null,
    @SerializedName("requested_datetime")
    val requestedDatetime : Date? = null,
    @SerializedName("initiated_by")
    val initiatedBy : String? = null,
    @SerializedName("payment_id")
    val paymentId : Long,
    @SerializedName("pmt_provider")
    val provider : PaymentStatusProvider,
    @SerializedName("payment_uuid")
    val paymentUuid : String? = null,
    @SerializedName("service")
    val service : Service? = null,
    @SerializedName("consumer_user_id")
    val consumerPaymentUserId : Long? = null,
    @SerializedName("payment_reason")
    val paymentReason : PaymentReason? = null,
    @SerializedName("charge_date_time")
    val chargeDateTime : Date? = null,
    @SerializedName("charge_amount")
    val chargeAmount : Int = 0
)
/**
 * Because the arguments are positional, reordering the entity's fields or PaymentStatus's
 * parameters can swap same-typed values unnoticed, for example status and message, which are both
 * String?.
 */
fun PaymentEntity.toPaymentStatus() = PaymentStatus(srOid,
        status,
        amount,
        consumerFirstName,
        consumerLastInitial,
        consumerEntityId,
        message,
        requestedDatetime,
        initiatedBy,
        paymentId,
        provider,
        paymentUuid,
        service,
        consumerPaymentUserId,
        paymentReason,
        chargeDateTime,
        chargeAmount)
