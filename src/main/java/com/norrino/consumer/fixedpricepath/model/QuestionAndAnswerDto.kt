package com.norrino.consumer.fixedpricepath.model

import com.google.gson.annotations.SerializedName

/** One answer of a fixed-price task interview as the invoice and booking requests carry it. */
data class QuestionAndAnswerDto(
    @SerializedName("machine_name") val machineName: String,
    val answer: String?
)
