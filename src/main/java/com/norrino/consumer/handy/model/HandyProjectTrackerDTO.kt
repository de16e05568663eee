package com.norrino.consumer.handy.model

import android.os.Parcelable
import com.norrino.consumer.projectsredesign.model.ProgressState
import kotlinx.parcelize.Parcelize

/**
 * The booking's status tracker: the steps in order, the index of the current one and the
 * current state.
 */
@Parcelize
data class HandyProjectTrackerDTO(
    val state: ProgressState? = null,
    val progressState: List<ProgressState>? = null,
    val activeState: Int = 0,
) : Parcelable
