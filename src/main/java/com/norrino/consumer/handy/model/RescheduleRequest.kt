package com.norrino.consumer.handy.model

import android.os.Parcelable
import com.norrino.consumer.projectsredesign.model.RescheduleStatus
import kotlinx.parcelize.Parcelize

/** The consumer's latest reschedule request on the booking and where it stands. */
@Parcelize
data class RescheduleRequest(
    val id: Int = 0,
    val status: RescheduleStatus? = null,
) : Parcelable
