package com.norrino.consumer.projectsredesign.reschedulewithpro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.norrino.consumer.R
import com.norrino.consumer.databinding.ViewInAppNotificationBinding

/**
 * The cookie that tells the booking has been rescheduled: the green checkmark and the rescheduled
 * text, as [InAppNotification] shows a success.
 */
class RescheduledInAppNotification(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    init {
        ViewInAppNotificationBinding.inflate(LayoutInflater.from(context), this).apply {
            text.setText(R.string.your_booking_has_been_rescheduled)
            checkmark.setImageResource(R.drawable.ic_green_checkmark)
        }
    }
}
