package com.norrino.consumer.fixedpricepath.flexscheduling.model

import com.norrino.consumer.fixedpricepath.flexscheduling.TimeSelectionViewObject
import com.norrino.consumer.fixedpricepath.flexscheduling.ViewType

/** An arrival window a pro offers on the chosen day; the times are in the service's date format. */
data class TimeWindow(
    val startTime: String,
    val endTime: String,
    val description: String
)

/** The window as a selectable row of the scheduling screen. */
fun TimeWindow.toTimeSelectionViewObject(
    id: Int,
    isSelected: Boolean,
    content: String,
    startTimeInMillis: Long,
    clickHandle: (TimeSelectionViewObject) -> Unit,
    startTime: String,
    endTime: String
): TimeSelectionViewObject = TimeSelectionViewObject(
    id = id,
    content = content,
    startTimeInMillis = startTimeInMillis,
    description = description,
    isSelected = isSelected,
    viewType = ViewType.TIME_WINDOW_VIEW_TYPE,
    formattedWindowStartAt = startTime,
    formattedWindowEndAt = endTime,
    clickHandle = clickHandle
)
