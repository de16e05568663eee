/*
 * Shows TinderListPro cards in a RecyclerView, each inflated from the redesigned pro cell layout
 * and bound by ProCardV2ViewHolder with the shared event handler. setPros hands a new list to
 * ListAdapter, which diffs it against the current list off the main thread. It then dispatches
 * only the changed rows, using TinderListV2DiffCallback to match rows by spId and compare them by
 * equality.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.norrino.consumer.databinding.ProCellRedesignBinding
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.CombinedMatchResultsAdapter
import com.norrino.consumer.submitpath.matchedresults.common.ProCardEventHandler
import com.norrino.consumer.submitpath.matchedresults.common.ProCardV2ViewHolder
import com.norrino.consumer.submitpath.matchedresults.common.ProCardViewObject

class TinderListV2Adapter(
    private val eventHandler: ProCardEventHandler<TinderListPro>
) : ListAdapter<ProCardViewObject<TinderListPro>, ProCardV2ViewHolder<TinderListPro>>(
    TinderListV2DiffCallback()
) {

    fun setPros(pros: List<ProCardViewObject<TinderListPro>>) {
        submitList(pros)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProCardV2ViewHolder<TinderListPro> {
        val binding = ProCellRedesignBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ProCardV2ViewHolder(binding, eventHandler)
    }

    override fun onBindViewHolder(holder: ProCardV2ViewHolder<TinderListPro>, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Every position reports one view type, taken from CombinedMatchResultsAdapter, so all holders
     * can be recycled for any row.
     */
    override fun getItemViewType(position: Int): Int {
        return CombinedMatchResultsAdapter.CombinedMatchResultsViewType.PRO_REDESIGNED_VIEW.ordinal
    }

    class TinderListV2DiffCallback : DiffUtil.ItemCallback<ProCardViewObject<TinderListPro>>() {
        override fun areItemsTheSame(
            oldItem: ProCardViewObject<TinderListPro>,
            newItem: ProCardViewObject<TinderListPro>
        ): Boolean {
            // Matching on spId lets an edited pro update in place instead of being removed and
            // reinserted.
            return oldItem.pro.spId == newItem.pro.spId
        }

        override fun areContentsTheSame(
            oldItem: ProCardViewObject<TinderListPro>,
            newItem: ProCardViewObject<TinderListPro>
        ): Boolean {
            // Uses ProCardViewObject equality, and a row is rebound only when this returns false.
            return oldItem == newItem
        }
    }
}
