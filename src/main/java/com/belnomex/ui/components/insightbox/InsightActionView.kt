/*
 * Shows a text label with an optional trailing chevron, used as the link row inside
 * InsightBoxView. bind resolves one color resource and applies it to the text and to the chevron
 * tint, so both always match.
 */
package com.belnomex.ui.components.insightbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnomex.ui.R
import com.belnomex.ui.databinding.ViewInsightActionBinding

class InsightActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    val binding = ViewInsightActionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * textColor is a color resource id, not a color value, and is resolved through the context.
     */
    fun bind(text: CharSequence, @ColorRes textColor: Int = R.color.blue_400, showChevron: Boolean = true) {
        binding.text.text = text
        binding.text.setTextColor(context.getColor(textColor))
        binding.chevron.visibility = if (showChevron) View.VISIBLE else View.GONE
        // The tint is applied even when the chevron is hidden.
        binding.chevron.imageTintList = context.getColorStateList(textColor)
    }
}
