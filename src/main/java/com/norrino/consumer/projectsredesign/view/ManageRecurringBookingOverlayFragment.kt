package com.norrino.consumer.projectsredesign.view

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentProjectDetailsManageRecurringBookingBinding
import com.norrino.consumer.extensions.format
import com.norrino.consumer.extensions.toDateTimeFormat
import com.norrino.consumer.handy.model.RecurringBookingDto
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManageRecurringBookingOverlayFragment : Hilt_ManageRecurringBookingOverlayFragment(
    R.layout.fragment_project_details_manage_recurring_booking
) {

    private val binding by viewBinding(FragmentProjectDetailsManageRecurringBookingBinding::bind)
    override val viewModel: BookNowProjectDetailsViewModel by activityViewModels()

    override fun setObservers() {}

    override fun setup() {
        // Throws if no arguments were set; a missing DTO still renders, with empty start and zero
        // duration.
        val recurringBookingDto = requireArguments().getParcelable<RecurringBookingDto>(RECURRING_BOOKING_DTO)
        val start = recurringBookingDto?.dateStart ?: ""

        // Full weekday, full month, unpadded day, e.g. "Tuesday, March 5".
        val dateFormat = "EEEE, MMMM d"
        val startDateTime = start.toDateTimeFormat()
        val startDate = startDateTime?.format(dateFormat)

        binding.manageUpcomingDateTime.text = "$startDate, ${viewModel.getAppointmentTime(
            start, recurringBookingDto?.duration ?: 0)}"

        // Dismisses before forwarding; with no DTO the tap only closes the overlay.
        binding.manageUpcomingReschedule.setOnClickListener {
            dismiss()
            recurringBookingDto?.let {
                // false selects reschedule; the skip button passes true.
                viewModel.manageUpcomingRecurringBooking(it, false)
            }

        }

        binding.manageUpcomingSkip.setOnClickListener {
            dismiss()
            recurringBookingDto?.let {
                viewModel.manageUpcomingRecurringBooking(it, true)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Reported each time the dialog is created, before the base class builds it.
        viewModel.manageRecurringBookingModalShown()
        return super.onCreateDialog(savedInstanceState)
    }

    companion object {
        const val RECURRING_BOOKING_DTO = "recurringBookingDto"
    }
}
