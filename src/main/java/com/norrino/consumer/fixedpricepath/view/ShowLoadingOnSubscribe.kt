/*
 * Turns the view's loading indicator on as soon as an Rx stream is subscribed; the Disposable is
 * ignored.
 */
package com.norrino.consumer.fixedpricepath.view

import io.reactivex.disposables.Disposable

internal class ShowLoadingOnSubscribe(
    private val view: PaymentInfoContract.View,
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        view.showLoading(true)
    }
}
