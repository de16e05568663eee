/*
 * Holds a header's text either as a literal string or as a string resource id, and resolves it
 * against a Context.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import android.content.Context
import androidx.annotation.StringRes

data class MatchedResultsHeader(@StringRes val headerResourceId : Int = 0, val headerString : String = "", val textAlignment : Int? = null) {
    fun getHeaderText(context : Context) : String {
        return when {
            // A non-empty headerString wins over any resource id. With neither set, the result is
            // empty.
            headerString.isNotEmpty() -> headerString
            headerResourceId != 0 -> context.getString(headerResourceId)
            else -> ""
        }
    }
}
