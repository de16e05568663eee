package com.norrino.consumer.mvp

import com.norrino.consumer.ShowNetworkErrorView

/**
 * View is showing a progress indicator and potential network errors while data its fetched
 * from remote storage
 */
interface DataFetchingView : ShowNetworkErrorView {
    /**
     * Helps to manage visibility of progress indicator that should be shown until data is fetched
     */
    fun showLoading(show: Boolean)
}
