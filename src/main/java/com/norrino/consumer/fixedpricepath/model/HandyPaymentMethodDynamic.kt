package com.norrino.consumer.fixedpricepath.model

import com.google.gson.annotations.SerializedName

/** How a dynamic booking is paid: the processor ([type]), its token, and the method (card, Google Pay, Affirm). */
data class HandyPaymentMethodDynamic(
    val type: String,
    val token: String?,
    @SerializedName("pay_method_type") val payMethodType: String
)
