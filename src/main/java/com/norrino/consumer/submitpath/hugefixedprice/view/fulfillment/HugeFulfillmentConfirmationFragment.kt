/*
 * Shows the confirmation screen at the end of the fixed-price booking flow, filled from the view
 * model shared with the host activity. The view model is fetched in onCreate, and the presenter is
 * built in onViewCreated because its onViewCreated calls straight back into showFrequency,
 * hideFrequency and showSGMessage, which need the inflated view. The back button leaves the flow
 * for the project profile instead of returning to earlier steps. Add to calendar logs through the
 * presenter and then hands a prefilled calendar intent to the activity.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.norrino.consumer.R
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.submitpath.hugefixedprice.factory.HugeFixedPricePresenterFactory
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager.HugeToolbarCallbacks
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.view.HugeFixedPriceActivity
import java.util.Locale

class HugeFulfillmentConfirmationFragment : Fragment(), HugeFulfillmentConfirmationContract.View {
    private lateinit var viewModel: HugeFixedPriceViewModel
    private lateinit var presenter: HugeFulfillmentConfirmationContract.Presenter

    private lateinit var backPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the host activity, so taskName, formattedDate and the booking times are the
        // values set earlier in the flow; the cast throws if another activity hosts this fragment.
        viewModel = ViewModelProviders.of(activity as HugeFixedPriceActivity).get(HugeFixedPriceViewModel::class.java)

        // Created enabled, but only registered with the dispatcher in onResume.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (activity as HugeFixedPriceActivity?)?.goToHandyProjectProfile()
                activity?.finish()
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_huge_confirmation, container, false)
        // The listener is set before the presenter exists, which is fine because onViewCreated
        // assigns it before any click can arrive.
        view.findViewById<ConstraintLayout>(R.id.addToCalendarTitle).setOnClickListener {
            addToCalendar()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the factory holder has no instance yet.
        presenter = HugeFixedPricePresenterFactory.Holder.instance!!
                .createHugeFulfillmentConfirmationPresenter(this, viewModel)
        presenter.onViewCreated()

        viewModel.currentFragment = this
        // lowercase() with no argument uses the invariant locale, while the calendar title below
        // uses English explicitly.
        requireView().findViewById<TextView>(R.id.bannerText).text = "Your ${viewModel.taskName?.lowercase()} is confirmed!"
        requireView().findViewById<TextView>(R.id.mainProjectDetailsText).text = viewModel.taskName
        requireView().findViewById<TextView>(R.id.dateTimeText).text = viewModel.formattedDate
        requireView().findViewById<TextView>(R.id.paymentText).text = viewModel.paymentPriceAndMethod

        (activity as HugeFixedPriceActivity).toolbar.setAddressTopLineText(getString(R.string.huge_toolbar_project_details))
        (activity as HugeFixedPriceActivity).toolbar.showFulfillmentState()
    }

    override fun onStart() {
        super.onStart()
        (activity as HugeToolbarCallbacks?)?.showHideToolbar(true)
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
        // Removing before re-adding keeps a single registration, and re-adding makes this callback
        // the most recently added one, which the dispatcher tries first.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onPause() {
        // Disabled while paused, so back presses handled while another screen is in front do not
        // reach this callback.
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    override fun showFrequency(frequency: String) {
        requireView().findViewById<TextView>(R.id.frequencyText).text = frequency
    }

    override fun hideFrequency() {
        requireView().findViewById<TextView>(R.id.frequencyHeader).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.frequencyText).visibility = View.GONE
    }

    override fun showSGMessage() {
        // The terms link is only wired when the presenter shows the section; let skips the click
        // if the fragment is detached, and the event is logged before the agreement screen starts.
        requireView().findViewById<TextView>(R.id.terms_and_conditions).setOnClickListener {
            activity?.let {
                presenter.onTermsAndConditionsClicked()
                startActivity(NorriNoEULA.createIntent(it))
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.service_guarantee_section).visibility = View.VISIBLE
    }

    private fun addToCalendar() {
        presenter.onAddToCalendarClicked()

        // ACTION_EDIT with the event item type asks a calendar app to open a prefilled new event;
        // beginTime and endTime are epoch milliseconds taken from the booking dates.
        val calendarIntent = Intent(Intent.ACTION_EDIT).apply {
            type = "vnd.android.cursor.item/event"
            putExtra("displayColor", resources.getColor(R.color.bright_blue, null))
            putExtra("title", "Appointment with your ${viewModel.taskName?.lowercase(Locale.ENGLISH)} pro from Acme Services")
            putExtra("beginTime", viewModel.bookingDateTime?.time)
            putExtra("endTime", viewModel.bookingEndTime?.time)
            putExtra("allDay", false)
        }
        (activity as HugeFixedPriceActivity).launchCalendarIntent(calendarIntent)

    }
}
