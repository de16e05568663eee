/*
 * Gson request body that pairs an email with a zip code, sent under the JSON key "zipcode".
 */
package com.norrino.consumer.membership

import com.google.gson.annotations.SerializedName

data class UpsellRequestBodyDTO(
    @SerializedName("email")
    val email: String,
    @SerializedName("zipcode")
    val zipCode: String
)
