package com.norrino.consumer.submitpath.home2020

import io.reactivex.functions.Consumer

/**
 * Keeps rating and tip so that a retry resends exactly what the user picked.
 */
internal class HandyDoneErrorHandler(
    val presenter: HomePresenter2020.Default,
    val rating: Int,
    val tip: Int
) :
    Consumer<Throwable> {
    /**
     * Each failure builds a new retry and dismiss pair, both tied to this handler's values.
     */
    override fun accept(e: Throwable) {
        presenter.view.handleNetworkError(
            exception = e, retryRunnable = HandyDoneRetryRunnable(this),
            dismissRunnable = HandyDoneDismissRunnable(this),
            toastMessage = "submitting your rating",
            dialogLoadingMessage = "submitting your rating"
        )
    }
}
