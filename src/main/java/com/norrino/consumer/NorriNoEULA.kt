/*
 * Opens the terms pages in an external browser view and then closes itself. onCreate builds the
 * target URL from intent extras, passes it to ExternalWebViewManager, and finishes at once. If
 * URL_EXTRA is present, the extra is appended to the agreement page base when IS_PACT_SAFE is
 * true, and to the legal site base otherwise. Without the extra, the terms anchor on the agreement
 * page is used. The two createIntent overloads produce these two intent shapes, and Back and Up
 * both just finish.
 */
package com.norrino.consumer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.logging.EventLogger
import com.norrino.library.utility.NetworkUtility
import javax.inject.Inject

class NorriNoEULA : SMBaseActivity(BottomNavigationView2020.State.NO_SELECTION) {
    private val baseUrl = "https://legal.consumer-app.example/"
    private val basePactSafeUrl = "https://vault.pactsafe.io/s/YOUR_PACTSAFE_SITE_ID/legal.html"
    /**
     * Used when the intent carries no URL_EXTRA, as from the no-argument createIntent.
     */
    private val defaultUrl = basePactSafeUrl + TERMS_PACTSAFE_ANCHOR

    private lateinit var url: String
    internal var networkUtility: NetworkUtility = ManagerFactory.getInstance().networkUtility
    @Inject
    lateinit var eventLogger: EventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        when {
            intent.hasExtra(URL_EXTRA) -> {
                // A missing IS_PACT_SAFE extra reads as false, so the legal site base is chosen.
                val isPactSafe = intent.getBooleanExtra(IS_PACT_SAFE, false)
                url = if (isPactSafe) {
                    // Example: createIntent(ctx, SERVICE_PROFESSIONALS_ANCHOR, true) yields the
                    // agreement page base followed by that anchor.
                    basePactSafeUrl + intent.getStringExtra(URL_EXTRA)
                } else {
                    baseUrl + intent.getStringExtra(URL_EXTRA)
                }
                openInCustomTabs(url)
            }
            else -> openInCustomTabs(defaultUrl)
        }
        title = getString(R.string.terms_and_conditions)
        ManagerFactory.getInstance().eventLogger.onPageView("Terms & Conditions")
    }

    override fun onBackPressed() {
        returnToCaller()
    }

    protected fun returnToCaller() {
        finish()
    }

    private fun openInCustomTabs(url: String) {
        ExternalWebViewManager.launchUrl(url, this)
        // Finishing right after the launch takes this screen off the back stack, so leaving the
        // browser view returns to the caller.
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up ends the activity rather than navigating to a parent screen.
        if (item.itemId == android.R.id.home) {
            returnToCaller()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getContentViewLayoutId() = R.layout.service_magic_eula

    companion object {
        /**
         * Anchors of the agreements on the PactSafe legal page, appended to its URL.
         */

        const val TERMS_PACTSAFE_ANCHOR = "#contract-skmav5s0l"
        const val SERVICE_PROFESSIONALS_ANCHOR = "#contract-hj3cj2pxp"
        const val PROJECT_SUBMISSION_ANCHOR = "#contract-bjq4r3d6f"

        const val URL_EXTRA = "URL_EXTRA"
        const val IS_PACT_SAFE = "IS_PACT_SAFE"
        @JvmStatic
        fun createIntent(context: Context, url: String, isPactSafe : Boolean = false): Intent {
            return Intent(context, NorriNoEULA::class.java).apply {
                putExtra(URL_EXTRA, url)
                putExtra(IS_PACT_SAFE, isPactSafe)
            }
        }

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, NorriNoEULA::class.java)
        }
    }
}
