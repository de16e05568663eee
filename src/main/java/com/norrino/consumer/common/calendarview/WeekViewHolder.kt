/*
 * Shows one calendar day as a day label and a date cell. The cell is coloured by past, selected
 * and today state, and taps on unselected dates go to the entity's own click callback.
 */
package com.norrino.consumer.common.calendarview

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.CalendarDayDateViewBinding
import com.norrino.consumer.extensions.visibleIf

class WeekViewHolder(private val binding: CalendarDayDateViewBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(calendarEntity: CalendarEntity){
        binding.run {
            calendarDay.text = calendarEntity.day
            calendarDate.text = calendarEntity.date

            // Selected days get no new listener here. For other days, a tap sends the entity and
            // the holder's position as read at tap time, not at bind time.
            if(!calendarEntity.isSelected){
                calendarDate.setOnClickListener{
                    calendarEntity.click.invoke(
                        calendarEntity,
                        absoluteAdapterPosition
                    )
                }
            }

            if(calendarEntity.isPast){
                calendarDate.setTextColor(ContextCompat.getColor(root.context,R.color.gray_300))
            }else{
                calendarDate.setTextColor(ContextCompat.getColor(root.context,R.color.gray_500))
            }

            // Runs after the past/future colour, so a selected day shows white text on the green
            // circle whatever its past state.
            if(calendarEntity.isSelected){
                calendarDate.setBackgroundResource(R.drawable.circular_green_background)
                calendarDate.setTextColor(ContextCompat.getColor(root.context,R.color.white))

                // On a selected today, the indicator is tinted white so it stays visible over the
                // green circle.
                if(calendarEntity.isToday){
                    todayIndicator.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(root.context, R.color.white))
                }
            }

            todayIndicator.visibleIf(calendarEntity.isToday)
        }
    }
}
