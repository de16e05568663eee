/*
 * Serves as the base activity for the external-URL deep-link view with the bottom navigation
 * hidden. It carries out the view's requests: it starts resolved intents without an animation or
 * splash, opens URLs in a custom tab after sending the user home, or falls back to the default
 * navigation after a short delay.
 */
package com.norrino.consumer.deeplink.view

import android.content.Intent
import android.os.Handler
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.home.HomeFragment
import com.norrino.consumer.navigation.NavigationHelper

abstract class BaseExternalUrlLookupDeepLinkActivity : SMBaseActivity(BottomNavigationView2020.State.HIDE_NAVBAR), ExternalUrlLookupDeepLinkView {

    /**
     * The handler is created with the activity and posts to the looper of the thread that built
     * it.
     */
    private val handler = Handler()

    override fun startDeepLinkActivity(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.putExtra("NO_SHOW_SPLASH_ANIMATION", true)
        startActivity(intent)
    }

    override fun openInCustomTabs(url: String, packageName: String?) {
        // Home is started and this activity is finished before the tab opens, so this screen is
        // not left in the back stack.
        startActivity(HomeFragment.createIntent(this))
        finish()
        ExternalWebViewManager.launchUrl(url, this, packageName)
    }

    override fun launchDefaultActivity() {
        // After 250 ms the default action runs and the activity finishes; until then the posted
        // lambda holds a reference to the activity.
        handler.postDelayed({
            NavigationHelper.launchDefaultAction(this, false)
            finish()
        }, 250)
    }

    override fun showLoadingDialog() {
        showLoadingDialog(R.string.loading_dialog)
    }
}
