/*
 * Contract between the booking confirmation screen and its presenter: the presenter takes clicks
 * and lifecycle calls, and the view shows banner and payment text and an optional SG section.
 */
package com.norrino.consumer.fixedpricepath.view

import com.norrino.consumer.mvp.ViewPresenter
import java.util.Date

interface BookingConfirmationContract {
    interface Presenter : ViewPresenter {
        fun onCloseXClicked()

        fun onAddToCalendarClicked()

        fun onTermsAndConditionsClicked()

        fun onViewCreated(view: BookingConfirmationContract.View)

        fun logLoadTimeSuccess()
    }

    interface View {
        fun navigateToBookingDetails()

        fun setBannerText(bannerTextString: String)

        fun setPaymentMethodString(paymentMethodString: String)

        fun showSGSection()

        /**
         * Takes the booking window and task name for a calendar entry.
         */
        fun addToCalendar(
            startsAt: Date,
            endsAt: Date,
            taskName: String
        )
    }
}
