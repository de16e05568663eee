package com.norrino.consumer.deeplink.view

import android.content.Intent
import android.content.pm.PackageManager

/**
 * Decides whether a URL opens in this app or in an outside browser.
 */
interface ExternalUrlLookupUtility {

    /**
     * Checks whether this app can open the given url and returns the view intent for it.
     *
     * */
    fun canAppOpenUrl(url: String, packageManager: PackageManager): Pair<Boolean, Intent>

    fun launchUrlCustomTab(url: String, view: ExternalUrlLookupDeepLinkView, packageManager: PackageManager)
}
