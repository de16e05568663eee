/*
 * DiffUtil treats two days as the same item when their timestamps match. Their contents count as
 * unchanged only when all fields, including the click lambda, are equal.
 */
package com.norrino.consumer.common.calendarview

import androidx.recyclerview.widget.DiffUtil

object CalDiffUtil : DiffUtil.ItemCallback<CalendarEntity>(){

    override fun areItemsTheSame(oldItem: CalendarEntity, newItem: CalendarEntity): Boolean
    = oldItem.timeInMillis ==  newItem.timeInMillis

    override fun areContentsTheSame(oldItem: CalendarEntity, newItem: CalendarEntity): Boolean
    = oldItem == newItem
}
