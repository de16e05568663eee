/*
 * Helpers for messaging screens: they read IDs safely from Twilio conversations, fetch media URLs
 * as a Result, and turn dates into relative labels. They also cover fragment, dialog and keyboard
 * chores. The day checks compare calendar days in the default time zone by formatting both dates
 * as day strings, and both stamp functions rely on them.
 */
@file:JvmName("MessagingExtensions")

package com.obridex.androidmessaging.util

import android.app.Activity
import android.content.Context
import android.text.format.DateUtils
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obridex.androidmessaging.v2.core.data.analytics.MessagingLog
import com.obridex.androidmessaging.v2.core.data.error.FetchMediaUrlFailed
import com.obridex.androidmessaging.view.utils.DateUtility
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.Media
import com.twilio.conversations.extensions.getTemporaryContentUrl
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Extension functions:
 *
 * Useful extension functions can be put here.
 */
const val SERVER_DATE_FORMAT_PATTERN = "yyyy-MM-d'T'HH:mm:ssZ"

// General Extension
fun Conversation.getSafeAttributes(): Attributes {
    // Any exception while reading attributes is logged with the sync status, and
    // Attributes.DEFAULT is returned, so callers never see the throw.
    return try {
        attributes
    } catch (e: Exception) {
        MessagingLog.w(e, "Error retrieving attributes from Conversation: syncStatus=${synchronizationStatus?.value}")
        Attributes.DEFAULT
    }
}

fun Conversation.isSynced(): Boolean {
    // A null status counts as not synced.
    return synchronizationStatus?.isAtLeast(Conversation.SynchronizationStatus.ALL) == true
}

fun Conversation.getSpId(): String {
    // A missing spId becomes "0" and any "al_" text is stripped. For example, "al_42" gives "42".
    val spId = (getSafeAttributes().jsonObject
        ?.optString("spId", "0") ?: "0")
        .replace("al_", "")
    // Falls back to the third ":"-separated field of uniqueName. For example, "x:y:42:z" gives
    // "42". The result is "0" when neither source has a value.
    return spId.takeIf { it != "0" }
        ?: uniqueName?.replace("al_", "")?.split(":")?.getOrNull(2) ?: "0"
}

/**
 * Same fallback scheme as getSpId, but it uses the fifth field and strips no "al_".
 */
fun Conversation.getConsumerId(): String {
    val consumerId = getSafeAttributes().jsonObject?.optString("userId", "0") ?: "0"
    return consumerId.takeIf { it != "0" }
        ?: uniqueName?.split(":")?.getOrNull(4) ?: "0"
}

suspend fun Media.url(): Result<String> = try {
    Result.success(getTemporaryContentUrl())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(FetchMediaUrlFailed(e))
}

// Date Format Extension
fun Date.isSameDate(dateObjectToCompare: Date): Boolean {
    // Two instants match when they share day, month and year in the default time zone, whatever
    // their times.
    val sdf = SimpleDateFormat("dd/MM/yyyy")
    return sdf.format(this) == sdf.format(dateObjectToCompare)
}

fun Date.dayStampInString(): String {
    // The order of the branches matters: each falls through to the next. A date from 2 or 3 days
    // ago shows its weekday even when that day fell in the previous year.
    return when {
        DateUtils.isToday(this.time) -> {
            "Today"
        }
        isYesterday(this) -> {
            "Yesterday"
        }
        isTwoDaysAgo(this) || isThreeDaysAgo(this) -> {
            DateUtility.Util.getInstance().dateUtility.formatDate(this, "EEEE")
        }
        isAPreviousYear(this) -> {
            DateUtility.Util.getInstance().dateUtility.formatDate(this, "MMM d, yyyy")
        }
        else -> {
            DateUtility.Util.getInstance().dateUtility.formatDate(this, "EEE, MMM d")
        }
    }
}

fun Date.inboxLastMessageDayStamp(): String {
    return when {
        // Today's messages show the clock time instead of "Today".
        DateUtils.isToday(this.time) -> {
            DateUtility.Util.getInstance().dateUtility.formatDate(this, "h:mm aa")
        }
        isYesterday(this) -> {
            "Yesterday"
        }
        isTwoDaysAgo(this) || isThreeDaysAgo(this) -> {
            DateUtility.Util.getInstance().dateUtility.formatDate(this, "EEEE")
        }
        else -> {
            DateUtility.Util.getInstance().dateUtility.formatDate(this, "M/d/yy")
        }
    }
}

/**
 * Shifts the date forward 24 hours and checks whether it lands on today's calendar day. For
 * example, 23:00 yesterday plus 1 day is 23:00 today, which gives true.
 */
fun isYesterday(date: Date): Boolean {
    val today = Calendar.getInstance().time
    return today.isSameDate(Date(date.time + TimeUnit.DAYS.toMillis(1)))
}

fun isTwoDaysAgo(date: Date): Boolean {
    val today = Calendar.getInstance().time
    return today.isSameDate(Date(date.time + TimeUnit.DAYS.toMillis(2)))
}

fun isThreeDaysAgo(date: Date): Boolean {
    val today = Calendar.getInstance().time
    return today.isSameDate(Date(date.time + TimeUnit.DAYS.toMillis(3)))
}

fun isAPreviousYear(date: Date): Boolean {
    val today = Calendar.getInstance()
    val sdf = SimpleDateFormat("yyyy")
    // True only for years strictly before the current one, so future dates give false.
    return today.get(Calendar.YEAR) > (sdf.format(date).toInt())
}

/**
 * Takes the last four characters. A digit counts as its value and a letter as its alphabet
 * position (a=1). For example, "ab12" sums to 1+2+1+2=6, and 6 mod 7 is 6.
 */
fun String.calculateIdSumMod(): Int {
    return this
        .takeLast(4)
        .lowercase()
        .map { digitAscii ->
            digitAscii.digitToIntOrNull() ?: (digitAscii.code - 96)
        }
        .sum()
        .mod(7)
}

fun <T : DialogFragment> FragmentManager.dismissIfShowing(tag: String): Boolean {
    val fragment = findFragmentByTag(tag) as? DialogFragment
    // Returns true when a dialog with the tag was found and dismissed, even if it was already
    // hidden.
    fragment?.dismissAllowingStateLoss()
    return fragment != null
}

fun Activity.hideKeyboard(): Boolean {
    // Returns false when nothing has focus, there is no window token, or the input manager is
    // missing. Otherwise it returns the manager's own result.
    return currentFocus?.let { view ->
        view.windowToken?.let { window ->
            val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(window, 0)
        }
    } ?: false
}

fun Fragment.isViewSafeToAccess(): Boolean {
    // True only while the fragment is resumed and not being removed.
    return isResumed && !isRemoving
}
