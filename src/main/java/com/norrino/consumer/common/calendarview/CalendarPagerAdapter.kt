/*
 * Shows one page per WeekEntity. Each page is a PagerViewHolder that lists that week's days in its
 * own nested list. WeekDiffUtil decides which pages to rebind when a new list is submitted.
 */
package com.norrino.consumer.common.calendarview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.databinding.CalendarRecyclerViewBinding

class CalendarPagerAdapter : ListAdapter<WeekEntity, RecyclerView.ViewHolder>(WeekDiffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            CalendarRecyclerViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PagerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only makes PagerViewHolder instances, so this check always passes.
        if (holder is PagerViewHolder) {
            holder.bind(getItem(position).week)
        }
    }
}
