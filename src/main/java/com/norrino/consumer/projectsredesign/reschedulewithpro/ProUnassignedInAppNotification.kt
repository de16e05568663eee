/*
 * A banner for an unassigned pro whose only content is a message supplied by the caller. The
 * layout is inflated and attached to this view at construction. bind replaces only the text view's
 * content.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.norrino.consumer.databinding.ViewUnassignProInAppNotificationBinding

class ProUnassignedInAppNotification(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding: ViewUnassignProInAppNotificationBinding =
        ViewUnassignProInAppNotificationBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(text: String) {
        binding.apply {
            this.text.text = text
        }
    }
}
