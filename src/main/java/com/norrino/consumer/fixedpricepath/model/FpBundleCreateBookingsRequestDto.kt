/*
 * Gson request body for creating a booking together with its bundled bookings. The purchase plan
 * template is sent under purchase_plan_template and may be null.
 */
package com.norrino.consumer.fixedpricepath.model

import com.google.gson.annotations.SerializedName

data class FpBundleCreateBookingsRequestDto(
    val address: HandyAddress,
    val booking: HandyBooking,
    val user: HandyUser,
    @SerializedName("purchase_plan_template")
    val purchasePlanTemplate: PurchasePlanTemplate?,
    val bundledBookings: List<HandyBooking>
)
