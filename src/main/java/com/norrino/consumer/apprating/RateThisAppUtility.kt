/*
 * Keeps the app-rating and request-a-quote prompt state in one private SharedPreferences file and
 * decides whether a prompt may be shown. The rating side stores a rated marker and a declined
 * flag, which shouldPromptAppRating combines and clearAppRatedVersion resets. The request-a-quote
 * side limits prompts with three values: the last prompt time, the start of a yearly window and a
 * count within that window. requestAQuoteShouldShowPrompt reads and advances all three. The object
 * also opens the store page and a feedback email.
 */
package com.norrino.consumer.apprating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.fragment.app.Fragment
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.utility.ContactUtility

object RateThisAppUtility {

    const val PREFS_USER_DATA = "userData"

    const val APP_VERSION_RATED_KEY = "APP_VERSION_RATED_KEY"
    private const val USER_DECLINED_APP_RATING_KEY = "USER_DECLINED_APP_RATING_KEY"
    private const val REQUEST_A_QUOTE_CLICKED_SESSION_ID = "REQUEST_A_QUOTE_CLICKED_SESSION_ID"
    private const val REQUEST_A_QUOTE_DATE_OF_FIRST_YEARLY_PROMPT = "REQUEST_A_QUOTE_DATE_OF_FIRST_YEARLY_PROMPT"
    private const val REQUEST_A_QUOTE_DATE_OF_LAST_PROMPT = "REQUEST_A_QUOTE_DATE_OF_LAST_PROMPT"
    private const val REQUEST_A_QUOTE_NUMBER_OF_PROMPTS_SHOWN_IN_YEAR =
        "REQUEST_A_QUOTE_NUMBER_OF_PROMPTS_SHOWN_IN_YEAR"

    const val RATE_THIS_APP_DIALOG = "RATE_THIS_APP_DIALOG"
    private const val APP_RATING_DIALOG = "APP_RATING_DIALOG"

    // Intervals that limit how often the request-a-quote prompt is shown
    private const val ONE_YEAR_IN_MILLISECONDS = 365 * 24 * 60 * 60 * 1000L
    private const val THIRTY_DAYS_IN_MILLISECONDS = 30 * 24 * 60 * 60 * 1000L

    @JvmStatic
    fun shouldPromptAppRating(context: Context): Boolean =
        !hasUserRatedApp(context) && !hasUserDeclinedToRateApp(context)

    @JvmStatic
    fun hasUserDeclinedToRateApp(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean(USER_DECLINED_APP_RATING_KEY, false)
    }

    @JvmStatic
    fun setUserDeclinedToRateApp(context: Context) {
        getSharedPreferences(context).edit()
            .putBoolean(USER_DECLINED_APP_RATING_KEY, true)
            .apply()
    }

    /**
     * Counts as rated only when the stored value equals this fixed version string, ignoring case.
     * An empty or different stored value means not rated.
     */
    @JvmStatic
    fun hasUserRatedApp(context: Context) =
        "24.44.0".equals(getAppRatedVersion(context), true)

    @JvmStatic
    fun getAppRatedVersion(context: Context) =
        getSharedPreferences(context).getString(APP_VERSION_RATED_KEY, "")

    @JvmStatic
    fun setAppRatedVersion(context: Context): String? {
        getSharedPreferences(context).edit()
            .putString(APP_VERSION_RATED_KEY, "24.44.0")
            .apply()
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // this read already returns the new value.
        return getAppRatedVersion(context)
    }

    @JvmStatic
    fun clearAppRatedVersion(context: Context) {
        // Each edit commits its own removal. Once both are done, shouldPromptAppRating is true
        // again.
        getSharedPreferences(context).apply {
            edit().remove(APP_VERSION_RATED_KEY).apply()
            // Reset the declined status as well
            edit().remove(USER_DECLINED_APP_RATING_KEY).apply()
        }
    }

    /**
     * A true result also counts the prompt and stamps its time, so call this only when the prompt
     * will really be shown.
     */
    fun requestAQuoteShouldShowPrompt(context: Context): Boolean {
        val currentDate = System.currentTimeMillis()
        val lastForcedDate = getRequestAQuoteDateOfLastPrompt(context)
        val yearlyDate = getRequestAQuoteDateOfFirstYearlyPrompt(context)
        var yearlyCount = getRequestAQuoteNumberOfPromptsShownInYear(context)

        // At least 30 days must pass since the last allowed prompt. On first use the stored time
        // is 0, so this check passes.
        if (currentDate < lastForcedDate + THIRTY_DAYS_IN_MILLISECONDS) {
            return false
        }

        // Starts a new window once a year has passed since the last window began. On first use the
        // start is 0, so the window starts now with count 0 and the call returns true with count
        // 1. A call a week later then fails the 30-day check.
        if (currentDate > yearlyDate + ONE_YEAR_IN_MILLISECONDS) {
            setRequestAQuoteDateOfFirstYearlyPrompt(context, currentDate)
            setRequestAQuoteNumberOfPromptsShownInYear(context, 0)
            // The local copy is reset too, because it was read before the stored count was
            // cleared.
            yearlyCount = 0
        }

        // Once three prompts are counted in the window, calls return false until the window
        // expires. The rate button in AppRatingDialog also adds to this count.
        if (yearlyCount >= 3) {
            return false
        }

        // The prompt is counted here, before returning true, so callers need not count it again.
        increaseRequestAQuoteNumberOfPromptsShownInYear(context)
        setRequestAQuoteDateOfLastPrompt(context, currentDate)
        return true
    }

    fun increaseRequestAQuoteNumberOfPromptsShownInYear(context: Context) {
        val count = getRequestAQuoteNumberOfPromptsShownInYear(context)
        setRequestAQuoteNumberOfPromptsShownInYear(context, count + 1)
    }

    fun setRequestAQuoteDateOfFirstYearlyPrompt(context: Context, date: Long) {
        getSharedPreferences(context).edit()
            .putLong(REQUEST_A_QUOTE_DATE_OF_FIRST_YEARLY_PROMPT, date)
            .apply()
    }

    fun getRequestAQuoteDateOfFirstYearlyPrompt(context: Context): Long {
        return getSharedPreferences(context).getLong(REQUEST_A_QUOTE_DATE_OF_FIRST_YEARLY_PROMPT, 0)
    }

    fun setRequestAQuoteNumberOfPromptsShownInYear(context: Context, amount: Int) {
        getSharedPreferences(context).edit()
            .putInt(REQUEST_A_QUOTE_NUMBER_OF_PROMPTS_SHOWN_IN_YEAR, amount)
            .apply()
    }

    fun getRequestAQuoteNumberOfPromptsShownInYear(context: Context): Int {
        return getSharedPreferences(context).getInt(REQUEST_A_QUOTE_NUMBER_OF_PROMPTS_SHOWN_IN_YEAR, 0)
    }

    fun setRequestAQuoteDateOfLastPrompt(context: Context, date: Long) {
        getSharedPreferences(context).edit()
            .putLong(REQUEST_A_QUOTE_DATE_OF_LAST_PROMPT, date)
            .apply()
    }

    fun getRequestAQuoteDateOfLastPrompt(context: Context): Long {
        return getSharedPreferences(context).getLong(REQUEST_A_QUOTE_DATE_OF_LAST_PROMPT, 0)
    }

    fun setUserRequestedAQuoteSessionId(context: Context, sessionId: String?) {
        getSharedPreferences(context).edit()
            .putString(REQUEST_A_QUOTE_CLICKED_SESSION_ID, sessionId)
            .apply()
    }

    fun getUserRequestedAQuoteSessionId(context: Context): String? {
        // Storing a null session id removes the key, so later reads return the empty default.
        return getSharedPreferences(context).getString(REQUEST_A_QUOTE_CLICKED_SESSION_ID, "")
    }

    /**
     * Offers the app rating after a quote request. requestAQuoteShouldShowPrompt has already
     * counted this prompt when it allowed it.
     */
    fun requestAQuotePrompt(fragment: Fragment) {
        // Added to the fragment's childFragmentManager, tagged with the dialog's class name.
        RequestAQuoteAppRatingDialogFragment.newInstance("Request A Quote")
            .show(fragment.childFragmentManager, RequestAQuoteAppRatingDialogFragment::class.java.simpleName)
    }

    /** The results-relevancy question is asked about a request that has pros to judge. */
    @JvmStatic
    fun shouldShowResultsRelevancyDialog(serviceRequest: ServiceRequest): Boolean =
        serviceRequest.isHasPros(false)

    /** Opens this app's store page, or its web page when no store app handles the market link. */
    @JvmStatic
    fun startPlayStoreMarketActivity(activity: Activity) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}"))
            )
        }
    }

    /** Opens an email to customer care about the app. */
    @JvmStatic
    fun startFeedbackEmailActivity(activity: Activity) {
        ContactUtility.sendEmail(
            activity, activity.getString(R.string.customer_care_email),
            activity.getString(R.string.rate_this_app_feedback_title), null
        )
    }

    /**
     * Every accessor goes through here, so all keys share the one private userData file.
     */
    private fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE)
    }
}
