/*
 * Callbacks the cross-sell fragment reports user taps to before navigating.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment

interface HugeCcCrossSellBasePresenter {
    fun onRequestQuoteClicked()
    fun onRequestQuotesForAllClicked()
    fun onProCellTapped()
}
