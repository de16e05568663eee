/*
 * Gson maps this user's snake_case JSON keys to these properties, and email keeps its own name.
 * Gson does not enforce Kotlin's non-null types.
 */
package com.norrino.consumer.fixedpricepath.model

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO

data class HandyUser(
    @SerializedName("external_id")
    val externalId: String?,
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("stripe_token")
    val stripeToken: String?,
    @SerializedName("pay_method_dto")
    val paymentMethod: PaymentMethodResponseDTO?
)
