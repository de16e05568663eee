/*
 * Dismiss path after a failed rating submit: hides the Handy overlay through the parent handler's
 * presenter.
 */
package com.norrino.consumer.submitpath.home2020

internal class HandyDoneDismissRunnable(private val parent: HandyDoneErrorHandler) : Runnable {
    override fun run() {
        parent.presenter.view.hideHandyOverlay()
    }
}
