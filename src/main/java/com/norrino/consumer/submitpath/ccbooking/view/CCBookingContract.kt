/*
 * Declares both sides of the booking screen's view-presenter pair. The view forwards taps, back
 * presses and logging events to the presenter, and the presenter drives the view back through
 * loading, spinner, schedule, alert and navigation calls.
 */
package com.norrino.consumer.submitpath.ccbooking.view

import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.submitpath.ccbooking.model.CCAppointmentInfo

interface CCBookingContract {
    interface View {
        fun showLoading()
        fun dismissLoading()
        fun onScheduleLoaded(availability: ProAvailability)
        fun navigateToProjects()
        fun startConfirmButtonSpinner()
        fun stopConfirmButtonSpinner(stayOnPage: Boolean)
        fun showCustomAlert(message: String, positiveRunnable: Runnable)
    }

    interface Presenter: ViewPresenter {
        /**
         * The overlay calls this right after it picks a presenter and before onViewCreated,
         * passing the pro and request it read from its intent.
         */
        fun setView(view: View, pro: BaseHAProInterface, sr: ServiceRequest)

        fun loadProAvailablity(pro: BaseHAProInterface)

        fun closeTapped()

        fun quoteOnlyTapped()

        fun confirmTapped(appointment: CCAppointmentInfo?)

        fun backPressed()

        fun optInConsumer(appointment: CCAppointmentInfo? = null)

        fun logTimeTileTapped()
        fun logArrowTap()
        fun logDateTap()
        fun logPage()
    }
}
