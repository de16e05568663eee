/*
 * Retry path: calls onHandyDoneClicked again with the rating and tip that the failed submit used.
 */
package com.norrino.consumer.submitpath.home2020

internal class HandyDoneRetryRunnable(private val parent: HandyDoneErrorHandler) : Runnable {
    override fun run() =
        parent.presenter.onHandyDoneClicked(parent.rating, parent.tip)
}
