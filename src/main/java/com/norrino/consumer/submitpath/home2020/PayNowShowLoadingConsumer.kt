/*
 * Shows the loading indicator and closes the new-payment-requested modal. The Disposable argument
 * is ignored, so only the moment of the call matters.
 */
package com.norrino.consumer.submitpath.home2020

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class PayNowShowLoadingConsumer(
    private val parent: PayNowClickListener
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        parent.presenter.view.showLoading()
        parent.presenter.view.hideNewPaymentRequestedModal()
    }
}
