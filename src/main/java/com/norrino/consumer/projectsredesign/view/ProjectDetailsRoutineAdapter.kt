/*
 * Shows each routine string as one row of a RecyclerView, with any text up to and including the
 * first colon drawn in bold. The adapter keeps the list it was given and never changes it, so
 * showing a new list takes a new adapter. onCreateViewHolder inflates one binding per row, and
 * onBindViewHolder sets that row's text from the item at its position.
 */
package com.norrino.consumer.projectsredesign.view

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.ListItemProjectDetailsRoutineBinding

class ProjectDetailsRoutineAdapter(
    private val routineItems: List<String>
) : RecyclerView.Adapter<ProjectDetailsRoutineAdapter.RoutineItemViewHolder>() {

    class RoutineItemViewHolder(
        val binding: ListItemProjectDetailsRoutineBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutineItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemProjectDetailsRoutineBinding.inflate(inflater, parent, false)
        return RoutineItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoutineItemViewHolder, position: Int) {
        val currentRoutineItem = routineItems[position]

        if (currentRoutineItem.contains(":")) {
            // Bold everything up to and including the first colon
            val boldTitle = SpannableStringBuilder(currentRoutineItem).apply {
                // For "Prep: clear the area", indexOf returns 4, so the bold span covers indices 0
                // to 5 exclusive, which is "Prep:"; the contains check above means indexOf never
                // returns -1 here.
                val completeTitleRange = indexOf(":") + 1
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    completeTitleRange,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            holder.binding.projectDetailsRoutineListItem.text = boldTitle
        } else {
            // Items with no colon are shown as plain text with no bold part.
            holder.binding.projectDetailsRoutineListItem.text = currentRoutineItem
        }
    }

    override fun getItemCount(): Int = routineItems.size
}
