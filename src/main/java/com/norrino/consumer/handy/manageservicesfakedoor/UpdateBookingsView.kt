/*
 * Hosts an inflated layout inside this LinearLayout and lets a caller attach click handlers to its
 * cancel button and its next-booking and future-bookings rows; it keeps no state beyond the
 * binding.
 */
package com.norrino.consumer.handy.manageservicesfakedoor

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.norrino.consumer.databinding.FragmentUpdateBookingsFakeDoorBinding

/**
 * Fake door view offering options for updating bookings.
 */
class UpdateBookingsView(context: Context): LinearLayout(context) {

    /**
     * Passing this with attachToRoot true adds the inflated children directly into this layout.
     */
    val binding = FragmentUpdateBookingsFakeDoorBinding.inflate(LayoutInflater.from(context), this, true)

    fun setCancelButtonListener(listener: OnClickListener) {
        binding.cancelButton.setOnClickListener(listener)
    }

    fun setFutureBookingClickListener(listener: OnClickListener) {
        binding.futureBookingsLayout.setOnClickListener(listener)
    }

    fun setNextBookingClickListener(listener: OnClickListener) {
        binding.nextBookingLayout.setOnClickListener(listener)
    }


}
