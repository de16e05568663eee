/*
 * Carries the inputs for a dynamic invoice request, namely zip code, task, schedule, coupon,
 * duration, answers, plan template and extras, with snake_case JSON names set by annotation.
 */
package com.norrino.consumer.fixedpricepath.model

import com.google.gson.annotations.SerializedName

data class HandyDynamicInvoiceRequestDto(
    @SerializedName("zipcode")
    var zipCode: String,

    @SerializedName("taskoid")
    var taskOid: Long,

    var frequency: String? = null,

    @SerializedName("starts_at")
    val startsAt: String? = null,

    @SerializedName("coupon_code")
    val couponCode: String? = null,

    @SerializedName("base_minutes")
    var durationMinutes: Int? = null,

    @SerializedName("questions_and_answers")
    var questionsAndAnswers: List<DynamicInterviewQuestionsAndAnswers>? = ArrayList<DynamicInterviewQuestionsAndAnswers>(),

    @SerializedName("purchase_plan_template_id")
    val purchasePlanTemplateId: Int? = null,

    var extras: List<ExtrasDto>? = ArrayList<ExtrasDto>(),

    @SerializedName("interview_id")
    var interviewId: String? = null,

    @SerializedName("revision_id")
    val revisionId: Long
)
