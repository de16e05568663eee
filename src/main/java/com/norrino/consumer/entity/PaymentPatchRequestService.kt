/*
 * Nested service part of a payment patch, with nullable fields serialized under their Gson names.
 */
package com.norrino.consumer.entity

import com.google.gson.annotations.SerializedName

data class PaymentPatchRequestService(
    @SerializedName("providerId") var providerId: Long?,
    @SerializedName("message") var message: String?,
    @SerializedName("consumerId") var consumerId: Long?
)
