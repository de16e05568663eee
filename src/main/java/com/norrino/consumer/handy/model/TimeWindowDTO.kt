/*
 * Parcelable time window whose start and end stay unparsed strings.
 */
package com.norrino.consumer.handy.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeWindowDTO(
    val timeWindowStartTime: String,
    val timeWindowEndTime: String
) : Parcelable
