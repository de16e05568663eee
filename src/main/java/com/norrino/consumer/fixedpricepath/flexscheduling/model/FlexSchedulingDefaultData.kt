package com.norrino.consumer.fixedpricepath.flexscheduling.model

import com.norrino.consumer.fixedpricepath.flexscheduling.DefaultTimeWindowList
import com.norrino.consumer.fixedpricepath.flexscheduling.TimeSelectionViewObject
import com.norrino.consumer.fixedpricepath.flexscheduling.ViewType

/**
 * The rows the scheduling screen shows before (or without) the server's answer: the three arrival
 * windows of a day and the hourly exact start times.
 */
object FlexSchedulingDefaultData {

    /** Morning, afternoon and evening windows, bounded by the hours of the day they start and end. */
    val defaultList = listOf(
        DefaultTimeWindowList("Morning (8-11 AM)", 8, 11),
        DefaultTimeWindowList("Afternoon (12-3 PM)", 12, 15),
        DefaultTimeWindowList("Evening (4-6 PM)", 16, 18)
    )

    private val exactTimes = listOf(
        "7:00 AM", "8:00 AM", "9:00 AM", "10:00 AM", "11:00 AM", "12:00 PM",
        "1:00 PM", "2:00 PM", "3:00 PM", "4:00 PM", "5:00 PM", "6:00 PM"
    )

    fun defaultTimeWindowList(clickHandle: (TimeSelectionViewObject) -> Unit): List<TimeSelectionViewObject> =
        defaultList.mapIndexed { index, window ->
            TimeSelectionViewObject(
                id = index,
                content = window.content,
                startTimeInMillis = 0L,
                viewType = ViewType.TIME_WINDOW_VIEW_TYPE,
                clickHandle = clickHandle
            )
        }

    fun exactTimeList(clickHandle: (TimeSelectionViewObject) -> Unit): List<TimeSelectionViewObject> =
        exactTimes.mapIndexed { index, time ->
            TimeSelectionViewObject(
                id = index,
                content = time,
                startTimeInMillis = 0L,
                viewType = ViewType.EXACT_TIME_VIEW_TYPE,
                clickHandle = clickHandle
            )
        }

    /** A window the server didn't offer that day: shown in its place, not available to pick. */
    fun getDefaultTimeWindow(content: String): TimeSelectionViewObject = TimeSelectionViewObject(
        id = defaultList.indexOfFirst { it.content == content },
        content = content,
        startTimeInMillis = 0L,
        isAvailable = false,
        viewType = ViewType.TIME_WINDOW_VIEW_TYPE,
        clickHandle = {}
    )
}
