/*
 * Supplies date and time helpers for flex scheduling: formatting epoch millis, parsing dates,
 * reformatting time strings, naming the flex type and moving a timestamp to 07:00.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling

import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Example: 0L with "yyyy-MM-dd" and UTC gives "1970-01-01"; without a zone the formatter's default
 * zone applies.
 */
fun Long.toStringDate(format: String, timeZone: TimeZone? = null): String {
    val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
    timeZone?.let { simpleDateFormat.timeZone = it }
    return simpleDateFormat.format(this)

}

/**
 * Parse errors are not caught here, unlike in formatToDate.
 */
fun String?.toDate(format: String, timeZone: TimeZone? = null): Date {
    val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
    timeZone?.let { simpleDateFormat.timeZone = it }
    return simpleDateFormat.parse(this ?: "") ?: Date()
}

/**
 * Any failure, including a bad pattern, yields null; for example "14:30:00" with pattern "HH:mm"
 * gives "14:30".
 */
fun String.formatToDate(formatter: DateTimeFormatter? = null, pattern: String): String? {
    return try {
        val time = toLocalTimeOrNull(formatter)
        time?.format(DateTimeFormatter.ofPattern(pattern))
    } catch (ignored: Throwable) {
        null
    }
}

private fun String.toLocalTimeOrNull(formatter:DateTimeFormatter? = null): LocalTime? {
    return try {
        LocalTime.parse(this, formatter ?: DateTimeFormatter.ISO_LOCAL_TIME)
    } catch (ignored: Throwable) {
        null
    }
}

val Boolean.toFlexType: String
    get() = if (this) "time window" else "time slot"

/**
 * Keeps the receiver's calendar day in the default zone but sets the clock to 07:00:00.
 */
val Long.toTodayInMillis: Long
    get() = Calendar.getInstance().apply {
        timeInMillis = this@toTodayInMillis
        set(Calendar.HOUR_OF_DAY, 7)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND,0)
    }.timeInMillis
