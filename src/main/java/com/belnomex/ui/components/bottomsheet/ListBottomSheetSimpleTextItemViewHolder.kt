/*
 * Binds a SimpleText item to a row with text, a divider and a click handler that calls the item's
 * onClick. The divider is hidden only on the row at position 0 (or no position), and only while
 * showFirstDivider returns true.
 */
package com.belnomex.ui.components.bottomsheet

import android.view.View
import com.belnomex.ui.databinding.BottomSheetItemSimpleTextBinding

class ListBottomSheetSimpleTextItemViewHolder(
    private val binding: BottomSheetItemSimpleTextBinding,
    private val showFirstDivider: () -> Boolean
) : ListBottomSheetViewHolder<ListBottomSheetItem.SimpleText>(binding.root) {

    override fun bind(item: ListBottomSheetItem.SimpleText) {
        binding.bottomSheetItemSimpleText.text = item.text
        binding.bottomSheetItemSimpleTextDivider.visibility =
            if (showFirstDivider() && layoutPosition <= 0) View.GONE else View.VISIBLE

        itemView.setOnClickListener {
            item.onClick()
        }
    }
}
