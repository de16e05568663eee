package com.norrino.consumer.homehub.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.costguide.model.task.CostGuideTask
import com.norrino.consumer.databinding.HomeHubValueBoostersListItemBinding

/**
 * The home hub's value-booster cards: one per cost-guide project of the given list (the list is
 * shared with the screen, which adds to it and notifies); a tap opens that project's cost guide.
 */
class HomeHubValueBoosterListItem(
    private val listener: IMyHomeValueBoosterListItem,
    private val costGuideTasks: List<CostGuideTask>,
) : RecyclerView.Adapter<HomeHubValueBoosterListItem.ViewHolder>() {

    interface IMyHomeValueBoosterListItem {
        fun showCostGuide(costGuideTask: CostGuideTask)
    }

    class ViewHolder(val binding: HomeHubValueBoostersListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(HomeHubValueBoostersListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = costGuideTasks.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val task = costGuideTasks[position]
        with(holder.binding) {
            tvValueBoosterName.text = task.name
            tvValueBoosterDescription.visibility = View.GONE
            task.bitmap?.let { imgValue.setImageBitmap(it) }
            root.setOnClickListener { listener.showCostGuide(task) }
        }
    }
}
