/*
 * Logs analytics for the fixed-price pricing details overlay: a page view when its view is
 * created, and a close event when the dialog is dismissed.
 */
package com.norrino.consumer.fixedpricepath.pricingdetailsoverlay

import com.norrino.consumer.fixedpricepath.view.FixedPriceNavigationInterface
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.library.logging.EventLogger

class PricingDetailsOverlayPresenter(
    val viewModel: FixedPriceNavigationInterface,
    val eventLogger: EventLogger
) : PricingDetailsOverlayContract.Presenter, RxLifecycleAwarePresenter() {

    var view: PricingDetailsOverlayContract.View? = null

    /**
     * Logs the page view before the lifecycle-aware base setup runs, then keeps the view for later
     * use.
     */
    override fun onViewCreated(view: PricingDetailsOverlayContract.View) {
        eventLogger.onPageView("FP Pricing Details Overlay")
        super.onViewCreated()
        this.view = view
    }

    /**
     * Only logs the close event.
     */
    override fun onDialogDismiss() {
        eventLogger.event("FP Pricing Details Overlay_Close X")
    }
}
