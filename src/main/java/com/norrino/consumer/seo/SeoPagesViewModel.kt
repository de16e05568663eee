/*
 * Gives the web page activity two URL helpers: hasMobileAppQuery checks for the substring
 * mobile_app anywhere in the URL, and attachMobileAppToGeoCatDeepLink appends mobile_app=true only
 * to a non-empty URL lacking that text.
 */
package com.norrino.consumer.seo

import android.net.Uri
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import timber.log.Timber

class SeoPagesViewModel @Inject constructor() : ViewModel() {
    fun attachMobileAppToGeoCatDeepLink(url: String) : String {
        var newDeepLink = url
        if (url.isNotEmpty() && !hasMobileAppQuery(url)) {

            //add mobile_app=true
            try {
                // If parsing throws, the error is logged and the unchanged URL is returned.
                newDeepLink = Uri.parse(url).buildUpon().appendQueryParameter("mobile_app", "true").build()?.toString() ?: ""
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        return newDeepLink
    }
    fun hasMobileAppQuery(url: String): Boolean {
        return url.contains("mobile_app")
    }
}
