/*
 * Binds a primary button row that shows the item's string and, on click, runs the item's handler
 * and then starts the button's spinner.
 */
package com.norrino.consumer.common.listbottomsheet

import com.norrino.consumer.databinding.ItemBottomSheetSpinnerPrimaryButtonBinding

class SpinnerPrimaryButtonViewHolder(
    private val binding: ItemBottomSheetSpinnerPrimaryButtonBinding,
    private val itemClicked: () -> Unit
) : ListBottomSheetViewHolder(binding.root) {

    fun bind(item: ListBottomSheetItem.SpinnerPrimaryButton) = with(binding) {
        val text = itemView.context.getString(item.text)
        button.text = text
        button.setOnClickListener {
            item.onClickListener.invoke()
            button.startSpinner()
        }
    }
}
