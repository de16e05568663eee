/*
 * Shows one week as a horizontal list of day cells, each sized to a seventh of the list width.
 */
package com.norrino.consumer.common.calendarview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.databinding.CalendarRecyclerViewBinding

class PagerViewHolder(private val binding: CalendarRecyclerViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(week: List<CalendarEntity>) {
        // Every bind builds a new adapter and layout manager, so nothing carries over from the
        // week this holder showed before.
        val calAdapter = CalenderViewAdapter()
        binding.calendarView.layoutManager = linearLayout()
        binding.calendarView.adapter = calAdapter
        calAdapter.submitList(week)
    }

    // Horizontal list where each item takes a seventh of the width.
    private fun linearLayout() = object :
        LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false) {
        override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
            // All layout params are rewritten before they are accepted: with a list 700 px wide,
            // each day cell is 100 px wide and wraps its height.
            lp.width = width / 7
            lp.height = RecyclerView.LayoutParams.WRAP_CONTENT
            return true
        }
    }
}
