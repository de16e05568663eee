package com.norrino.consumer.promocode

import androidx.annotation.DrawableRes

/**
 * Describes one landing-list task, with drawable icon resource, rating, and both the regular and
 * discounted price.
 */
data class PromoCodeTaskModel(
    val taskId: Long,
    @DrawableRes val taskDrawable: Int,
    val taskName: String,
    val rating: Float,
    val ratingCount: String,
    val amount: Float,
    val amountWithDiscount: Float
)
