/*
 * Defines the contract for formatting and parsing dates, plus shared SimpleDateFormat pattern
 * strings that implementations and callers reuse. Util holds one process-wide implementation.
 * Unlike the presenter factory holder, it creates no default, so getInstance returns null until
 * setInstance is called.
 */
package com.obridex.androidmessaging.view.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public interface DateUtility {

    /**
     * Used to join a date part and a time part, e.g. "Sat 01/14/17 @ 9:00 AM".
     */
    public static final String AT_SEPARATOR = " @ ";

    public static final String TIME_AM_PM_FORMAT = "h:mm a";
    public static final String SHORT_DATE = "MM/dd/yy";
    /**
     * Drops leading zeros: April 8, 2017 gives "4/8/17", where SHORT_DATE gives "04/08/17".
     */
    public static final String REALLY_SHORT_DATE = "M/d/yy";
    /**
     * The quoted '@' is a literal, and z appends the short zone name, e.g. "4/1/17 @ 9:30 AM PDT".
     */
    public static final String LEAD_LONG_DATE_TIME_FORMAT = "M/d/yy '@' h:mm a z";
    static final String MONTH_AND_DAY_OF_MONTH = "MMM d";
    static final String OPP_LEAD_MONTH_DAY = "MMM d";
    static final String DAY_OF_WEEK_ONLY = "EEE";
    static final String OPP_LEAD_TIME = " '@' h:mm a z";
    static final String OPP_LEAD_TIMER_SECONDS = ":ss";
    static final String OPP_LEAD_TIMER_MINUTES_SECONDS = "m:ss";
    /**
     * h is the 1-12 hour, so 15:00 formats as "3 HR".
     */
    static final String OPP_LEAD_TIMER_HOURS = "h 'HR'";
    static final String OPP_LEAD_DAY_OF_WEEK_FULL = "EEEE";
    static final String OPP_LEAD_DAY_OF_WEEK_ABBREVIATED = "EEE";

    static final String MONTH_YEAR_DATE_FORMAT = "MMM yyyy";
    static final String DATE_HEADER_FORMAT = "EEE, MMM d, yyyy";
    static final String CALENDAR_DAY_VIEW_DATE_HEADER_FORMAT = "EEEE MMMM d, yyyy";
    static final String WEEKDAY_DATE_FORMAT = "EEEE, MM/dd/yy";
    static final String APPOINTMENT_DATE_FORMAT = "EEE MM/dd/yy";
    static final String FULL_DATE_FORMAT = "EEEE, MMMM dd, yyyy";
    /**
     * Z writes the offset with no colon, e.g. -0700, and parsing with this pattern expects that
     * same form.
     */
    static final String JSON_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * Same as the JSON pattern, but with milliseconds before the offset.
     */
    static final String SNOOZE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    static final String FPB_FORMAT = "EEE, MMM d '@' h:mm a";

    public boolean isDST();

    public DateUtility getDateUtility();

    String formatJsonDate(Date date);

    String formatFullDate(Date date);

    Date parseJsonDate(String date) throws ParseException;

    String formatDateHeaderDate(Date date);

    String formatCalendarDateHeader(Date date);

    String formatDateTimeAccordingToRecency(Date date);

    /**
     * The showDate flag adds the time to dates that are not today.
     */
    String formatDateTimeAccordingToRecency(Date date, boolean showDate);

    String formatWeekdayDate(Date date);

    String formatMonthYear(Date date);

    String formatReallyShortDate(Date date);

    String formatShortDateAndTime(Date date);

    String formatShortDateAndTime(Date date, String separator);

    String formatWeekdayDateAndTime(Date date);

    String formatShortDate(Date date);

    String timeFormat(Date date);

    /**
     * Builds the format from a pattern string, then delegates to the DateFormat overload below.
     */
    String formatDate(Date date, String dateFormat);
    String formatDate(Date date, DateFormat dateFormat);

    String formatAppointmentTime(Date date);

    String formatTimeForReview(Date date);

    String formatTimeRange(Date start, Date endTime);

    String formatLeadLongDateAndTime(Date date);

    public static class Util {

        private static DateUtility instance;

        /**
         * Returns null until setInstance has been called.
         */
        public static DateUtility getInstance() {

            return instance;
        }

        public static void setInstance(DateUtility instance) {

            Util.instance = instance;
        }
    }
}
