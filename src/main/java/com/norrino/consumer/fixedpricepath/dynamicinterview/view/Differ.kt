package com.norrino.consumer.fixedpricepath.dynamicinterview.view

import androidx.recyclerview.widget.DiffUtil
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.ChoiceVO

/** A radio row is the same row while it shows the same choice value; it changes when its selection does. */
class Differ : DiffUtil.ItemCallback<ChoiceVO>() {
    override fun areItemsTheSame(oldItem: ChoiceVO, newItem: ChoiceVO): Boolean =
        oldItem.choice.value == newItem.choice.value

    override fun areContentsTheSame(oldItem: ChoiceVO, newItem: ChoiceVO): Boolean = oldItem == newItem
}
