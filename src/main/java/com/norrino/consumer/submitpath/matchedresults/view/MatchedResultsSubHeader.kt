/*
 * Holds a sub-header's string resource id plus optional alignment and size, and resolves the text
 * against a Context.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import android.content.Context
import androidx.annotation.StringRes

data class MatchedResultsSubHeader(@StringRes val subHeaderResourceId: Int = 0, val textAlignment : Int? = null,  val textSize : Float? = null) {

    fun getSubHeaderText(context : Context) : String {
        // Zero is the default and means no resource, because Android never assigns 0 as a valid
        // resource id.
        return if(subHeaderResourceId != 0) context.getString(subHeaderResourceId) else ""
    }

}
