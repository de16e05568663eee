/*
 * Toolbar callbacks the host implements; HAToolbarProgressManager uses only showHideProgressBar
 * and updateProgressBar, and the rest cover the drawer, address entry, back arrow, toolbar
 * visibility and checkout screens.
 */
package com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager

import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugePacifierAndPiiFragment

interface HugeToolbarCallbacks {
    fun onDrawerClosed(valueChanged: Boolean)
    fun forceShowAddressEntry(submitSrOnCompletion: Boolean, submitSrFragment: HugePacifierAndPiiFragment? = null)
    fun onBackArrowClicked()
    fun showHideToolbar(visible: Boolean)
    fun showFulfillmentState()
    fun showCheckoutComplete()
    fun showHideProgressBar(show: Boolean, progress: Int, animate: Boolean)
    fun updateProgressBar(progress: Int)
}
