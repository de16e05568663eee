/*
 * A banner that shows a success or error message with a matching icon. bind picks both the message
 * and the icon from its two arguments.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.norrino.consumer.R
import com.norrino.consumer.databinding.ViewInAppNotificationBinding

class InAppNotification(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding: ViewInAppNotificationBinding =
        ViewInAppNotificationBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null text falls back to the error subtitle. When error is false, that subtitle still shows
     * with the green checkmark. A non-null text must be a string resource id.
     */
    fun bind(error: Boolean, text: Int?) {
        // On error the given text is ignored and the error subtitle is shown
        val message = if (error) R.string.hmp_list_error_subtitle else text ?: R.string.hmp_list_error_subtitle
        val image = if (error) R.drawable.ic_red_circle_white_x else R.drawable.ic_green_checkmark

        binding.apply {
            this.text.setText(message)
            checkmark.setImageResource(image)
        }
    }
}
