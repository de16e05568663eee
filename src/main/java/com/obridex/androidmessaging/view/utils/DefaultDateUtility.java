package com.obridex.androidmessaging.view.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Most formatters use Locale.US and the device's default time zone. timeFormat() follows the
 * device's locale and 12/24-hour setting instead.
 */
public class DefaultDateUtility implements DateUtility {

    private Context context;

    public DefaultDateUtility(Context context) {

        this.context = context;
    }

    /**
     * Format a date as a json date string.
     *
     * @param date The date to format.
     * @return The formatted date.
     */
    public String formatJsonDate(Date date) {

        // Each call creates its own formatter, so no SimpleDateFormat instance is shared between
        // threads.
        DateFormat sdf = createSimpleDateFormat(DateUtility.JSON_DATE_TIME_FORMAT);
        return sdf.format(date);
    }

    /**
     * Parse a date from a json date string.
     *
     * @param date The json date string to parse.
     * @return The parsed date.
     * @throws ParseException If the string cannot be parsed.
     */
    public Date parseJsonDate(String date) throws ParseException {

        DateFormat sdf = createSimpleDateFormat(DateUtility.JSON_DATE_TIME_FORMAT);
        // The offset in the string decides the instant. Text after a matching prefix is ignored,
        // and a string that doesn't match at its start throws ParseException.
        return sdf.parse(date);
    }

    /**
     * Format a date as "Sun, Jan 1, 2017".
     *
     * @param date The date to format.
     * @return The formatted date.
     */
    public String formatDateHeaderDate(Date date) {

        DateFormat sdf = createSimpleDateFormat(DateUtility.DATE_HEADER_FORMAT);
        return sdf.format(date);
    }

    /**
     * Format a date as "Sunday January 1, 2017".
     *
     * @param date The date to format.
     * @return The formatted date.
     */
    public String formatCalendarDateHeader(Date date) {

        DateFormat sdf = createSimpleDateFormat(DateUtility.CALENDAR_DAY_VIEW_DATE_HEADER_FORMAT);
        return sdf.format(date);
    }

    /**
     * Format a date as "Saturday, April 08, 2017".
     *
     * @param date The date to format.
     * @return The formatted date.
     */
    public String formatFullDate(Date date) {

        DateFormat sdf = createSimpleDateFormat(DateUtility.FULL_DATE_FORMAT);
        return sdf.format(date);
    }

    /**
     * Format a date according to recency. If the date is today then the time is returned,
     * otherwise the date is formatted (MM/dd/yy).
     *
     * @param date The date to format.
     * @return The formatted date.
     */
    public String formatDateTimeAccordingToRecency(Date date) {

        return formatDateTimeAccordingToRecency(date, false);
    }

    /**
     * Format a date according to recency. If the date is today then the time is returned,
     * otherwise the date is formatted (MM/dd/yy or MM/dd/yy, followed by the time).
     *
     * @param date The date to format.
     * @return The formatted date.
     */
    public String formatDateTimeAccordingToRecency(Date date, boolean showTimeForNonToday) {

        // Midnight at the start of today in the default time zone.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // "after" is strict, so exactly midnight gets the date form. Any later moment, including
        // one in a future day, gets the time only.
        if (date.after(today.getTime())) {
            return timeFormat(date);
        } else {
            if (showTimeForNonToday) {
                return formatShortDateAndTime(date);
            } else {
                DateFormat sdf = createSimpleDateFormat(DateUtility.SHORT_DATE);
                return sdf.format(date);
            }
        }
    }

    /**
     * Format a date as "Aug 2015".
     *
     * @param date The date to format.
     * @return The formatted date.
     */
    public String formatMonthYear(Date date) {

        DateFormat sdf = createSimpleDateFormat(DateUtility.MONTH_YEAR_DATE_FORMAT);
        return sdf.format(date);
    }

    /**
     * Format a date as "9/5/15".
     *
     * @param date The date to format.
     * @return The formatted date.
     */
    public String formatReallyShortDate(Date date) {

        DateFormat sdf = createSimpleDateFormat(DateUtility.REALLY_SHORT_DATE);
        return sdf.format(date);
    }

    /**
     * Format a date as "01/01/17".
     *
     * @param date The date to format.
     * @return The formatted date.
     */
    public String formatShortDate(Date date) {

        DateFormat sdf = createSimpleDateFormat(DateUtility.SHORT_DATE);
        return sdf.format(date);
    }

    /**
     * Format a date as the short date and the time, joined by the given separator.
     *
     * @param date The date to format.
     * @return The formatted date.
     */
    public String formatShortDateAndTime(Date date, String separator) {

        // With " @ " this gives e.g. "01/01/17 @ 9:00 AM". The date part uses US format and the
        // time part follows the device locale.
        return formatShortDate(date) + separator + timeFormat(date);
    }

    /**
     * Format a date as "01/01/17, 9:00 AM".
     *
     * @param date The date to format.
     * @return The formatted date.
     */
    public String formatShortDateAndTime(Date date) {

        return formatShortDateAndTime(date, ", ");
    }

    /**
     * Format a date as "Thursday, 01/19/17" (formatted according to the local TimeZone).
     *
     * @param date The date to format.
     * @return The formatted date.
     */
    public String formatWeekdayDateAndTime(Date date) {

        // The output has no time part, e.g. "Thursday, 01/19/17".
        DateFormat sdfMst = createSimpleDateFormat(DateUtility.WEEKDAY_DATE_FORMAT);
        sdfMst.setTimeZone(TimeZone.getDefault());
        return sdfMst.format(date);
    }

    /**
     * Format a date as "Thursday, 01/19/17" (formatted according to the MST/MDT TimeZone).
     *
     * @param date The date to format.
     * @return The formatted date.
     */
    public String formatWeekdayDate(Date date) {

        DateFormat sdfMst = createSimpleDateFormat(DateUtility.WEEKDAY_DATE_FORMAT);
        // The day is fixed to Denver time, so 00:30 in New York shows as the previous day.
        sdfMst.setTimeZone(TimeZone.getTimeZone("America/Denver"));
        return sdfMst.format(date);
    }

    /**
     * Format a date as a time string in the user's Locale, e.g. 9:00 PM (US) or 21:00 (EU).
     *
     * @param date The date to format.
     * @return The formatted time.
     */
    public String timeFormat(Date date) {

        // Follows the device's 12/24-hour setting, e.g. "9:00 PM" or "21:00".
        java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        return timeFormat.format(date);
    }

    /**
     * Format a date as "Sat 01/14/17 @ 9:00 AM".
     *
     * @param date The date to format.
     * @return The formatted date.
     */
    public String formatAppointmentTime(Date date) {

        DateFormat sdfMst = createSimpleDateFormat(DateUtility.APPOINTMENT_DATE_FORMAT);
        sdfMst.setTimeZone(TimeZone.getDefault());

        return sdfMst.format(date) + AT_SEPARATOR + timeFormat(date);
    }

    /**
     * Format a date as "1/14/17 @ 9:00 am MST".
     *
     * @param date The date to format.
     * @return The formatted date.
     */
    public String formatTimeForReview(Date date) {

        DateFormat sdfMst = createSimpleDateFormat(DateUtility.APPOINTMENT_DATE_FORMAT);
        sdfMst.setTimeZone(TimeZone.getDefault());

        // Only the zone is taken from sdfMst, not its pattern. The short name follows daylight
        // saving at the given date, e.g. "MDT" in summer.
        return createSimpleDateFormat(DateUtility.REALLY_SHORT_DATE).format(date)
                + AT_SEPARATOR
                + timeFormat(date)
                + " "
                + sdfMst.getTimeZone().getDisplayName(
                        sdfMst.getTimeZone().inDaylightTime(date), TimeZone.SHORT);
    }

    /**
     * Format a range of two times as "9:00 AM - 10:00 AM", or only the start time if there is no end.
     *
     * @param startDate The date to format
     * @return The formatted time range.
     */
    public String formatTimeRange(Date startDate, Date endDate) {

        String startTime = timeFormat(startDate);
        // A null end date yields "", so only the start time is returned.
        String endTime = (endDate == null) ? "" : timeFormat(endDate);
        if (!TextUtils.isEmpty(endTime)) {
            return startTime + " - " + endTime;
        } else {
            return timeFormat(startDate);
        }
    }

    /**
     * Format a date as "M/d/yy '@' h:mm a z" e.g, 4/1/17 @ 9:30 AM PDT
     *
     * @param date The date to format.
     * @return The formatted date.
     */
    public String formatLeadLongDateAndTime(Date date) {

        DateFormat sdf = createSimpleDateFormat(LEAD_LONG_DATE_TIME_FORMAT);
        return sdf.format(date);
    }

    public String formatDate(Date date, String dateFormat) {

        // Unlike the other formatters, this one uses the device's default locale.
        DateFormat sdf = new SimpleDateFormat(dateFormat);
        return formatDate(date, sdf);
    }

    public String formatDate(Date date, DateFormat dateFormat) {

        return dateFormat.format(date);
    }

    private DateFormat createSimpleDateFormat(String format) {

        // Locale.US keeps month and day names in English regardless of the device's language.
        Locale locale = Locale.US;
        return new SimpleDateFormat(format, locale);
    }

    @Override
    public boolean isDST() {

        // Checks daylight saving for Denver at the current moment, not for the device's own zone.
        TimeZone mst = TimeZone.getTimeZone("America/Denver");
        return mst.inDaylightTime(new Date());
    }

    @Override
    public DateUtility getDateUtility() {

        // Returns a new instance that shares this context.
        return new DefaultDateUtility(context);
    }
}
