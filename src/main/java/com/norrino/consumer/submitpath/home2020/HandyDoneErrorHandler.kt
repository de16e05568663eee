/*
 * Turns a failed rating submit into the view's network-error prompt, and keeps the presenter,
 * rating and tip so that a retry can resend the same values.
 */
package com.norrino.consumer.submitpath.home2020

import io.reactivex.functions.Consumer

internal class HandyDoneErrorHandler(
    val presenter: HomePresenter2020.Default,
    val rating: Int,
    val tip: Int
) :
    Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // The retry and dismiss runnables both take this handler and read the presenter, rating
        // and tip from it; both error texts are identical.
        presenter.view.handleNetworkError(
            throwable = e, tryAgain = HandyDoneRetryRunnable(this),
            dismiss = HandyDoneDismissRunnable(this),
            serverErrorText = "submitting your rating",
            clientErrorText = "submitting your rating"
        )
    }
}
