package com.norrino.consumer.fixedpricepath.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The booking part of a dynamic booking request: length, promo code, task, start, the interview's
 * answers, how often it repeats ([type]) and the chosen arrival window.
 */
data class HandyBookingDynamic(
    val duration: Int,
    val discount: String?,
    @SerializedName("service_category_id") val serviceCategoryId: String,
    @SerializedName("starts_at") val startsAt: Date?,
    val elements: List<DynamicInterviewQuestionsAndAnswers>,
    @SerializedName("service_instructions") val serviceInstructions: List<DynamicInterviewQuestionsAndAnswers>,
    val type: String,
    @SerializedName("upsell_amount") val upsellAmount: Int?,
    @SerializedName("book_now") val bookNow: Boolean,
    @SerializedName("time_windows") val timeWindows: List<TimeWindowDto>?
)
