package com.norrino.consumer.fixedpricepath.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/** The booking part of a create-booking request: length, task, start, answers, frequency and extras. */
data class HandyBooking(
    val duration: Int,
    @SerializedName("service_category_id") val serviceCategoryId: String,
    @SerializedName("starts_at") val startsAt: Date?,
    @SerializedName("questions_and_answers") val questionsAndAnswers: List<QuestionAndAnswerDto>,
    val frequency: String,
    val extras: List<ExtrasDto>?
)
