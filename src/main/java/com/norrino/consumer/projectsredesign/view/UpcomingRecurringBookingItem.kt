/*
 * Custom LinearLayout showing one upcoming recurring booking's date and time plus a manage button;
 * views are inflated at construction, then setUpcomingRecurringBooking fills the text and the
 * click action.
 */
package com.norrino.consumer.projectsredesign.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.norrino.consumer.databinding.IncludeManageUpcomingBookingBinding

class UpcomingRecurringBookingItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot true, the inflated views go directly into this layout.
     */
    private val binding: IncludeManageUpcomingBookingBinding =
        IncludeManageUpcomingBookingBinding.inflate(
            LayoutInflater.from(this.context), this, true
        )

    fun setUpcomingRecurringBooking(bookingDate: String, bookingTime: String, onClickFunction: () -> Unit) {
        binding.bookingDate.text = bookingDate
        binding.bookingTime.text = bookingTime
        // Each call replaces any earlier click listener.
        binding.manageBookingButton.setOnClickListener {
            onClickFunction.invoke()
        }
    }
}
