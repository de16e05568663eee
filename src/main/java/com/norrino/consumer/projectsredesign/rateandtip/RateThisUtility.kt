package com.norrino.consumer.projectsredesign.rateandtip

import android.content.Context
import com.norrino.consumer.apprating.RateThisAppUtility

/** Asks RateThisAppUtility, with the application context, whether to prompt for an app rating. */
class RateThisUtility(private val context: Context) {
    fun shouldPromptAppRating(): Boolean = RateThisAppUtility.shouldPromptAppRating(context)
}
