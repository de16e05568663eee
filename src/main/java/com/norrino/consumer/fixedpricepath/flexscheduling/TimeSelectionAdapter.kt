/*
 * A list adapter for time rows. Each item's ViewType becomes its view type, one layout is inflated
 * for both kinds, and the holder binds the text, the selected and enabled states and a click that
 * calls the item's own handler. DiffUtil matches rows by id and kind, and rebinds them when the
 * text, selection or availability changes.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.TimeSelectionSingleViewBinding

/**
 * The times of the scheduling screen: arrival windows and exact start times, each shown with its
 * text, marked when chosen, and greyed out and not clickable when the time is not available.
 */
class TimeSelectionAdapter :
    ListAdapter<TimeSelectionViewObject, TimeSelectionAdapter.TimeSelectionViewHolder>(TimeSelectionDiffCallback()) {

    /**
     * onCreateViewHolder ignores the value, so the view type only keeps window rows and exact-time
     * rows apart in the recycled pool.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSelectionViewHolder =
        TimeSelectionViewHolder(TimeSelectionSingleViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TimeSelectionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class TimeSelectionViewHolder(private val binding: TimeSelectionSingleViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TimeSelectionViewObject) {
            binding.selectionTv.text = item.content
            binding.selectionTv.isSelected = item.isSelected
            binding.selectionTv.isEnabled = item.isAvailable
            // Reset on each bind so that the listener calls the handler of the item currently
            // shown. Unavailable items are also refused here, on top of the disabled view.
            binding.selectionTv.setOnClickListener {
                if (item.isAvailable) item.clickHandle(item)
            }
        }
    }

    private class TimeSelectionDiffCallback : DiffUtil.ItemCallback<TimeSelectionViewObject>() {
        /**
         * Both default lists number their rows from 0, so the id alone is not unique: window 0 and
         * the 7:00 AM time both have id 0, and only the view type tells them apart.
         */
        override fun areItemsTheSame(oldItem: TimeSelectionViewObject, newItem: TimeSelectionViewObject): Boolean =
            oldItem.id == newItem.id && oldItem.viewType == newItem.viewType

        /**
         * Other fields, such as startTimeInMillis or description, don't count, so a change in them
         * alone does not rebind the row.
         */
        override fun areContentsTheSame(oldItem: TimeSelectionViewObject, newItem: TimeSelectionViewObject): Boolean =
            oldItem.content == newItem.content && oldItem.isSelected == newItem.isSelected &&
                oldItem.isAvailable == newItem.isAvailable
    }
}
