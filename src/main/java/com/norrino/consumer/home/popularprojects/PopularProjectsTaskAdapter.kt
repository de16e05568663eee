/*
 * Shows popular fixed-price tasks in a ListAdapter with a single row layout chosen for the whole
 * list. submitList(AdapterItem.PopularProjects) records the zip and picks membership or regular
 * holders from the item's flag, then hands the tasks to ListAdapter for diffing.
 * onCreateViewHolder builds holders from that stored choice, and onBindViewHolder passes each task
 * together with the zip. Rows are matched by oid, and their contents are compared with equals.
 */
package com.norrino.consumer.home.popularprojects

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask

class PopularProjectsTaskAdapter(private val viewModelDelegate: PopularProjectsViewModelDelegateInterface) :
    ListAdapter<FixedPriceTask, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Holds TYPE_REGULAR or TYPE_MEMBERSHIP and starts as regular until submitList sets it.
     */
    private var adapterType: Int = 0
    /**
     * Zip passed to every bindTo; it stays null until submitList runs.
     */
    private var zip: String? = null

    fun submitList(item: AdapterItem.PopularProjects) {
        this.zip = item.zip
        adapterType = if (item.isMembershipEnabled) {
            TYPE_MEMBERSHIP
        } else {
            TYPE_REGULAR
        }
        // Type and zip are stored before the list is submitted, so holders and binds after the
        // diff see the new values.
        super.submitList(item.tasks)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (adapterType) {
            TYPE_REGULAR -> {
                PopularProjectsProjectViewHolder(parent, viewModelDelegate)
            }
            TYPE_MEMBERSHIP -> {
                PopularProjectsAngiKeyProjectViewHolder(
                    parent,
                    viewModelDelegate
                )
            }
            else -> {
                // adapterType is only ever set to the two constants above, so this branch only
                // guards against other values.
                throw java.lang.IllegalArgumentException("PopularProjectsTaskAdapter invalid type")
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other class are left unbound.
        when (holder) {
            is PopularProjectsProjectViewHolder -> holder.bindTo(getItem(position), zip)
            is PopularProjectsAngiKeyProjectViewHolder -> holder.bindTo(
                getItem(position),
                zip
            )
        }
    }

    override fun getItemCount(): Int = currentList.size

    companion object {
        
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FixedPriceTask>() {
            // A matching oid marks the same task, so the row is updated in place rather than
            // removed and inserted.
            override fun areItemsTheSame(oldItem: FixedPriceTask, newItem: FixedPriceTask): Boolean =
                oldItem.oid == newItem.oid

            override fun areContentsTheSame(oldItem: FixedPriceTask, newItem: FixedPriceTask): Boolean =
                oldItem == newItem
        }
        private const val TYPE_REGULAR = 0
        private const val TYPE_MEMBERSHIP = 1
    }
}
