package com.norrino.consumer.utility

import com.google.common.base.Preconditions
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtility {

    const val SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
    const val WEEK_DAY_MONTH_YEAR_FORMAT = "EEEE, MMM dd, yyyy"
    const val PRO_APPT_DATE_TIME_FORMAT = "EEEE, MMM d, yyyy @ h:mm a"
    const val PRO_APPT_DATE_TIME_FLEX_FORMAT = "EEEE, MMMM d 'between' h:mm a"
    const val PRO_APPT_DATE_TIME_FORMAT_NEW_LINE = "EEEE, MMM d, yyyy \n@ h:mm a"
    const val PRO_CARD_APPT_DATE_TIME_FORMAT = "EEEE, MMM d, h:mma"
    const val PRO_APPT_DATE_LONG_DAY_LONG_MONTH_FORMAT = "EEEE, MMMM d"
    const val PRO_APPT_DATE_TIME_FORMAT_2 = "EEEE, MMMM d"
    const val PRO_APPT_DATE_TIME_FORMAT_3 = "EEEE, MMMM d 'at' h:mm a"
    const val PRO_APPT_DATE_TIME_CALANDER_FORMAT = "EEEE, MMMM d, yyyy @ h:mm a"
    const val PRO_APPT_DATE_LONG_DAY_SHORT_MONTH_FORMAT = "EEEE, MMM d"
    const val PRO_APPT_SHORT_DATE_TIME_FORMAT = "EEE, MMM d, yyyy @ h:mm a"
    /**
     * hh pads the hour to two digits, so 9:05 renders as "09:05", unlike the h patterns.
     */
    const val PRO_APPT_DATE_TIME_DOT_FORMAT = "EEE, MMM d • hh:mm a"
    const val PRO_APPT_DATE_FORMAT = "EEEE, MMM d, yyyy"
    const val TIME_ONLY_FORMAT = "h:mm aaa"
    const val TIME_ONLY_FORMAT_WITH_TIME_ZONE = "h:mm aaa z"
    const val TIME_ONLY_FORMAT_NO_AM_PM = "h:mm"
    const val MEDIUM_DAY_ONLY_FORMAT = "MMMM d, yyyy"
    const val LONG_DAY_ONLY_FORMAT = "EEE, MMM d, yyyy"
    const val LONGEST_DAY_ONLY_FORMAT = "EEEE,\nMMMM d, yyyy"
    const val LONGEST_DAY_NO_NEWLINE_FORMAT = "EEEE, MMMM d, yyyy"
    const val LONGEST_DAY_MINUS_YEAR_FORMAT = "EEEE, MMMM d"
    const val DAY_OF_WEEK_FORMAT = "EEEE"
    const val HOUR_MINUTE_AM_PM_FORMAT = "h:mm a"
    const val BOOKING_TIME_FORMAT = "EEEE, MMMM d @ h:mma"
    const val DAY_OF_MONTH_FORMAT = "d"
    const val LONG_MONTH_FORMAT = "MMMM"
    const val LONG_MONTH_AND_DATE_FORMAT = "MMMM d"
    const val DAY_OF_WEEK_AND_DAY_OF_MONTH = "EEE MMM d"
    const val SHORT_DAY_ONLY_FORMAT = "M/d/yy";// 3/24/15
    const val RATING_DATE_FORMAT = "MM-dd-yy"
    const val HUGE_FIXED_PRICE_DATE_FORMAT = "EEE. MM/dd/yy @ h:mm a"

    /**
     * Formats a Date with the specified format, using the US locale.
     *
     * @param date   the Date object to be formatted into a string.
     * @param format a string format for formatting of the Date object
     * @return a string representation of the given date in the specified format.
     */
    fun getDateAsString(date: Date?, format: String): String {
        // A null zone leaves the formatter on the device's default time zone.
        return getDateAsString(date, format, null as DateTimeZone?)
    }

    /**
     * Formats a Date with the specified format, using the US locale.
     *
     * @param date         the Date object to be formatted into a string.
     * @param format       a string format for formatting of the Date object
     * @param timeZoneLong the long ID of a time zone that is used to interpret the date
     * @return a string representation of the given date in the specified format.
     */
    fun getDateAsString(date: Date?, format: String, timeZoneLong: String): String {
        // An unknown zone ID makes Joda throw IllegalArgumentException before any formatting
        // happens.
        return getDateAsString(date, format, DateTimeZone.forID(timeZoneLong))
    }

    /**
     * Formats a Date with the specified format, using the US locale.
     *
     * @param date         the Date object to be formatted into a string.
     * @param format       a string format for formatting of the Date object
     * @param dateTimeZone the time zone that is used to interpret the date
     * @return a string representation of the given date in the specified format.
     */
    fun getDateAsString(date: Date?, format: String, dateTimeZone: DateTimeZone?): String {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps day and month names in English whatever the device language.
        val dateFormat = SimpleDateFormat(format, Locale.US)

        if (dateTimeZone != null) {
            dateFormat.timeZone = dateTimeZone.toTimeZone()
        }

        // A null date gives an empty string, not an exception.
        return if (date != null) {
            dateFormat.format(date) ?: ""
        } else {
            ""
        }
    }

    /**
     * Return correct suffix for the day of the month.
     *
     * @param date the Date object whose day of the month will be converted into a string.
     * @return a String (th, nd, rd, st) that will append the day of the month.
     */
    fun getDayOfMonthSuffix(date: Date?): String {
        // Joda treats a null date as the current instant, so null returns the suffix for today.
        val dateTime = DateTime(date)
        val n = dateTime.dayOfMonth
        // This holds for any real date; if it fails, it throws IllegalArgumentException.
        Preconditions.checkArgument(1 <= n && n < 32, "Illegal day of month: $n")
        // 11, 12 and 13 take "th" even though they end in 1, 2 and 3.
        if (11 <= n && n < 14) {
            return "th"
        }
        // Otherwise the last digit decides: 21 → "st", 22 → "nd", 23 → "rd", 30 → "th".
        return when (n % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }
}
