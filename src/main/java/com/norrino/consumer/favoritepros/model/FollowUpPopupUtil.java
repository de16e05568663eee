/*
 * Helpers for the popup check: deciding whether an activity allows the popup, and parsing the
 * duration strings read from app properties.
 */
package com.norrino.consumer.favoritepros.model;

import android.app.Activity;

import org.joda.time.Period;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class FollowUpPopupUtil {
    /**
     * Each formatter accepts one number followed by its suffix, such as "3d", "12h" or "30m".
     */
    private static final PeriodFormatter DAYS_PERIOD_FORMATTER = new PeriodFormatterBuilder()
            .appendDays().appendSuffix("d").toFormatter();

    private static final PeriodFormatter HOURS_PERIOD_FORMATTER = new PeriodFormatterBuilder()
            .appendHours().appendSuffix("h").toFormatter();

    private static final PeriodFormatter MINUTES_PERIOD_FORMATTER = new PeriodFormatterBuilder()
            .appendMinutes().appendSuffix("m").toFormatter();

    /**
     * Activities that do not implement CheckToShowFupu always allow the popup; those that
     * implement it decide for themselves.
     */
    public boolean shouldShowOnActivity(Activity activity) {
        return !(activity instanceof CheckToShowFupu) || ((CheckToShowFupu) activity).shouldShowFupu();
    }

    /**
     * Tries days, then hours, then minutes. For example, "12h" fails the days parser and parses as
     * 12 hours. If no parser accepts the string, the minutes parser's IllegalArgumentException
     * reaches the caller.
     */
    public Period parsePeriod(String periodString) {
        try {
            return DAYS_PERIOD_FORMATTER.parsePeriod(periodString);
        } catch (IllegalArgumentException ignored) {}
        try {
            return HOURS_PERIOD_FORMATTER.parsePeriod(periodString);
        } catch (IllegalArgumentException ignored) {}

        return MINUTES_PERIOD_FORMATTER.parsePeriod(periodString);
    }
}
