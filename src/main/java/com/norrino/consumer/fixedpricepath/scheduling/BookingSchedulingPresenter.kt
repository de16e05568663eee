/*
 * Runs the scheduling screen's logic. It stores the time picked in the scheduling widget in the
 * shared view model and, on Next, submits an invoice request for that time. The request subscribes
 * on the IO scheduler and delivers on the UI scheduler, with a loading dialog shown from
 * subscription until it finishes. The view is held only between onViewCreated and onViewDestroyed,
 * so results that arrive later reach no view.
 */
package com.norrino.consumer.fixedpricepath.scheduling

import com.norrino.consumer.fixedpricepath.view.FixedPriceNavigationViewModel
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import java.util.Date

class BookingSchedulingPresenter(
        val viewModel: FixedPriceNavigationViewModel,
        val eventLogger: EventLogger,
        val handyBookingsRepository: HandyBookingsRepository,
        val schedulerProvider: SchedulerProvider) : RxLifecycleAwarePresenter(), BookingSchedulingContract.Presenter {
    private var view: BookingSchedulingContract.View? = null

    override fun onViewCreated(view: BookingSchedulingContract.View) {
        super.onViewCreated()
        eventLogger.onPageView("FP Scheduling")
        this.view = view
    }

    override fun onViewDestroyed() {
        view = null
        super.onViewDestroyed()
    }


    override fun onNextClicked() {
        eventLogger.event("FP Scheduling_Next")
        // Captured before doOnSubscribe sets Loading, so a failure can restore the earlier status,
        // such as Success with the previous invoice.
        val startingInvoiceStatus = viewModel.currentInvoiceStatus()
        // If there is no current task interview, nothing is submitted and Next has no effect
        // beyond the logged event.
        viewModel.currentTaskInterview()?.let { hti ->
            addManagedDisposable(handyBookingsRepository.submitInvoiceRequest(
                    hti,
                    viewModel.serviceRequest,
                    viewModel.userSelectedBookingTime.value
            ).subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe {
                        viewModel.showLoadingDialog(true)
                        viewModel.setInvoiceStatus(HandyInvoiceStatus.Loading)
                    }
                    .doFinally {
                        viewModel.showLoadingDialog(false)
                    }.subscribe({
                        viewModel.setInvoiceStatus(HandyInvoiceStatus.Success(it))
                        view?.navigateToPricing()
                    }, {
                        // Along with restoring the status, failure clears the pick, which disables
                        // Next until the user chooses a new time.
                        viewModel.setInvoiceStatus(startingInvoiceStatus)
                        viewModel.setUserSelectedBookingTime(null)
                        view?.showNetworkError(it)
                    }))

        }
    }

    override fun onExitButtonClicked() {
        eventLogger.event("FP Scheduling_Close X")
        view?.navigateToExit()
    }

    override fun appointmentTimeSelected(startTime: Date, endTime: Date) {
        viewModel.setUserSelectedBookingTime(startTime)
    }

    /**
     * Changing the shown dates clears the pick, so Next stays disabled until a time is chosen
     * again.
     */
    override fun onArrowTapped() {
        viewModel.setUserSelectedBookingTime(null)
    }

    /**
     * Tapping the date keeps the current pick.
     */
    override fun onDateTapped() {
    }

    /**
     * A new date invalidates the old time, so the pick is cleared just as on an arrow tap.
     */
    override fun onDatePickerValueChanged() {
        viewModel.setUserSelectedBookingTime(null)
    }
}
