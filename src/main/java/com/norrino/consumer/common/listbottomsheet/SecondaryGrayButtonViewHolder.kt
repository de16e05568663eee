/*
 * Binds a gray secondary button row: text, icons, padding and an optional text style from the
 * item, with clicks reported to both the item and the sheet.
 */
package com.norrino.consumer.common.listbottomsheet

import com.norrino.consumer.databinding.ItemBottomSheetSecondaryGrayButtonBinding

class SecondaryGrayButtonViewHolder(
    private val binding: ItemBottomSheetSecondaryGrayButtonBinding,
    private val itemClicked: () -> Unit
) : ListBottomSheetViewHolder(binding.root) {

    fun bind(item: ListBottomSheetItem.SecondaryGrayButton) {
        val button = binding.button
        // A resource id of 0 leaves that side without a drawable, so top and bottom are always
        // empty.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(
            item.drawableStart,
            0,
            item.drawableEnd,
            0
        )
        // Vertical padding is always zero; only start and end padding come from the item.
        button.setPadding(
            item.paddingStart,
            0,
            item.paddingEnd,
            0
        )

        val text = itemView.context.getString(item.text)
        button.text = text
        item.textStyle?.let {
            button.setTextAppearance(it)
        }
        // The item's handler runs before the sheet-level callback.
        button.setOnClickListener {
            item.onClickListener.invoke()
            itemClicked.invoke()
        }
    }
}
