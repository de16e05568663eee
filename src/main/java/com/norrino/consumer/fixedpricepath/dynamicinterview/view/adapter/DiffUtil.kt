package com.norrino.consumer.fixedpricepath.dynamicinterview.view.adapter

import androidx.recyclerview.widget.DiffUtil.ItemCallback
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.RecurringViewObject

/**
 * A frequency tile is the same tile while it shows the same choice value. Its click handler is
 * left out of the comparison, since every rebuild of the list makes a new one.
 */
class DiffUtil : ItemCallback<RecurringViewObject>() {
    override fun areItemsTheSame(oldItem: RecurringViewObject, newItem: RecurringViewObject): Boolean =
        oldItem.choices.value == newItem.choices.value

    override fun areContentsTheSame(oldItem: RecurringViewObject, newItem: RecurringViewObject): Boolean =
        oldItem.choices == newItem.choices && oldItem.isSelected == newItem.isSelected &&
            oldItem.discountLoadingState == newItem.discountLoadingState && oldItem.order == newItem.order
}
