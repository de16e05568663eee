/*
 * Bundles address, booking and user with an optional plan template and payment method into one
 * Gson-serialized booking request.
 */
package com.norrino.consumer.fixedpricepath.model

import com.google.gson.annotations.SerializedName

data class HandyCreateBookingRequestDto(
    val address: HandyAddress,
    val booking: HandyBooking,
    val user: HandyUser,
    @SerializedName("purchase_plan_template")
    val purchasePlanTemplate: PurchasePlanTemplate?,
    @SerializedName("payment_method")
    val paymentMethod: HandyPaymentMethod?
)
