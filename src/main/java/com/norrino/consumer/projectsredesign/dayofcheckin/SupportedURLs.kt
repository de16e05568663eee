/*
 * Enumerates the issue choices offered for a booking, each pairing a string resource for its label
 * with a help article URL. The label stays a resource id until getDisplayText resolves it.
 */
package com.norrino.consumer.projectsredesign.dayofcheckin

import android.content.Context

import com.norrino.consumer.R

enum class SupportedURLs(
    private val displayText: Int,
    val url: String,
) {
    PRO_IS_NOT_HERE(
        R.string.pro_is_not_here,
        "https://help.example/s/article/My-pro-never-arrived-Bookings"
    ),
    PRO_IS_HERE_NO_JOB(
        R.string.pro_is_here_no_job,
        "https://help.example/s/article/My-pro-didn-t-finish-the-job-Bookings"
    ),
    JOB_NOT_DONE_CORRECTLY(
        R.string.job_not_done_correctly,
        "https://help.example/s/article/Poor-quality-of-service-delivered-Bookings"
    ),
    SOMETHING_ELSE(
        R.string.something_else,
        "https://help.example/s/article/Experiencing-an-issue-during-your-booking--Bookings"
    );

    /**
     * Resolved on each call with the given Context, so the text follows that context's locale.
     */
    fun getDisplayText(context: Context): String = context.getString(displayText)
}
