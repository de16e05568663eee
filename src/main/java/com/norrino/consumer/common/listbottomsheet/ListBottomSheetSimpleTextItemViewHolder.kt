/*
 * Binds one plain text row of the list bottom sheet: sets its text, runs the sheet-level callback
 * and then the item's handler on click, and toggles its divider.
 */
package com.norrino.consumer.common.listbottomsheet

import com.norrino.consumer.databinding.ItemListBottomSheetSimpleTextBinding
import com.norrino.consumer.extensions.visibleIf

class ListBottomSheetSimpleTextItemViewHolder(
    private val binding: ItemListBottomSheetSimpleTextBinding,
    private val itemClicked: () -> Unit,
    private val isHeaderDisplayed: Boolean
) : ListBottomSheetViewHolder(binding.root) {

    fun bind(item: ListBottomSheetItem.SimpleText) {
        binding.text.setText(item.text)
        binding.root.setOnClickListener {
            itemClicked.invoke()
            item.onClicked()
        }
        // Only row 0 without a header hides the divider; row 0 with a header, or any later row,
        // shows it.
        binding.bottomSheetItemSimpleTextDivider.visibleIf(isHeaderDisplayed || layoutPosition > 0)
    }
}
