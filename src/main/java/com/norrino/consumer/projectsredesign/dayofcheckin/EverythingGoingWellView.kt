/*
 * Inflates the everything-going-well layout into this LinearLayout and exposes one hook for the
 * Got it button's click handler.
 */
package com.norrino.consumer.projectsredesign.dayofcheckin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.norrino.consumer.databinding.FragmentEverythingGoingWellBinding

class EverythingGoingWellView(context: Context) : LinearLayout(context) {
    /**
     * attachToRoot true makes the inflated views children of this layout.
     */
    val binding = FragmentEverythingGoingWellBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setButtonListener(listener: View.OnClickListener) {
        binding.gotItButton.setOnClickListener(listener)
    }
}
