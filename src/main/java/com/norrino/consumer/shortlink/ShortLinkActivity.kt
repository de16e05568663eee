package com.norrino.consumer.shortlink

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Opened by the splash screen for a short link: shows the splash layout while the presenter turns
 * the short link into its long link, then opens that in the app, or in the browser.
 */
class ShortLinkActivity : SMBaseActivity(BottomNavigationView2020.State.HIDE_NAVBAR), ShortLinkContract.View {

    private lateinit var presenter: ShortLinkContract.Presenter

    override fun getContentViewLayoutId(): Int = R.layout.layout_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shortUrl = intent.dataString
        if (shortUrl == null) {
            finish()
            return
        }
        presenter = ShortLinkViewPresenterFactory.Holder.getInstance()
            .createShortLinkViewPresenter(this, shortUrl, AndroidSchedulers.mainThread())
        presenter.onViewCreated()
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.onViewDestroyed()
        super.onDestroy()
    }

    override fun attemptDeepLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName)
        try {
            startActivity(intent)
            finish()
        } catch (e: ActivityNotFoundException) {
            presenter.failedToFindMatchingDeepLinkActivity()
        }
    }

    override fun loadInExternalBrowser(url: String) {
        ExternalWebViewManager.launchUrl(url, this)
        finish()
    }
}
