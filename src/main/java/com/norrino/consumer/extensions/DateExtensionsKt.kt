/*
 * Formats and compares dates for display. It covers fixed US-locale patterns and a relative label
 * that shows either hours or a date. It also builds an inbox stamp that moves from time of day to
 * "Yesterday", then to the weekday, then to a numeric date as a message ages. The day checks
 * compare dates by their formatted day, month and year in the default time zone.
 */
@file:JvmName("DateExtensionsKt")

package com.norrino.consumer.extensions

import android.text.format.DateUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import org.joda.time.LocalDate

const val INBOX_DAY_STAMP_FORMAT = "MM/dd/yy"
const val INBOX_TIME_STAMP_FORMAT = "h:mm aa"

const val FORMAT_DAY_DATE = "EEEE, MMMM d"
const val FORMAT_DAY_DATE_YEAR = "EEEE, MMMM d, yyyy"
const val FORMAT_DATE_SHORT = "MMM d, yyyy"
const val FORMAT_DATE_NUMBERS = "MM/dd/yyyy"

fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(this)

fun Date.hourlyFormat(pattern: String, hourString: String): String {
    val sdf = SimpleDateFormat(pattern, Locale.US)

    // The distance is taken in either direction. For example, 30 hours gives diffDays 1, so the
    // date is formatted, while 5 hours 20 minutes gives "5" plus hourString.
    val diff = abs(this.time - Date().time)

    var diffHours = diff / (60 * 60 * 1000) % 24
    val diffDays = diff / (24 * 60 * 60 * 1000)

    // Under one hour shows as 1 rather than 0.
    if (diffHours == 0L) {
        diffHours = 1L
    }

    return if (diffDays > 0) {
        sdf.format(this)
    } else {
        diffHours.toString() + hourString
    }
}

fun Date.inboxLastMessageDayStamp(): String {
    return when {
        DateUtils.isToday(this.time) -> formatDate(this, SimpleDateFormat(INBOX_TIME_STAMP_FORMAT))
        isYesterday(this) -> "Yesterday"
        // The checks run in order, so dates two or three days back show the weekday name in the
        // default locale.
        isTwoDaysAgo(this) || isThreeDaysAgo(this) -> formatDate(this, SimpleDateFormat("EEEE"))
        else -> formatDate(this, SimpleDateFormat(INBOX_DAY_STAMP_FORMAT))
    }
}

fun isYesterday(date: Date): Boolean {
    val currentDate = Calendar.getInstance().time
    // Adds exactly 24 hours and checks whether that lands on today's calendar date.
    val dateOfAnotherDayPlus1 = Date(date.time + 1000 * 60 * 60 * 24)
    return currentDate.isSameDate(dateOfAnotherDayPlus1)
}

fun isTwoDaysAgo(date: Date): Boolean {
    val currentDate = Calendar.getInstance().time
    val dateOfAnotherDayPlus2Days = Date(date.time + 2 * 1000 * 60 * 60 * 24)
    return currentDate.isSameDate(dateOfAnotherDayPlus2Days)
}

fun isThreeDaysAgo(date: Date): Boolean {
    val currentDate = Calendar.getInstance().time
    val dateOfAnotherDayPlus3Days = Date(date.time + 3 * 1000 * 60 * 60 * 24)
    return currentDate.isSameDate(dateOfAnotherDayPlus3Days)
}

fun formatDate(date: Date?, dateFormat: DateFormat): String = dateFormat.format(date)

fun Date.isSameDate(dateObjectToCompare: Date): Boolean {
    // Two dates are equal only if their day, month and year strings match, so time of day is
    // ignored.
    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
    val firstObjDateFormat = simpleDateFormat.format(this)
    val dateToCompareDateFormat = simpleDateFormat.format(dateObjectToCompare)

    return firstObjDateFormat == dateToCompareDateFormat
}

fun Date.isToday(): Boolean = this.isSameDate(LocalDate.now().toDate())

fun Date.addMinutes(minutes: Int): Date = Date(this.time + minutes * 60 * 1000)
