/*
 * Hides the loading indicator, undoing PayNowShowLoadingConsumer, and reaches the view through the
 * parent listener's presenter.
 */
package com.norrino.consumer.submitpath.home2020

import io.reactivex.functions.Action

internal class PayNowHideLoadingAction(
    private val parent: PayNowClickListener
) : Action {
    override fun run() {
        parent.presenter.view.hideLoading()
    }
}
