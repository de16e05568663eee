/*
 * Shows up to three upcoming recurring bookings from an activity-scoped view model, with a header
 * naming the recurrence frequency. setObservers passes each emitted list (null becomes empty) to
 * populateRecurringBooking, which hides all three item views and then reveals one per booking in
 * list order. setup fills the header from the current booking details.
 */
package com.norrino.consumer.projectsredesign.view

import android.view.View
import androidx.fragment.app.activityViewModels
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentManageUpcomingBookingsBinding
import com.norrino.consumer.extensions.format
import com.norrino.consumer.extensions.toDateTimeFormat
import com.norrino.consumer.handy.model.RecurringBookingDto
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import com.norrino.consumer.utility.DateUtility
import java.util.Date

class ProjectDetailsUpcomingBookingsFragment : BaseProjectDetailsFragment(R.layout.fragment_manage_upcoming_bookings) {

    private val binding by viewBinding(FragmentManageUpcomingBookingsBinding::bind)

    /**
     * activityViewModels shares this instance with the hosting activity and any other fragment
     * that asks for it the same way.
     */
    override val viewModel: BookNowProjectDetailsViewModel by activityViewModels()

    override fun setObservers() {
        viewModel.upcomingRecurringBookings.observe(viewLifecycleOwner) {
            populateRecurringBooking(it ?: emptyList())
        }
    }

    private fun populateRecurringBooking(recurringBookings: List<RecurringBookingDto>) {
        val eligibleBookingViews = listOf(
            binding.booking1,
            binding.booking2,
            binding.booking3
        )
        // Resetting first clears views left visible by an earlier, longer list: going from three
        // bookings to one leaves booking2 and booking3 gone.
        eligibleBookingViews.forEach { it.visibility = View.GONE }
        // Only as many bookings as there are item views are shown
        recurringBookings.zip(eligibleBookingViews).forEachIndexed { index, (it, view) ->
            view.visibility = View.VISIBLE

            val  date: Date? = it.dateStart.toDateTimeFormat()
            val datePart = date?.format("EEEE, MMMM d") + DateUtility.getDayOfMonthSuffix(date)

            val timePart = viewModel.getAppointmentTime(it.dateStart, it.duration)

            view.setUpcomingRecurringBooking(datePart, timePart) {
                // forEachIndexed is zero-based, so the first view reports index 1 and the third
                // reports 3.
                viewModel.editUpcomingBookingClicked(recurringBooking = it, index = index+1)
            }
        }
    }

    override fun setup() {
        // A missing frequency or name gives null, so the title is formatted with an empty argument
        // instead of "(type)".
        val recurringType = viewModel.handyBookingDetailsViewObject.value?.recurringFrequency?.name?.lowercase()
        val title  = if (recurringType.isNullOrEmpty()) getString(R.string.recurring_services_frequency, "") else
            getString(R.string.recurring_services_frequency, "($recurringType)")
        binding.manageUpcomingBookingHeader.text = title
    }

    companion object {
        fun newInstance() = ProjectDetailsUpcomingBookingsFragment()
    }
}
