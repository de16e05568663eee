/*
 * Binds a tag row by resolving the item's string resource into the tag text; the row has no click
 * handling.
 */
package com.norrino.consumer.common.listbottomsheet

import com.norrino.consumer.databinding.ItemTagBinding

class TagViewHolder(
    private val binding: ItemTagBinding
) : ListBottomSheetViewHolder(binding.root) {

    fun bind(item: ListBottomSheetItem.Tag) {
        binding.tagTextView.setText(binding.root.context.getString(item.text))
    }
}
