/*
 * User details nested in the membership request; Gson writes each property under the snake_case
 * name given by its annotation, such as first_name.
 */
package com.norrino.consumer.angikey.model

import com.google.gson.annotations.SerializedName

data class User(
    val email: String,
    @SerializedName("external_id")
    val externalId: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("stripe_token")
    val stripeToken: String
)
