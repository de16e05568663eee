package com.norrino.consumer.fixedpricepath.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** What a task offers a new customer: its [type] (one-time, recurring or both) and the recurrences it allows. */
@Parcelize
data class NewUserOffering(
    val type: String?,
    @SerializedName("recurrence_options")
    val recurrenceOptions: List<String>?
) : Parcelable
