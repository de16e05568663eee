/*
 * Shows the splash layout while handing each incoming link URI to a presenter that resolves it.
 * The presenter is created lazily on its first use in onCreate. It is told the view exists before
 * the first intent is handled, and it is told of destruction before the superclass tears down.
 * Intents that arrive later through onNewIntent are stored with setIntent and resolved the same
 * way.
 */
package com.norrino.consumer.responsys.view

import android.content.Intent
import android.os.Bundle

import com.norrino.consumer.R
import com.norrino.consumer.deeplink.view.BaseExternalUrlLookupDeepLinkActivity
import com.norrino.consumer.deeplink.view.ExternalUrlLookupUtilityImpl

import io.reactivex.android.schedulers.AndroidSchedulers

class ResponsysDeepLinkActivity : BaseExternalUrlLookupDeepLinkActivity() {
    private val presenter: ResponsysDeepLinkViewPresenter by lazy { ResponsysDeepLinkViewPresenterImpl(this, context.packageManager, AndroidSchedulers.mainThread(),
            ExternalUrlLookupUtilityImpl())
    }

    @Override
    override fun getContentViewLayoutId(): Int {
        return R.layout.layout_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.onViewCreated()

        handleIntent(intent)
    }

    override fun onDestroy() {
        presenter.onViewDestroyed()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Save the new intent for future reference.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * Intents without a data URI are ignored, so no loading dialog appears for them.
     */
    protected fun handleIntent(intent: Intent) {
        intent.dataString?.let {
            presenter.getLinkInfo(it)
        }
    }
}
