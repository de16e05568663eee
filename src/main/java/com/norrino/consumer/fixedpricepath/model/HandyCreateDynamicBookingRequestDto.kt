/*
 * Same shape as HandyCreateBookingRequestDto, but uses HandyBookingDynamic and
 * HandyPaymentMethodDynamic for the booking and payment method.
 */
package com.norrino.consumer.fixedpricepath.model

import com.google.gson.annotations.SerializedName

data class HandyCreateDynamicBookingRequestDto(
    val address: HandyAddress,
    val booking: HandyBookingDynamic,
    val user: HandyUser,
    @SerializedName("purchase_plan_template")
    val purchasePlanTemplate: PurchasePlanTemplate?,
    @SerializedName("payment_method")
    val paymentMethod: HandyPaymentMethodDynamic?
)
