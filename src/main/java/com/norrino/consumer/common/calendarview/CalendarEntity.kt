/*
 * One day cell: timestamp, display texts, state flags and click callback. Equality includes the
 * callback instance.
 */
package com.norrino.consumer.common.calendarview

data class CalendarEntity(
    val timeInMillis: Long,
    val day: String,
    val date: String,
    val isSelected: Boolean = false,
    val isSoonestAvailableDate: Boolean = false,
    val isPast: Boolean = false,
    val isToday: Boolean = false,
    val click: (CalendarEntity, Int) -> Unit
)
