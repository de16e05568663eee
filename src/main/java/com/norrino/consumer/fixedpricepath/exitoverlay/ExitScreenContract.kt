/*
 * Pairs the fixed-price exit overlay's view with its presenter: the presenter gets the view in
 * onViewCreated and drives it to close, show a spinner, or open instant-connect or general
 * results.
 */
package com.norrino.consumer.fixedpricepath.exitoverlay

import com.norrino.consumer.entity.ServiceRequest

interface ExitScreenContract {
    interface View {
        fun exitOverlay()

        fun showSpinnerAndHideButtons()

        fun navigateToICResults(serviceRequest: ServiceRequest)

        fun navigateToResults(serviceRequest: ServiceRequest)
    }

    interface Presenter {
        fun onViewCreated(view: ExitScreenContract.View)

        fun onViewProsClicked()

        fun onCancelClicked()

        fun onDialogDismiss()
    }
}
