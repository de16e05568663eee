package com.norrino.consumer.handy.v2.reschedule

import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeData

/**
 * What the v2 reschedule screen shows: texts, which controls are visible or enabled, and the
 * loaded availability once it is there.
 */
data class UiState(
    val title: String,
    val header: String,
    val isSubmitButtonEnabled: Boolean,
    val showPauseContainer: Boolean,
    val cancelMessage: String,
    val cancelEnabled: Boolean,
    val overrideProAvailability: Boolean,
    val bookingDate: String = "",
    val recurrenceText: String = "",
    val requestATimeData: RequestATimeData? = null,
    val limitDays: Int = 28,
    val isLoading: Boolean = false,
    val isWithin24hours: Boolean = false,
)
