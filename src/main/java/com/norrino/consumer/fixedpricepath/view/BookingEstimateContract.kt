/*
 * Pairs the estimate screen's presenter, which loads the invoice and handles exit and booking
 * clicks, with a view that shows loading and errors and navigates.
 */
package com.norrino.consumer.fixedpricepath.view

interface BookingEstimateContract {
    interface Presenter {
        fun onViewCreated(view: View)

        fun onViewDestroyed()

        fun loadInvoice()

        fun onExitScreenClicked()

        fun onBookNowClicked()
    }

    interface View {
        fun showLoading(show: Boolean)

        fun navigateToExit()

        fun navigateToScheduling()

        fun showNetworkError(throwable: Throwable)
    }
}
