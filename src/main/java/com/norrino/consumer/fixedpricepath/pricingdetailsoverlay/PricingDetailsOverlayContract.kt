/*
 * Declares the View and Presenter pair that the pricing details overlay fragment and its presenter
 * communicate through.
 */
package com.norrino.consumer.fixedpricepath.pricingdetailsoverlay

interface PricingDetailsOverlayContract {
    interface View {
        fun exitOverlay()
    }

    interface Presenter {
        fun onViewCreated(view: View)
        fun onDialogDismiss()
    }
}
