/*
 * Pairs a view that can try a deep link or open a browser with a presenter that is told when no
 * activity matches a deep link.
 */
package com.norrino.consumer.shortlink

import com.norrino.consumer.mvp.ViewPresenter

interface ShortLinkContract {

    interface View {
        fun attemptDeepLink(url: String)
        fun loadInExternalBrowser(url: String)
    }

    interface Presenter : ViewPresenter {
        fun failedToFindMatchingDeepLinkActivity()
    }

}
