/*
 * Holds the list of calendar days that make up one week row.
 */
package com.norrino.consumer.common.calendarview

data class WeekEntity(val week: List<CalendarEntity>)
