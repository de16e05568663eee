package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment

import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCard

/**
 * Contract for the fixed-price checkout step: the view shows loading and network errors and can
 * navigate to the project profile, and the presenter starts checkout with a card or leaves the
 * path.
 */
interface HugeFulfillmentContract {
    interface View {
        fun showLoadingDialog()
        fun dismissLoadingDialog()
        fun handleNetworkError(throwable: Throwable)
        fun navigateToProjectProfile()
    }

    interface Presenter : ViewPresenter, HugeCcCrossSellBasePresenter {
        fun onCheckoutStarted(fixedPriceCard: FixedPriceCard)
        fun leaveFixedPricePath()
    }
}
