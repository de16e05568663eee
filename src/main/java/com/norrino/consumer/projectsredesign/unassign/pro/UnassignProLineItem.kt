/*
 * Row view for one unassign reason. It inflates its binding into itself and first shows any
 * android:text set in XML. bind() later replaces that text with the reason's name and sets the
 * radio and the background selection together.
 */
package com.norrino.consumer.projectsredesign.unassign.pro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrino.consumer.databinding.ViewUnassignProLineItemBinding
import com.norrino.consumer.handy.model.UnassignProReasonDTO

class UnassignProLineItem(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: ViewUnassignProLineItemBinding
    private val attrArray = intArrayOf(
        android.R.attr.text
    )

    init {
        val layoutInflater = LayoutInflater.from(getContext())
        binding = ViewUnassignProLineItemBinding.inflate(layoutInflater, this)
        // Index 0 of the typed array matches the single entry in attrArray. recycle() returns the
        // array once the value has been read.
        context.obtainStyledAttributes(attrs, attrArray).apply {
            val description = getString(0)
            binding.description.text = description
            recycle()
        }
    }

    fun bind(reason: UnassignProReasonDTO, selected: Boolean) {
        binding.apply {
            description.text = reason.name
            // The radio check and the background's selected state always get the same flag, so a
            // row can't appear half-selected.
            radio.isChecked = selected
            lineBg.isSelected = selected
        }
    }

}
