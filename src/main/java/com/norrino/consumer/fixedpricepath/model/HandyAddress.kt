package com.norrino.consumer.fixedpricepath.model

import com.google.gson.annotations.SerializedName

/** Where a fixed-price booking takes place. */
data class HandyAddress(
    val address1: String?,
    val address2: String?,
    val city: String?,
    @SerializedName("state_code") val stateCode: String?,
    @SerializedName("postal_code") val postalCode: String?
)
