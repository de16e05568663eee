package com.norrino.consumer.handy.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How the pro gets in: a note and the step-by-step instructions. */
@Parcelize
data class EntryInfoDTO(
    val entryNote: String? = null,
    val instructions: List<String> = emptyList(),
) : Parcelable
