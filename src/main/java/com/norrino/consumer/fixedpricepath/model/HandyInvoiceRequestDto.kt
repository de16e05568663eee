package com.norrino.consumer.fixedpricepath.model

import com.google.gson.annotations.SerializedName

/**
 * What a fixed-price invoice is priced from: where and which task, when and how often, the
 * interview's answers, extras, a promo code and an optional membership plan template.
 */
data class HandyInvoiceRequestDto(
    @SerializedName("zipcode") val zipCode: String?,
    @SerializedName("taskoid") val taskOid: Long?,
    var frequency: String? = null,
    @SerializedName("starts_at") val startsAt: String? = null,
    @SerializedName("coupon_code") val couponCode: String? = null,
    @SerializedName("duration_minutes") var durationMinutes: Int? = null,
    @SerializedName("questions_and_answers") var questionsAndAnswers: MutableList<QuestionAndAnswerDto>? = null,
    @SerializedName("template_id") val templateId: Int? = null,
    var extras: MutableList<ExtrasDto>? = null
)
