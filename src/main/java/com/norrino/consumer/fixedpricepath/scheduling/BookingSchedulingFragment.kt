/*
 * Shows a date-and-time picker for a fixed-price booking and passes user actions to a presenter
 * that it builds once the activity exists. State lives in the shared navigation view model. Its
 * selected booking time enables the Next button. Its pro availability, once loaded alongside a
 * successful invoice, fills the scheduling widget. The widget reports picks to the presenter,
 * which writes them back to the view model. Errors from loading or submitting go through
 * showNetworkError, which prefers the activity's own handling and otherwise shows a dialog whose
 * dismissal calls navigateToExit.
 */
package com.norrino.consumer.fixedpricepath.scheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.ProAvailabilityStatus
import com.norrino.consumer.fixedpricepath.view.BaseFixedPricePathFragment
import com.norrino.consumer.fixedpricepath.view.FixedPriceNavigationViewModel
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.ProAvailabilityUiHelper
import com.norrino.consumer.utility.managerfactory.ManagerFactory

import java.util.Date

import org.joda.time.DateTime

import timber.log.Timber

class BookingSchedulingFragment : BaseFixedPricePathFragment(R.layout.fragment_booking_scheduling), BookingSchedulingContract.View {
    /**
     * Assigned only in onActivityCreated. That is why onDestroyView checks isInitialized before
     * using it.
     */
    internal lateinit var presenter: BookingSchedulingContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the exit item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_booking_scheduling, container, false)
    }

    override val showActionBarForFragment = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button's initial state comes from the layout. The userSelectedBookingTime observer
        // below enables it only while a time is selected.
        view.findViewById<Button>(R.id.btn_schedule_next).let {
            it.setOnClickListener {
                presenter.onNextClicked()
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if the base class's viewModel is another type. onViewCreated attaches
        // this fragment and logs the page view before either observer below is registered.
        presenter = BookingSchedulingPresenter(viewModel as FixedPriceNavigationViewModel, ManagerFactory.getInstance().eventLogger,
                ManagerFactory.getInstance().handyBookingsRepository, ManagerFactory.getInstance().schedulerProvider).also {
            it.onViewCreated(this)
        }
        // A null selection disables Next. For example, after a failed submit the presenter clears
        // the time, so Next stays grey until the user picks again.
        viewModel.userSelectedBookingTime.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<Button>(R.id.btn_schedule_next).let { nextButton ->
                nextButton.isEnabled = (it != null)
            }

        })
        // Only the Loaded and Error states act; any other status leaves the screen as it is.
        // Loaded availability without a successful invoice is treated as an error: it is reported
        // to the crash logger and shown to the user.
        viewModel.proAvailability.observe(viewLifecycleOwner, Observer {proAvailability ->
            if (proAvailability is ProAvailabilityStatus.Loaded) {
                val currentInvoiceStatus = viewModel.currentInvoiceStatus()
                if (currentInvoiceStatus is HandyInvoiceStatus.Success) {
                    populateAvailability(viewModel.serviceRequest, proAvailability.proAvailability, currentInvoiceStatus.invoice)
                } else {
                    IllegalStateException("availability loaded but invoice is {$currentInvoiceStatus}!!!").let {
                        ManagerFactory.getInstance().crashlyticsLogger.logException(it)
                        showNetworkError(it)
                    }
                }
            } else if (proAvailability is ProAvailabilityStatus.Error) {
                showNetworkError(proAvailability.error)
            }
        })
    }

    private fun populateAvailability(serviceRequest: ServiceRequest, proAvailability: ProAvailability, invoice: HandyInvoiceResponseDto) {
        // Does nothing if the fragment is detached. The start date is the first non-null of: the
        // user's current pick, the invoice start, the invoice's soonest date, and finally now.
        activity?.let { activity ->
            val invoiceTime = viewModel.userSelectedBookingTime.value ?: invoice.invoiceDto.startsAt ?: invoice.invoiceDto.soonestDate ?: Date()
            // Reads the instant in the service request's time zone, so the year, month and day
            // match that zone's calendar. An instant near midnight UTC can fall on a different
            // day.
            val initialDateTime = DateTime(invoiceTime, serviceRequest.timeZoneInstance)
            ProAvailabilityUiHelper(
                    activity,
                    serviceRequest,
                    null,
                    initialDateTime.year,
                    // Android Calendar objects use 0 to represent January, Joda Time uses 1
                    initialDateTime.monthOfYear - 1,
                    initialDateTime.dayOfMonth,
                    true,
                    28,
                    Date(),
                    null,
                    false
            ).let {
                // The fragment's root view must be a ViewGroup for this cast; it hosts the widget.
                it.setParentView(view as ViewGroup)
                // Restores a pick already held in the view model, so the widget shows it as
                // selected.
                viewModel.userSelectedBookingTime.value.let { selectedTime ->
                    if (selectedTime != null) {
                        it.setPreSelectedTime(selectedTime)
                    }
                }
                it.setCollapseDatePickerOnTimeSelection(true)
                it.setProAvailability(proAvailability)
                it.setDateColorResourceId(R.color.bright_blue)
                it.setNextAvailableButtonLayoutResource(R.layout.scheduling_widget_next_avaiilable_times_button)
                it.setTimeButtonLayoutResource(R.layout.scheduling_widget_time_block)
                it.populateUiForAvailability(serviceRequest)
                // From here on, picks reach the presenter, which stores them in the view model and
                // so re-enables Next.
                it.setCallbacks(presenter)
            }
        }
    }


    override fun navigateToPricing() {
        findNavController().navigate(BookingSchedulingFragmentDirections.showPaymentInformationPage())
    }

    override fun onDestroyView() {
        // presenter is lateinit. A view destroyed before onActivityCreated would otherwise throw
        // UninitializedPropertyAccessException.
        if (::presenter.isInitialized) {
            presenter.onViewDestroyed()
        }
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fixed_price_path_action_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumes only the exit item. The presenter logs it and asks the view to exit.
        return if (item.itemId == R.id.ExitScreenFragment) {
            presenter.onExitButtonClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Logs the error, then gives the activity a retry action that refreshes the invoice from the
     * server and a dismiss action that exits the flow.
     */
    override fun showNetworkError(throwable: Throwable) {
        Timber.w(throwable, "Scheduling Fragment error $throwable")
        val errorDialogMsg = getString(R.string.fpp_booking_estimate_network_error)
        // Both dialog paths share this action, so dismissing either one leaves the flow the same
        // way.
        val dismissAction = Runnable {
            navigateToExit()
        }
        // Fall back to a plain error dialog when the activity does not handle the error itself
        if ((activity as? SMBaseActivity)?.handleNetworkError(
                throwable,
                Runnable { viewModel.refreshInvoiceFromServer(true) },
                dismissAction,
                errorDialogMsg,
                errorDialogMsg
        ) != true) {
            // Reached when the activity is not an SMBaseActivity or its handler does not return
            // true. A detached fragment shows nothing.
            activity?.let { activity ->
                ErrorDialogUtility.showClientError(
                        activity,
                        errorDialogMsg,
                        dismissAction::run
                )
            }
        }
    }


}
