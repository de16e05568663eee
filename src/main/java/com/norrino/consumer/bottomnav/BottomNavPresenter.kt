/*
 * Presenter contract: it receives a view, new intents and deep links.
 */
package com.norrino.consumer.bottomnav

import android.content.Intent
import android.net.Uri

interface BottomNavPresenter {
    fun setView(view: BottomNavView?)
    fun onNewIntent(newIntent: Intent)
    fun handleDeepLink(deepLink: Uri)
}
