/*
 * Binds a tertiary button row: text from a string resource, an optional text appearance, a color
 * resource and the item's click handler.
 */
package com.norrino.consumer.common.listbottomsheet

import com.norrino.consumer.databinding.ItemTertiaryButtonBinding

class TertiaryButtonViewHolder(
    private val binding: ItemTertiaryButtonBinding
) : ListBottomSheetViewHolder(binding.root) {

    fun bind(item: ListBottomSheetItem.TertiaryButton) {
        binding.tertiaryButton.text = binding.root.context.getString(item.text)
        item.textStyle?.let { binding.tertiaryButton.setTextAppearance(it) }
        // Set after the text appearance, so item.textColor replaces any color that the style
        // applies.
        binding.tertiaryButton.setTextColor(binding.root.context.getColor(item.textColor))
        binding.tertiaryButton.setOnClickListener {
            item.onClickListener()
        }
    }
}
