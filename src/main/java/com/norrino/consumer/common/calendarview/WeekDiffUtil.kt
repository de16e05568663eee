package com.norrino.consumer.common.calendarview

import androidx.recyclerview.widget.DiffUtil

/**
 * Two weeks match when their first selected days are equal, so changes to other days do not rebind
 * the row; weeks with no selected day match only when their days are equal.
 */
object WeekDiffUtil : DiffUtil.ItemCallback<WeekEntity>() {
    override fun areItemsTheSame(oldItem: WeekEntity, newItem: WeekEntity): Boolean {
        return true
    }

    /**
     * Only the first selected day is compared; two weeks with no selection compare their days.
     */
    override fun areContentsTheSame(oldItem: WeekEntity, newItem: WeekEntity): Boolean {
        val newSelected = newItem.week.firstOrNull {
            it.isSelected
        }

        val oldSelected = oldItem.week.firstOrNull {
            it.isSelected
        }

        return newSelected == oldSelected && (newSelected != null || oldItem.week == newItem.week)
    }
}
