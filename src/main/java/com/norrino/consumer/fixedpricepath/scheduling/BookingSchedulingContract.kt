/*
 * Defines the scheduling screen's two-way contract: the view offers navigation and error display,
 * while the presenter takes lifecycle, button and availability-widget callbacks.
 */
package com.norrino.consumer.fixedpricepath.scheduling

import com.norrino.consumer.utility.ProAvailabilityUiHelper

interface BookingSchedulingContract {
    interface View {
        fun navigateToPricing()
        fun showNetworkError(throwable: Throwable)
        fun navigateToExit()
    }

    interface Presenter : ProAvailabilityUiHelper.Callbacks {
        fun onViewCreated(view: View)
        fun onNextClicked()
        fun onViewDestroyed()
        fun onExitButtonClicked()
    }
}
