package com.norrino.consumer.homemaintenanceplanner

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.LeadingMarginSpan

/**
 * Get a [Spanned] string with each item in the list appended as a bullet point
 *
 * @param firstIndent the margin for the first bullet
 * @param restIndent the margin for the rest of the bullets;
 *
 */
fun List<String>.getBulletPoints(firstIndent: Int = 0, restIndent: Int = 10 * 4): Spanned {
    val spannableStringBuilder = SpannableStringBuilder()
    map {
        it.addBullet(firstIndent, restIndent)
    }.forEach {
        spannableStringBuilder.append(it)
    }
    return SpannedString.valueOf(spannableStringBuilder)
}


/**
 * Add a bullet point to the given text
 */
fun String.addBullet(firstIndent: Int = 0, restIndent: Int = 10 * 4): SpannableString {
    // The trailing newline ends each bullet's paragraph, so the margin span applies per bullet:
    // firstIndent on its first line, restIndent (40 by default) on wrapped lines.
    return "•  $this\n".let {
        SpannableString(it).apply {
            setSpan(
                LeadingMarginSpan.Standard(
                    firstIndent, restIndent
                ), 0, it.length, 0
            )
        }
    }
}

fun MutableMap<String, String>.addHomeMaintenancePlannerTaskNameOId(
    taskName: String? = null, taskOid: Int? = null
) {
    // A null argument leaves any existing entry unchanged rather than removing it.
    taskName?.let { this["headline"] = it }
    taskOid?.let { this["taskOId"] = it.toString() }
}
