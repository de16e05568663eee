/*
 * Carries a time window's start and end as strings, read by Gson from snake_case keys and
 * parcelable between components.
 */
package com.norrino.consumer.fixedpricepath.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeWindowDto(
    @SerializedName("time_window_start")
    val timeWindowStart: String,
    @SerializedName("time_window_end")
    val timeWindowEnd: String
) : Parcelable
