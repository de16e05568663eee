/*
 * Shows combined-match results in a RecyclerView using four card layouts. updateItems stores the
 * list. getItemViewType maps each sealed item subtype to an enum ordinal. onCreateViewHolder turns
 * that ordinal back into the enum and inflates the matching binding and holder. onBindViewHolder
 * casts the item to the subtype its holder expects, so the three methods must keep the same
 * subtype-to-layout pairing. The three pro-card holders get the event handler when created, and
 * the MHC holder gets it on each bind.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.databinding.MhcProCardBinding
import com.norrino.consumer.databinding.ProCellBinding
import com.norrino.consumer.databinding.ProCellFccLightBinding
import com.norrino.consumer.databinding.ProCellRedesignBinding
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchPro
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.CombinedMatchResultsAdapter.CombinedMatchResultsViewType.*
import com.norrino.consumer.submitpath.matchedresults.common.ProCardFccLightViewHolder
import com.norrino.consumer.submitpath.matchedresults.common.ProCardV2ViewHolder
import com.norrino.consumer.submitpath.matchedresults.common.ProCardViewHolder

class CombinedMatchResultsAdapter(
    val eventHandler: CombinedMatchResultsAdapterEventHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Ordinals of these constants are the view-type ints passed between getItemViewType and
     * onCreateViewHolder, so a constant's position only matters within one run.
     */
    enum class CombinedMatchResultsViewType {
        PRO_VIEW,
        PRO_REDESIGNED_VIEW,
        MHC_VIEW,
        FCC_LIGHT_VIEW,
    }

    var adapterDataList : List<CombinedMatchAdapterPro> = emptyList()

    /**
     * Swaps in the whole list and redraws every row, with no per-item change tracking.
     */
    fun updateItems(items: List<CombinedMatchAdapterPro>) {
        adapterDataList = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Indexing values() with an int outside 0..3 throws instead of reaching a branch.
        return when (CombinedMatchResultsViewType.values()[viewType]) {
            PRO_REDESIGNED_VIEW -> {
                val binding = ProCellRedesignBinding.inflate(inflater, parent, false)
                ProCardV2ViewHolder(binding, eventHandler)
            }
            PRO_VIEW -> {
                val binding = ProCellBinding.inflate(inflater, parent, false)
                ProCardViewHolder(binding, eventHandler)
            }
            MHC_VIEW -> {
                val binding = MhcProCardBinding.inflate(inflater, parent, false)
                MHCViewHolder(binding)
            }
            FCC_LIGHT_VIEW -> {
                val binding = ProCellFccLightBinding.inflate(inflater, parent, false)
                ProCardFccLightViewHolder(binding, eventHandler)
        }
        else -> {
                TODO("Need to add view holder for $viewType")
            }
        }
    }

    /**
     * The cast on each branch holds only while getItemViewType gave this position the holder's
     * matching type. For example, a SimpleProViewObject maps to PRO_VIEW, which inflates a
     * ProCardViewHolder, which unwraps proCardVo.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pro = adapterDataList[position]
        when {
            holder is ProCardV2ViewHolder<*> -> (holder as ProCardV2ViewHolder<CombinedMatchPro>).bind((pro as RedesignedProViewObject).proCard)
            holder is ProCardViewHolder<*> -> (holder as ProCardViewHolder<CombinedMatchPro>).bind((pro as SimpleProViewObject).proCardVo)
            // Unlike the other holders, the MHC holder takes the handler here and not in its
            // constructor.
            holder is MHCViewHolder -> holder.bind(pro as MHCViewObject, eventHandler)
            holder is ProCardFccLightViewHolder<*> -> (holder as ProCardFccLightViewHolder<CombinedMatchPro>).bind((pro as FccLightProViewObject).proCard)
        }
    }

    override fun getItemCount(): Int { return adapterDataList.size }

    /**
     * Because the base class is sealed, this when needs no else branch, and a new subtype fails to
     * compile until it is mapped.
     */
    override fun getItemViewType(position: Int): Int {
        return when (adapterDataList[position]) {
            is RedesignedProViewObject -> PRO_REDESIGNED_VIEW.ordinal
            is SimpleProViewObject -> PRO_VIEW.ordinal
            is MHCViewObject -> MHC_VIEW.ordinal
            is FccLightProViewObject -> FCC_LIGHT_VIEW.ordinal
        }
    }
}
