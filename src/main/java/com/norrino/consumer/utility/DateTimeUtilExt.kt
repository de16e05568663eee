package com.norrino.consumer.utility

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Unparsable input such as "13:70" gives null instead of throwing.
 */
fun String.toLocalTimeOrNull(formatter: DateTimeFormatter? = null): LocalTime? {
    return runCatching {
        // Without a formatter, parse the ISO form
        if (formatter == null) LocalTime.parse(this) else LocalTime.parse(this, formatter)
    }.getOrNull()
}

/**
 * Any text not matching the formatter, or ISO yyyy-MM-dd by default, gives null.
 */
fun String.toLocalDateOrNull(formatter: DateTimeFormatter? = null): LocalDate? {
    return runCatching {
        // Without a formatter, parse the ISO form
        if (formatter == null) LocalDate.parse(this) else LocalDate.parse(this, formatter)
    }.getOrNull()
}

/**
 * Reads a date and time in the formatter's zone and gives it in the device's zone; text not
 * matching the formatter gives null.
 */
fun String.toDeviceZonedDateTimeOrNull(formatter: DateTimeFormatter): ZonedDateTime? {
    return runCatching {
        ZonedDateTime.parse(this, formatter).withZoneSameInstant(ZoneId.systemDefault())
    }.getOrNull()
}
