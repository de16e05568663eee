/*
 * Declares the toolbar operations a host view implements. HAToolbarProgressManager drives only the
 * two progress-bar methods, passing percentages from 0 to 100.
 */
package com.norrino.consumer.submitpath.toolbar.manager

import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.submitpath.toolbar.DrawerState

/**
 * Callbacks to trigger specific toolbar view behavior.
 */
interface ToolbarCallbacks {
    fun showHideToolbar(visible: Boolean)

    fun showHideProgressBar(show: Boolean, progress: Int, animate: Boolean)

    fun updateProgressBar(progress: Int)

    fun showCheckoutComplete()

    fun showFulfillmentState()
        
    /**
     * This is the only member with a default empty body, so implementers may leave it out.
     */
    fun onActionButtonClicked() {}

    fun onBackArrowClicked()

    fun onAddressChanged(newAddress: ConsumerAddress?, animate: Boolean, valueChanged: Boolean)

    fun onDrawerClosed(valueChanged: Boolean, drawerState: DrawerState)
}
