/*
 * Binds a selectable pro profile card row whose radio button reflects the item's isSelected flag.
 */
package com.norrino.consumer.common.listbottomsheet

import com.norrino.consumer.databinding.ItemProProfileItemBinding

class ProProfileCardViewHolder(
    private val binding: ItemProProfileItemBinding
) : ListBottomSheetViewHolder(binding.root) {

    fun bind(item: ListBottomSheetItem.ProProfileCard) {
        with(binding) {
            proName.text = item.proName
            proRating.setStarRatingAndNumberOfReviews(item.starRating, item.numberOfReviews)

            radioButton.isChecked = item.isSelected
            // A click marks this row selected in both the view and the item before passing the
            // item to its listener.
            root.setOnClickListener {
                radioButton.isChecked = true
                item.isSelected = true
                item.onClickListener.invoke(item)
            }
        }
    }
}
