package com.norrino.consumer.angikey.model

import com.google.gson.annotations.SerializedName

/**
 * The member's billing address, each part under its snake_case key.
 */
data class Address(
    @SerializedName("address_line_1")
    val addressLine1: String,
    @SerializedName("address_line_2")
    val addressLine2: String,
    val city: String,
    val country: String,
    val state: String,
    @SerializedName("postal_code")
    val postalCode: String
)
