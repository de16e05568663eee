/*
 * Inflates its child views at construction and fills them from a recommended list item: image,
 * name, rating and a formatted cost.
 */
package com.norrino.consumer.projectsredesign.repeatbooking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.norrino.consumer.R
import com.norrino.consumer.databinding.TaskInfoItemBinding
import com.norrino.consumer.projectsredesign.model.RecommendedListItem

class TaskInfoItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this with true attaches the inflated views as children of this layout.
     */
    private val binding = TaskInfoItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTaskInfo (recommendedTask: RecommendedListItem) {
        binding.taskImage.setImageResource(recommendedTask.srcId)
        binding.taskName.text = recommendedTask.taskName
        binding.rating.text = recommendedTask.rating
        // The total goes in as the format argument of from_cost, not as raw text.
        binding.total.text = context.getString(R.string.from_cost, recommendedTask.total)
    }
}
