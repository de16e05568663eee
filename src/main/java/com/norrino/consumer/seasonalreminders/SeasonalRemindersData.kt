/*
 * Maps each calendar month to the resources for its seasonal reminder page: a title, three sizes
 * of image, a content title and body, plus a numeric categoryId. Declaration order matters,
 * because getMonthByOffset indexes values() directly, so January must stay at ordinal 0 and
 * December at 11. The pager adapter builds its page list by calling getMonthByOffset with offsets
 * around a base month, then reads the resource ids from each constant to fill a page.
 */
package com.norrino.consumer.seasonalreminders

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norrino.consumer.R
import kotlin.jvm.JvmStatic

/**
 * Every Int parameter is an Android resource id, not a literal value. The pager adapter picks one
 * of the three image ids by screen width and shows titleText as the page title.
 */
enum class SeasonalRemindersData(
        @StringRes val titleText: Int,
        @DrawableRes val smallImageDrawableId: Int,
        @DrawableRes val mediumImageDrawableId: Int,
        @DrawableRes val largeImageDrawableId: Int,
        @StringRes val contentTitle: Int,
        @StringRes val contentBody: Int,
        val categoryId: Long) {

    /**
     * January is ordinal 0. Adding, removing or reordering constants shifts the month that
     * getMonthByOffset returns for every index.
     */
    January(R.string.seasonal_reminder_january_title,
            R.drawable.seasonal_reminder_january_small,
            R.drawable.seasonal_reminder_january_medium,
            R.drawable.seasonal_reminder_january_large,
            R.string.seasonal_reminder_january_content_title,
            R.string.seasonal_reminder_january_content_body,
            15009L),

    February(R.string.seasonal_reminder_february_title,
            R.drawable.seasonal_reminder_february_small,
            R.drawable.seasonal_reminder_february_medium,
            R.drawable.seasonal_reminder_february_large,
            R.string.seasonal_reminder_february_content_title,
            R.string.seasonal_reminder_february_content_body,
            15010L),

    March(R.string.seasonal_reminder_march_title,
            R.drawable.seasonal_reminder_march_small,
            R.drawable.seasonal_reminder_march_medium,
            R.drawable.seasonal_reminder_march_large,
            R.string.seasonal_reminder_march_content_title,
            R.string.seasonal_reminder_march_content_body,
            15011L),

    April(R.string.seasonal_reminder_april_title,
            R.drawable.seasonal_reminder_april_small,
            R.drawable.seasonal_reminder_april_medium,
            R.drawable.seasonal_reminder_april_large,
            R.string.seasonal_reminder_april_content_title,
            R.string.seasonal_reminder_april_content_body,
            15012L),

    May(R.string.seasonal_reminder_may_title,
            R.drawable.seasonal_reminder_may_small,
            R.drawable.seasonal_reminder_may_medium,
            R.drawable.seasonal_reminder_may_large,
            R.string.seasonal_reminder_may_content_title,
            R.string.seasonal_reminder_may_content_body,
            15013L),

    June(R.string.seasonal_reminder_june_title,
            R.drawable.seasonal_reminder_june_small,
            R.drawable.seasonal_reminder_june_medium,
            R.drawable.seasonal_reminder_june_large,
            R.string.seasonal_reminder_june_content_title,
            R.string.seasonal_reminder_june_content_body,
            15014L),

    July(R.string.seasonal_reminder_july_title,
            R.drawable.seasonal_reminder_july_small,
            R.drawable.seasonal_reminder_july_medium,
            R.drawable.seasonal_reminder_july_large,
            R.string.seasonal_reminder_july_content_title,
            R.string.seasonal_reminder_july_content_body,
            15015L),

    August(R.string.seasonal_reminder_august_title,
            R.drawable.seasonal_reminder_august_small,
            R.drawable.seasonal_reminder_august_medium,
            R.drawable.seasonal_reminder_august_large,
            R.string.seasonal_reminder_august_content_title,
            R.string.seasonal_reminder_august_content_body,
            15016L),

    September(R.string.seasonal_reminder_september_title,
            R.drawable.seasonal_reminder_september_small,
            R.drawable.seasonal_reminder_september_medium,
            R.drawable.seasonal_reminder_september_large,
            R.string.seasonal_reminder_september_content_title,
            R.string.seasonal_reminder_september_content_body,
            15017L),

    October(R.string.seasonal_reminder_october_title,
            R.drawable.seasonal_reminder_october_small,
            R.drawable.seasonal_reminder_october_medium,
            R.drawable.seasonal_reminder_october_large,
            R.string.seasonal_reminder_october_content_title,
            R.string.seasonal_reminder_october_content_body,
            15018L),

    November(R.string.seasonal_reminder_november_title,
            R.drawable.seasonal_reminder_november_small,
            R.drawable.seasonal_reminder_november_medium,
            R.drawable.seasonal_reminder_november_large,
            R.string.seasonal_reminder_november_content_title,
            R.string.seasonal_reminder_november_content_body,
            15019L),

    /**
     * categoryId rises by one from January (15009) through November (15019), while December holds
     * 15008, so categoryId cannot be derived from the ordinal.
     */
    December(R.string.seasonal_reminder_december_title,
            R.drawable.seasonal_reminder_december_small,
            R.drawable.seasonal_reminder_december_medium,
            R.drawable.seasonal_reminder_december_large,
            R.string.seasonal_reminder_december_content_title,
            R.string.seasonal_reminder_december_content_body,
            15008L);

    companion object {
        /**
         * Get a month x number of months away from mainMonthIndex
         *
         * @param mainMonthIndex base month index on which to compute this month
         * @param monthOffset number of months to change, positive offset added, negative subtracted
         */
        @JvmStatic
        fun getMonthByOffset(mainMonthIndex: Int, monthOffset: Int): SeasonalRemindersData {
            // Only one wrap of 12 is applied, so the sum must lie in -12..23. Any sum outside that
            // range stays outside 0..11, and values() then throws ArrayIndexOutOfBoundsException.
            var index = mainMonthIndex + monthOffset
            when {
                // Example: mainMonthIndex 1 (February) with offset -3 gives -2, plus 12 is 10,
                // which is November.
                index < 0 -> index += 12
                // Example: mainMonthIndex 11 (December) with offset 1 gives 12, minus 12 is 0,
                // which is January.
                index > 11 -> index -= 12
            }
            // values() returns a new array on each call, ordered as the constants are declared.
            return values()[index]
        }
    }

    /**
     * Resolves the contentTitle string id against the given context, so the text follows that
     * context's locale and resources.
     */
    fun getContentTitleAsString(context: Context): String {
        return context.getString(this.contentTitle)
    }
}
