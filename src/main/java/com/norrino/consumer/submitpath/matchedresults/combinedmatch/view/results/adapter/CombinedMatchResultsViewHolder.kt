/*
 * Base for holders whose binding root becomes itemView; subclasses must fill the views from an
 * item and the event handler on each bind.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class CombinedMatchResultsViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(
        pro: CombinedMatchAdapterPro,
        eventHandler: CombinedMatchResultsAdapterEventHandler
    )
}
