/*
 * A FrameLayout that inflates the blue booking layout and fills it with a date and time picker for
 * a pro's availability. populate builds a ProAvailabilityUiHelper around the inflated root,
 * starting at the appointment's date, sets it up, and renders availability for the booking's
 * service request. showPauseBookingText only changes the date header text.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.norrino.consumer.R
import com.norrino.consumer.databinding.IncludeBookingBlueBinding
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.utility.ProAvailabilityUiHelper

import java.util.Date

import org.joda.time.DateTime

class ChooseATimeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: IncludeBookingBlueBinding =
        IncludeBookingBlueBinding.inflate(LayoutInflater.from(context), this, true)

    fun populate(
        proAvailability: ProAvailability,
        handyBooking: HandyBookingDetailsViewObject,
        appointmentStartTime: DateTime,
        callbacks: ProAvailabilityUiHelper.Callbacks,
        overrideProAvailability: Boolean = false,
        limitDays: Int = 28
    ) {

        // Each call builds a new helper. The Joda DateTime is split into year, zero-based month
        // and day: Joda's monthOfYear runs 1–12, so March gives 2. limitDays (28 by default) and
        // today's Date are passed along.
        ProAvailabilityUiHelper(
            context,
            handyBooking.serviceRequest,
            null,
            appointmentStartTime.year,
            appointmentStartTime.monthOfYear - 1, // 1-indexed to 0-indexed
            appointmentStartTime.dayOfMonth,
            true,
            limitDays,
            Date(),
            null,
            overrideProAvailability
        ).let { helper ->
            helper.parentView = binding.root
            helper.isCollapseDatePickerOnTimeSelection = true
            // All settings are assigned before populateUiForAvailability runs, and callbacks are
            // attached only after it returns.
            helper.proAvailability = proAvailability
            helper.nextAvailableButtonLayoutResource = R.layout.scheduling_widget_next_avaiilable_times_button
            helper.timeButtonLayoutResource = R.layout.scheduling_widget_time_block
            helper.isShowSelectDateTimeHeaders = true
            helper.populateUiForAvailability(handyBooking.serviceRequest)
            helper.callbacks = callbacks
        }
    }

    fun showPauseBookingText() {
        // Replaces the header with the pause-until-recommended string.
        binding.selectDateHeader.text = binding.root.resources.getString(R.string.pause_until_recommended)
    }
}
