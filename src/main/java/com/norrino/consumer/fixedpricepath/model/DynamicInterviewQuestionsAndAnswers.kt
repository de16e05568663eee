package com.norrino.consumer.fixedpricepath.model

import com.google.gson.annotations.SerializedName

/** One answered question of a dynamic interview as the invoice and booking requests send it. */
data class DynamicInterviewQuestionsAndAnswers(
    @SerializedName("machine_name") val machineName: String,
    @SerializedName("display_name") val displayName: String,
    val answers: List<String>
)
