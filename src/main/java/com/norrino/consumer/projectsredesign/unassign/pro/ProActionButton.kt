/*
 * Wraps the contact button layout in a custom view, copies any XML android:text onto its inner
 * button, and passes enabled changes to that button and the spoof view.
 */
package com.norrino.consumer.projectsredesign.unassign.pro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrino.consumer.databinding.IncludeProContactCtaBinding
import com.norrino.consumer.extensions.visibleIf

class ProActionButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding = IncludeProContactCtaBinding.inflate(LayoutInflater.from(context), this)

    private val attrArray = intArrayOf(android.R.attr.text)

    init {
        // Index 0 is android.R.attr.text, the only entry; if it is unset, getString returns null
        // and the inflated text stays.
        val typedArray = context.obtainStyledAttributes(attrs, attrArray)
        val text = typedArray.getString(0)
        text?.let { binding.contactButton.text = it }
        typedArray.recycle()
    }

    override fun setEnabled(enabled: Boolean) = binding.run {
        contactButton.isEnabled = enabled
        spoof.visibleIf(!enabled)
    }
}
