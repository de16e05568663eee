/*
 * Binds one row from its view object. It sets the title at an sp size, and shows or hides the
 * content from isVisible. One color resource tints the title, content, divider and chevron. A
 * debounced tap animates the chevron and passes the item to its click callback, which changes the
 * state.
 */
package com.belnomex.ui.components.accordion

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.databinding.AccordionSingleLineLayoutBinding

class AccordionContentViewHolder(
    private val binding: AccordionSingleLineLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AccordionContentViewObject) {
        binding.run {
            title.text = item.title
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize.toFloat())
            content.text = item.content
            content.visibility =
                if (item.isVisible) View.VISIBLE else View.GONE

            title.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    item.textColor
                )
            )
            content.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    item.textColor
                )
            )
            divider.setBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    item.textColor
                )
            )
            chevron.setColorFilter(
                ContextCompat.getColor(
                    root.context,
                    item.textColor
                )
            )

            // These values match the end points of the rotation animations, so the rebind after a
            // toggle leaves the chevron where the animation stops.
            val endAngle = if (item.isVisible) 270f else 90f
            chevron.rotation = endAngle

            // Each bind sets a new listener in place of the old one, so the item captured here is
            // the one bound most recently, and debounce timing starts over.
            container.clickWithDebounce {
                // Animate the chevron towards the state the item is about to take
                if (item.isVisible) chevron.rotateClockwise else chevron.rotateCounterClockwise
                item.click(item)
            }
        }
    }
}
