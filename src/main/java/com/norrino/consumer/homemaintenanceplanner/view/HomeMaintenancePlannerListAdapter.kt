/*
 * Shows the planner list as one RecyclerView with three row layouts: headers, fences and
 * checklists. ListAdapter diffs each submitted list with DIFF_CALLBACK, and getItemViewType maps
 * each model subtype to a layout constant. onCreateViewHolder inflates the matching data-binding
 * layout, and onBindViewHolder hands the model to it as the "item" variable.
 */
package com.norrino.consumer.homemaintenanceplanner.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.BR
import com.norrino.consumer.R
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerChecklistModel

class HomeMaintenancePlannerListAdapter :
    ListAdapter<HomeMaintenancePlannerChecklistModel, HomeMaintenancePlannerListAdapter.ViewHolder>(DIFF_CALLBACK) {
    companion object {

        /**
         * These values must stay distinct because onCreateViewHolder switches on them; any other
         * value makes it throw.
         */
        const val TYPE_HEADER = 0
        const val TYPE_FENCE = 1
        const val TYPE_CHECKLIST = 2

        // DiffUtil callback used to compute changes between list updates
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HomeMaintenancePlannerChecklistModel>() {
            override fun areItemsTheSame(
                oldItem: HomeMaintenancePlannerChecklistModel,
                newItem: HomeMaintenancePlannerChecklistModel
            ): Boolean {
                // Only checklist pairs are matched by id. Any other pair, even a header against a
                // checklist, counts as the same item, so the change shows up as a content change
                // decided by equals below.
                return if (oldItem is HomeMaintenancePlannerChecklistModel.Checklist && newItem is HomeMaintenancePlannerChecklistModel.Checklist) {
                    // comparing with Id only so no deep comparison needed here.
                    oldItem.id == newItem.id
                } else true
            }

            override fun areContentsTheSame(
                oldItem: HomeMaintenancePlannerChecklistModel,
                newItem: HomeMaintenancePlannerChecklistModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class ViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = when (viewType) {
            TYPE_HEADER -> R.layout.item_hmp_list_header
            TYPE_FENCE -> R.layout.item_hmp_list_fence
            TYPE_CHECKLIST -> R.layout.item_hmp_list_checklist
            else -> throw IllegalArgumentException("HomeMaintenancePlannerListViewHolder invalid viewType")
        }
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layout,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each of the three layouts needs a binding variable named item, or setVariable finds
        // nothing to set and the row stays unbound.
        holder.binding.setVariable(BR.item, getItem(position))
        // Binding right away keeps a recycled row from briefly showing the previous item's data.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        val checklist = getItem(position)
        return when (checklist) {
            is HomeMaintenancePlannerChecklistModel.Header -> TYPE_HEADER
            is HomeMaintenancePlannerChecklistModel.Fence -> TYPE_FENCE
            else -> TYPE_CHECKLIST
        }
    }
}
