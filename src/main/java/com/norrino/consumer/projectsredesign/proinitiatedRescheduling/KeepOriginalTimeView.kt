/*
 * Linear layout that inflates its FragmentKeepOriginalTimeBinding content into itself when
 * constructed and exposes that binding publicly; setButtonListener attaches the given listener to
 * gotItButton, replacing any earlier one.
 */
package com.norrino.consumer.projectsredesign.proinitiatedRescheduling

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.norrino.consumer.databinding.FragmentKeepOriginalTimeBinding

class KeepOriginalTimeView(context: Context) : LinearLayout(context) {

    val binding =
        FragmentKeepOriginalTimeBinding.inflate(LayoutInflater.from(context), this, true)

    fun setButtonListener(listener: View.OnClickListener) {
        binding.gotItButton.setOnClickListener(listener)
    }

}
