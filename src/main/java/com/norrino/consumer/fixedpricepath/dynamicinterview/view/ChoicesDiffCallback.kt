package com.norrino.consumer.fixedpricepath.dynamicinterview.view

import androidx.recyclerview.widget.DiffUtil
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Choices

/** A checkbox row is the same row while it shows the same choice value. */
class ChoicesDiffCallback : DiffUtil.ItemCallback<Choices>() {
    override fun areItemsTheSame(oldItem: Choices, newItem: Choices): Boolean = oldItem.value == newItem.value

    override fun areContentsTheSame(oldItem: Choices, newItem: Choices): Boolean = oldItem == newItem
}
