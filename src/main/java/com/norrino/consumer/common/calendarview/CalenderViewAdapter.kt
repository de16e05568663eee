/*
 * Lists one week's days, binding each CalendarEntity to a WeekViewHolder. CalDiffUtil decides
 * which cells to rebind when a new list is submitted.
 */
package com.norrino.consumer.common.calendarview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.databinding.CalendarDayDateViewBinding

class CalenderViewAdapter :
    ListAdapter<CalendarEntity, RecyclerView.ViewHolder>(CalDiffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        WeekViewHolder(
            CalendarDayDateViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder here is made by onCreateViewHolder as a WeekViewHolder.
        if (holder is WeekViewHolder) holder.bind(getItem(position))
    }
}
