/*
 * Shows pro cards in a RecyclerView: each row inflates pro_cell into a ProCardViewHolder that
 * forwards card actions to the given event handler.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.ProCellBinding
import com.norrino.consumer.submitpath.matchedresults.common.ProCardEventHandler
import com.norrino.consumer.submitpath.matchedresults.common.ProCardViewHolder
import com.norrino.consumer.submitpath.matchedresults.common.ProCardViewObject

/**
 * An adapter for [TinderListActivity]. Pass the pros to display to [setPros].
 */
class TinderListAdapter(
        private val eventHandler: ProCardEventHandler<TinderListPro>
): RecyclerView.Adapter<ProCardViewHolder<TinderListPro>>() {
    private var pros: List<ProCardViewObject<TinderListPro>> = emptyList()

    /**
     * Replaces the whole list and redraws every row via notifyDataSetChanged; the activity calls
     * this on each viewProps emission.
     */
    fun setPros(pros: List<ProCardViewObject<TinderListPro>>) {
        this.pros = pros
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProCardViewHolder<TinderListPro> {
        val binding = ProCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProCardViewHolder(binding, eventHandler)
    }

    override fun onBindViewHolder(holder: ProCardViewHolder<TinderListPro>, position: Int) {
        // Position always falls within pros because getItemCount reports pros.size.
        holder.bind(pros[position])
    }

    override fun getItemCount(): Int = pros.size
}
