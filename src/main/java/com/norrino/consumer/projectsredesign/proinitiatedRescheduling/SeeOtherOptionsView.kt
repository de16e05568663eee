/*
 * Builds a view with a recurring disclaimer box and two buttons, fills it from a SeeMoreOptions
 * event, and wires the buttons to listeners supplied by the caller.
 */
package com.norrino.consumer.projectsredesign.proinitiatedRescheduling

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentSeeOtherOptionsPirBinding

class SeeOtherOptionsView(context: Context) : LinearLayout(context) {

    /**
     * Inflated with this layout as parent and attached at once, so its views are children from
     * construction.
     */
    val binding = FragmentSeeOtherOptionsPirBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(seeMoreOptions: SeeMoreOptions) {
        // When false the box is GONE and takes no space, yet its text is still bound below.
        binding.recurringBookingDisclaimer.isVisible = seeMoreOptions.showRecurringDisclaimer
        binding.recurringBookingDisclaimer.bind(
            InsightBoxView.GreenInfoInsightBox(
                message = seeMoreOptions.recurringDisclaimer,
                icon = R.drawable.ic_info_small_black
            )
        )
    }

    fun setOnClickListeners(
        buttonListener1: View.OnClickListener,
        buttonListener2: View.OnClickListener
    ) {
        // Argument order maps listener 1 to find-another-time and listener 2 to unassign-pro.
        binding.findAnotherTime.setOnClickListener(buttonListener1)
        binding.unassignPro.setOnClickListener(buttonListener2)
    }
}
