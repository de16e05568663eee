/*
 * Shows a web page in a WebView inside an activity started through createIntent, whose extras
 * carry the URL, the toolbar title, a link-interception flag and toolbar visibility. onCreate
 * reads those extras, sets up the toolbar and the WebView, and installs MyWebViewClient. That
 * client sends task and category links to DeepLinkTaskLauncherActivity and match links to Home,
 * and reloads other pages with the mobile app query added through SeoPagesViewModel. After each
 * page renders, the client removes the listed page components with injected JavaScript. It also
 * records the first and latest page paths, so onBackPressed can close the activity on the landing
 * page or step back otherwise.
 */
package com.norrino.consumer.seo

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.net.toUri
import com.norrino.consumer.databinding.ActivitySeoPagesWebviewBinding
import com.norrino.consumer.splashscreen.Home
import com.norrino.consumer.submitpath.taskdeeplink.DeepLinkTaskLauncherActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Substring that marks a URL to be opened in Home instead of the WebView, checked in
 * onPageStarted.
 */
private const val MATCH_ANGI_DEEPLINK = "match.provider.example"

@AndroidEntryPoint
class SEOPagesWebViewActivity : Hilt_SEOPagesWebViewActivity() {
    private val viewModel by viewModels<SeoPagesViewModel>()

    companion object {

        const val ANGI_VIEW_URL_KEY = "ANGI_VIEW_URL_KEY"
        const val TITLE_KEY = "TITLE_KEY"
        const val OVERRIDE_URL_KEY = "OVERRIDE_URL_KEY"
        const val SHOW_TOOLBAR_KEY = "SHOW_TOOLBAR_KEY"

        // CSS selectors whose matching elements hideIds removes from every page shown.
        private val COMPONENT_IDS = arrayOf(
            ".angi-banner",
            ".visitor-header-v2",
            ".visitor-footer-v2",
            ".breadcrumb",
        )

        // By default the URL is null, which onCreate turns into an empty string before loading,
        // and both link interception and the toolbar are on.
        fun createIntent(
            context: Context,
            deepLink: String? = null,
            title: String = "",
            shouldOverrideUrlLoading: Boolean = true,
            showToolbar: Boolean = true,
        ): Intent {
            val intent = Intent(context, SEOPagesWebViewActivity::class.java)
            intent.putExtra(ANGI_VIEW_URL_KEY, deepLink)
            intent.putExtra(TITLE_KEY, title)
            intent.putExtra(OVERRIDE_URL_KEY, shouldOverrideUrlLoading)
            intent.putExtra(SHOW_TOOLBAR_KEY, showToolbar)
            return intent
        }
    }

    private lateinit var binding: ActivitySeoPagesWebviewBinding
    /**
     * Path of the first finished page, set once and compared with currentPagePath in
     * onBackPressed.
     */
    private var initialPagePath: String = ""
    /**
     * Path of the latest finished page, so it changes only in onPageFinished.
     */
    private var currentPagePath: String = ""
    /**
     * When false, the client hands neither task/category links nor match links to other
     * activities, but the mobile app reload still happens.
     */
    private var shouldOverrideUrlLoading: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeoPagesWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val appBar = binding.mainToolbar
        val tvHeader = appBar.tvHeader
        val closeButton = appBar.closeChannelX
        // A missing extra falls back to an empty string, so loadUrl always gets a non-null value.
        val deepLink = intent.getStringExtra(ANGI_VIEW_URL_KEY) ?: ""
        val title = intent.getStringExtra(TITLE_KEY) ?: ""
        shouldOverrideUrlLoading = intent.getBooleanExtra(OVERRIDE_URL_KEY, true)
        //toolbar
        setSupportActionBar(appBar.root)
        appBar.root.visibility = if (intent.getBooleanExtra(SHOW_TOOLBAR_KEY, true)) View.VISIBLE else View.GONE
        tvHeader.text = title
        closeButton.visibility = View.VISIBLE
        closeButton.setOnClickListener { finish() }
        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.databaseEnabled = true
        binding.webview.settings.setGeolocationEnabled(true)
        // The client is set before loadUrl so that the first page's callbacks already go through
        // it.
        binding.webview.webViewClient = MyWebViewClient()
        binding.webview.loadUrl(deepLink)
    }

    inner class MyWebViewClient : WebViewClient() {

        /**
         * Set once the first rewritten link has been launched; from then on every link loads
         * inside the WebView.
         */
        var hasModified: Boolean = false

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String,
        ): Boolean {
            // Returning false lets the WebView load the URL itself.
            if (!shouldOverrideUrlLoading || hasModified) return false
            if (url.contains("/task.", true) || url.contains("/category.", true)) {
                // The entry_point_id is read from the data Uri of the intent that started this
                // activity, not from the clicked link; if it is absent, the link loads normally.
                this@SEOPagesWebViewActivity.intent.data?.let { deepLink ->
                    val deepLinkEntryPointId = deepLink.getQueryParameter("entry_point_id")
                    if (deepLinkEntryPointId != null) {
                        val uri = Uri.parse(url)
                        val uriBuilder = uri.buildUpon().clearQuery()
                        // Both keys join the link's existing names, so each appears once and takes
                        // the entry point value in place of any old one. For example,
                        // /task.x?a=1&m=5 with entry_point_id 42 gives a=1, m=42,
                        // entry_point_id=42. A name repeated in the link keeps only its first
                        // value.
                        val queryParameters = uri.queryParameterNames.toMutableSet().apply {
                            add("entry_point_id")
                            add("m")
                        }

                        for (parameter in queryParameters) {
                            when (parameter) {
                                "entry_point_id" ->
                                    uriBuilder.appendQueryParameter(
                                        "entry_point_id",
                                        deepLinkEntryPointId,
                                    )
                                "m" ->
                                    uriBuilder.appendQueryParameter(
                                        "m",
                                        deepLinkEntryPointId,
                                    )
                                else ->
                                    uriBuilder.appendQueryParameter(
                                        parameter,
                                        uri.getQueryParameter(parameter),
                                    )
                            }
                        }
                        val modifiedDeepLink = uriBuilder.build()
                        hasModified = true
                        startActivity(
                            Intent(
                                this@SEOPagesWebViewActivity,
                                DeepLinkTaskLauncherActivity::class.java,
                            ).apply { data = modifiedDeepLink },
                        )
                        // Returning true cancels the WebView's own load of the original link.
                        return true
                    }
                }
            }
            return false
        }

        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?,
        ) {
            if (url != null) {
                // A match link opens Home with the URL as its data and closes this activity.
                if (url.contains(MATCH_ANGI_DEEPLINK) && shouldOverrideUrlLoading) {
                    startActivity(
                        Intent(this@SEOPagesWebViewActivity, Home::class.java).apply { data = url.toUri() },
                    )
                    finish()
                } else if (!viewModel.hasMobileAppQuery(url)) {
                    view?.stopLoading()
                    val mobileAppLink = viewModel.attachMobileAppToGeoCatDeepLink(url)
                    if (mobileAppLink.isNotEmpty()) view?.loadUrl(mobileAppLink)
                }
            }
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageCommitVisible(view: WebView?, url: String?) { // wait for page to render before hiding elements.. api >= 23
            hideIds()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            val uri = Uri.parse(url)
            if (initialPagePath.isEmpty()) initialPagePath = uri.path.orEmpty()
            currentPagePath = uri.path.orEmpty()
            // Hide elements even if onPageCommitVisible() does not get called
            hideIds()
        }

        private fun hideIds() {
            // Builds one javascript: URL per selector, each removing every matching element; this
            // runs after both onPageCommitVisible and onPageFinished, so it can run twice per
            // page.
            COMPONENT_IDS.forEach { id ->
                val js =
                    "javascript:(function() { document.querySelectorAll('$id').forEach(function(a){ a.remove()});})()"
                binding.webview.loadUrl(js)
            }
        }
    }
    //... if webview is on the landing page then back press must close the activity or else navigate back without having to view mobile version
    override fun onBackPressed() {
        // Equal paths mean the WebView is on the landing page, so back closes the activity.
        if (currentPagePath == initialPagePath) {
            super.onBackPressed()
        } else {
            binding.webview.goBack()
            val currentEncodedUrl = binding.webview.url
            // If the URL the WebView reports after the first step still contains mobile_app, it
            // steps back a second time.
            if (currentEncodedUrl != null && viewModel.hasMobileAppQuery(currentEncodedUrl)) {
                binding.webview.goBack()
            }
        }
    }
}
