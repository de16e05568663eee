/*
 * Shows a list of pro cards in a RecyclerView. The caller pushes a new list through updateItems.
 * Each row inflates a ProCellBinding and gets a ProCardViewHolder that shares the one event
 * handler, and binding hands the item at that position to its holder.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.databinding.ProCellBinding
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchProjectPro
import com.norrino.consumer.submitpath.matchedresults.common.ProCardEventHandler
import com.norrino.consumer.submitpath.matchedresults.common.ProCardViewHolder
import com.norrino.consumer.submitpath.matchedresults.common.ProCardViewObject

class ProjectDetailsProAdapter(
    private val eventHandler: ProCardEventHandler<CombinedMatchProjectPro>
) : RecyclerView.Adapter<ProCardViewHolder<CombinedMatchProjectPro>>() {

    private var pros: List<ProCardViewObject<CombinedMatchProjectPro>> = emptyList()

    fun updateItems(pros: List<ProCardViewObject<CombinedMatchProjectPro>>) {
        // Stores the given list reference as is and redraws every row, with no diffing, so
        // unchanged rows are rebound too.
        this.pros = pros
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProCardViewHolder<CombinedMatchProjectPro> {
        val binding = ProCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProCardViewHolder(binding, eventHandler)
    }

    override fun onBindViewHolder(holder: ProCardViewHolder<CombinedMatchProjectPro>, position: Int) {
        // Both this and getItemCount read the same field, so position always falls inside the
        // list.
        holder.bind(pros[position])
    }

    override fun getItemCount(): Int = pros.size
}
