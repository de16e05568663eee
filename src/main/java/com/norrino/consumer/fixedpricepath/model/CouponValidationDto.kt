package com.norrino.consumer.fixedpricepath.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The invoice's verdict on the promo code sent with it: valid, or why not. */
data class CouponValidationDto(
    @SerializedName("isValid") val isValid: Boolean = false,
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("coupon") val couponDto: CouponDto? = null
) : Serializable

data class CouponDto(
    @SerializedName("code") val code: String? = null
) : Serializable
