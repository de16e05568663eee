/*
 * Screen that shows an HTML fragment taken from its intent, wrapped in a page with a bundled font
 * and justified text, with the bottom navigation hidden and a close button that finishes it.
 * Callers build the intent through createIntent, since the extra key is private.
 */
package com.norrino.consumer.utility

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityWebViewBinding

class WebViewActivity : SMBaseActivity(BottomNavigationView2020.State.NO_SELECTION) {

  override fun getContentViewLayoutId(): Int = R.layout.activity_web_view

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Binds to the root view that already exists after super.onCreate, rather than inflating a new
    // layout.
    val binding = ActivityWebViewBinding.bind(findViewById(R.id.webview_root))
    val webView = binding.webView
    webView.settings.javaScriptEnabled = true
    webView.settings.defaultFontSize = 12
    // If the extra is missing, string concatenation puts the literal text null into the body.
    webView.loadDataWithBaseURL(
      "", HTML_PREFIX + intent.getStringExtra(HTML_EXTRA) + HTML_SUFFIX,
      "text/html", "UTF-8", ""
    )
    setSelectedBottomNavState(BottomNavigationView2020.State.HIDE_NAVBAR)
    findViewById<View>(R.id.close_button).setOnClickListener { finish() }
  }

  companion object {
    private const val HTML_EXTRA = "HTML_EXTRA"

    /**
     * The font URL uses the WebView android_res scheme to load a font from the app's own
     * resources.
     */
    private const val HTML_PREFIX = "<html><head><style type=\"text/css\">@font-face {font-family: SharpSans-Medium;src: url(\"file:///android_res/font/medium.otf\")}body {font-family: SharpSans-Medium;font-size: medium;text-align: justify;}</style></head><body>"
    private const val HTML_SUFFIX = "</body></html>"

    @JvmStatic
    fun createIntent(context: Context?, html: String?): Intent =
      Intent(context, WebViewActivity::class.java).apply {
        putExtra(HTML_EXTRA, html)
      }
  }
}
