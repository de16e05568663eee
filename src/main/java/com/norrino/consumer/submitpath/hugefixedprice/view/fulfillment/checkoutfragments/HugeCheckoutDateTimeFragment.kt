/*
 * Checkout step where the user picks a booking date and time. When its view is created, it
 * resolves its parent checkout view, builds its presenter through the factory singleton and
 * registers itself as the view model's current fragment. When availability arrives, it chooses a
 * starting date, builds a ProAvailabilityUiHelper in the service request's time zone and fills the
 * date picker container. It then makes the presenter the helper's callback target. Validation and
 * saving are passed straight to the presenter.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import com.norrino.consumer.R
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.submitpath.hugefixedprice.factory.HugeFixedPricePresenterFactory
import com.norrino.consumer.submitpath.hugefixedprice.presenter.HugeCheckout
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugeCheckoutContract
import com.norrino.consumer.utility.ProAvailabilityUiHelper
import java.util.Date
import org.joda.time.DateTime

class HugeCheckoutDateTimeFragment : HugeCheckoutStepBaseFragment(), HugeCheckoutDateTimeContract.View
{
    // Tells the checkout flow that this step is the BOOKING step.
    override val checkoutStepType: HugeCheckout
        get() = HugeCheckout.BOOKING

    // Assigned in onViewCreated. Calling validateBeforeSubmit or saveCheckoutInfo before then
    // throws UninitializedPropertyAccessException.
    private lateinit var presenter: HugeCheckoutDateTimeContract.Presenter
    private lateinit var datePickerContainer: ViewGroup
    // Set through newInstance. A fragment the system recreates has null here until onViewCreated
    // takes it from the parent fragment.
    private var parentCheckoutFragment: HugeCheckoutContract.View? = null
    // Stays null until availability loads, and is replaced by a new helper on each load.
    private var proAvailabilityUiHelper: ProAvailabilityUiHelper? = null

    //Views
    private var datePicker: DatePicker? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view = inflater.inflate(R.layout.fragment_huge_checkout_booking, container, false)

        datePickerContainer = view.findViewById(R.id.datePickerContainer)
        datePicker = view.findViewById(R.id.date_picker)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the presenter is built, because the presenter receives the resolved
        // parent.
        parentCheckoutFragment = checkoutParent(parentCheckoutFragment)
        // The double-bang throws if the factory singleton hasn't been set up yet.
        presenter = HugeFixedPricePresenterFactory.Holder.instance!!.createHugeCheckoutDateTimePresenter(this, parentCheckoutFragment, viewModel)
        presenter.onViewCreated()
        this.viewModel.currentFragment = this
    }

    override fun onProAvailabilityLoaded(availability: ProAvailability)
    {
        val activity = activity
        // If the fragment is detached, the availability is dropped and no picker is shown.
        if (activity != null)
        {
            // The starting date falls back in order: the saved booking time, the invoice's
            // startsAt, its soonestDate, and finally the current time.
            var dateInQuestion = viewModel.bookingDateTime
            if (dateInQuestion == null)
            {
                dateInQuestion = viewModel.selectedInvoice?.invoiceDto?.startsAt
            }
            if (dateInQuestion == null)
            {
                dateInQuestion = viewModel.selectedInvoice?.invoiceDto?.soonestDate
            }
            if (dateInQuestion == null)
            {
                dateInQuestion = Date()
            }

            // Joda uses the default time zone when the service request gives none.
            val dateFromProEpoch = DateTime(dateInQuestion, viewModel.serviceRequest?.timeZoneInstance)

            // Joda months run from 1 to 12, so a March date is passed as 2.
            proAvailabilityUiHelper = ProAvailabilityUiHelper(
                    activity,
                    viewModel.serviceRequest,
                    null,
                    dateFromProEpoch.year,
                    dateFromProEpoch.monthOfYear - 1,
                    dateFromProEpoch.dayOfMonth,
                    true,
                    28,
                    Date(),
                    null,
                    false)

            proAvailabilityUiHelper?.setParentView(datePickerContainer)
            // When the user returns to this step, the time chosen earlier is selected again.
            viewModel.bookingDateTime?.let { proAvailabilityUiHelper?.setPreSelectedTime(it) }


            proAvailabilityUiHelper?.setCollapseDatePickerOnTimeSelection(true)
            proAvailabilityUiHelper?.setProAvailability(availability)
            proAvailabilityUiHelper?.setNextAvailableButtonLayoutResource(R.layout.scheduling_widget_next_avaiilable_times_button)
            proAvailabilityUiHelper?.setTimeButtonLayoutResource(R.layout.scheduling_widget_time_block)


            // The container is only made visible once availability has arrived.
            datePickerContainer.visibility = View.VISIBLE
            proAvailabilityUiHelper?.populateUiForAvailability(viewModel.serviceRequest)
            // Helper events such as time selection go to the presenter, which implements
            // ProAvailabilityUiHelper.Callbacks.
            proAvailabilityUiHelper?.setCallbacks(presenter)
        }
    }

    override fun validateBeforeSubmit() = presenter.validateBeforeSubmit()

    override fun saveCheckoutInfo() = presenter.saveCheckoutInfo()

    companion object
    {
        fun newInstance(parentCheckoutFragment: HugeCheckoutContract.View?): HugeCheckoutDateTimeFragment
        {
            val fragment = HugeCheckoutDateTimeFragment()
            // The parent is kept in a field, not in the fragment's arguments Bundle.
            fragment.parentCheckoutFragment = parentCheckoutFragment
            return fragment
        }
    }

}
