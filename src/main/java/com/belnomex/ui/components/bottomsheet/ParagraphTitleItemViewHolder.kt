/*
 * Shows a ParagraphTitle item's text; the adapter creates it for PARAGRAPH_TITLE and it adds no
 * click handling or divider.
 */
package com.belnomex.ui.components.bottomsheet

import com.belnomex.ui.databinding.BottomSheetParagraphTitleTextBinding

class ParagraphTitleItemViewHolder(
    val binding: BottomSheetParagraphTitleTextBinding
) : ListBottomSheetViewHolder<ListBottomSheetItem.ParagraphTitle>(binding.root) {

    override fun bind(item: ListBottomSheetItem.ParagraphTitle) {
        binding.paragraphText.text = item.text
    }
}
