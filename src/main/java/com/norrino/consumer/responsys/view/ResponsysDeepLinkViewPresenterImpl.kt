/*
 * Resolves a link by fetching it with OkHttp, which follows redirects, and then either launches an
 * app that can open the final URL or opens the original link in a custom tab. The call is stored
 * in linkCall so onViewDestroyed can cancel it. Both callbacks return early on a cancelled call,
 * so nothing acts on a destroyed view. The callbacks run on an OkHttp background thread, not the
 * main thread.
 */
package com.norrino.consumer.responsys.view

import android.content.Intent
import android.content.pm.PackageManager

import com.norrino.consumer.deeplink.view.ExternalUrlLookupDeepLinkView
import com.norrino.consumer.deeplink.view.ExternalUrlLookupUtility

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

class ResponsysDeepLinkViewPresenterImpl(val view: ExternalUrlLookupDeepLinkView, private val packageManager: PackageManager,
                                         val scheduler: Scheduler, val externalUrlLookupUtility: ExternalUrlLookupUtility) :
        ResponsysDeepLinkViewPresenter {

    var disposables: CompositeDisposable = CompositeDisposable()

    private var linkCall: Call? = null

    override fun onViewCreated() {
        disposables.clear()
        disposables = CompositeDisposable()
    }

    override fun onViewDestroyed() {
        disposables.clear()
        linkCall?.cancel()
    }

    override fun getLinkInfo(responsysUrl: String) {
        view.showLoadingDialog()

        // A fresh default client is built for each lookup, so redirects are followed and no shared
        // settings apply.
        val client = OkHttpClient()
        val request = Request.Builder().url(responsysUrl).build()
        client.newCall(request).also { linkCall = it }.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                if (call.isCanceled()) {
                    response.close()
                    return
                }
                // This is the request of the final hop: if the link redirects to a page, this is
                // that page's URL rather than responsysUrl.
                val urlToDocument = response.request.url.toString()
                val appInfo = externalUrlLookupUtility.canAppOpenUrl(urlToDocument, packageManager)
                val appCanOpen = appInfo.first
                val intent = appInfo.second
                if (!appCanOpen) {
                    handleLink(responsysUrl, responsysUrl, null, appCanOpen)
                } else {
                    handleLink(urlToDocument, responsysUrl, intent, appCanOpen)
                }
                response.close()
            }

            override fun onFailure(call: Call, e: IOException) {
                Timber.d(e, "Failed to get EXT link info")
                if (call.isCanceled()) return

                // A failed fetch still opens the original link in a custom tab, because appCanOpen
                // false skips the app path.
                handleLink("", responsysUrl, null, false)
            }
        })
    }

    /**
     * If starting the app intent throws, the method calls itself once with appCanOpen false, which
     * ends the recursion and opens responsyUrl in a custom tab; the custom tab is always given
     * responsyUrl.
     */
    private fun handleLink(webUrl: String, responsyUrl: String, intent: Intent?, appCanOpen: Boolean) {
        if (appCanOpen && intent != null) {
            try {
                view.startDeepLinkActivity(intent)
                view.finish()
            } catch (throwable: Throwable) {
                Timber.d(throwable, throwable.message)
                handleLink(webUrl, responsyUrl, null, false)
            }
        } else {
            externalUrlLookupUtility.launchUrlCustomTab(responsyUrl, view, packageManager)
        }
    }
}
