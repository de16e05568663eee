/*
 * Gson model of the topic a conversation concerns; only topicType and topicExternalId are declared
 * non-null.
 */
package com.norrino.consumer.messaging.v2.data.api

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Each SerializedName matches its property name, so renaming a property keeps its JSON key
 * unchanged.
 */
data class ConversationTopicDetails(
    @SerializedName("topicType")
    val topicType: String,
    @SerializedName("topicExternalId")
    val topicExternalId: String,
    @SerializedName("srOid")
    val srOid: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("taskId")
    val taskId: String?,
    @SerializedName("taskName")
    val taskName: String?,
    @SerializedName("appointmentStartDateTime")
    val appointmentStartDateTime: Date?,
    @SerializedName("appointmentEndDateTime")
    val appointmentEndDateTime: Date?
)
