/*
 * Date formatting and parsing helpers, plus list replacement by equality or by day timestamp.
 */
package com.norrino.consumer.common.calendarview

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.toStringDate(format: String) = SimpleDateFormat(format, Locale.getDefault()).format(this)
fun Long.getToDate() = Date(this)
fun String?.toDate(format: String) = try {
    // Null text, unparsable text or a null parse result all give the current time instead of an
    // error.
    SimpleDateFormat(format, Locale.getDefault()).parse(this ?: "") ?: Date()
} catch (e: Exception) {
    Date()
}

fun <T> Iterable<T>.replace(old: T, replacement: T) = map {
    if (it == old) replacement else it
}

/**
 * Matches on timestamp alone, so a day whose flags changed is still replaced, unlike replace,
 * which needs full equality.
 */
fun Iterable<CalendarEntity>.replaceAll(old: CalendarEntity, entity: CalendarEntity) = map {
    if (it.timeInMillis == old.timeInMillis) entity else it
}
