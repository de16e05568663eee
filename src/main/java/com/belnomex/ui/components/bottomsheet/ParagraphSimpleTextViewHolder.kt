/*
 * Shows a ParagraphText item's text; the adapter creates it for PARAGRAPH_TEXT and it adds no
 * click handling or divider.
 */
package com.belnomex.ui.components.bottomsheet

import com.belnomex.ui.databinding.BottomSheetParagraphSimpleTextBinding

class ParagraphSimpleTextViewHolder(
    val binding: BottomSheetParagraphSimpleTextBinding
) : ListBottomSheetViewHolder<ListBottomSheetItem.ParagraphText>(binding.root) {

    override fun bind(item: ListBottomSheetItem.ParagraphText) {
        binding.paragraphText.text = item.text
    }
}
