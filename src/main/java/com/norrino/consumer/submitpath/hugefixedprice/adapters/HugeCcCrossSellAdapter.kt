/*
 * Shows a list of ProViewObject rows in the pro_cell layout through ProViewHolder. Each row
 * forwards taps to the owning fragment, passing the row's pro. A tap on the whole cell goes to
 * onCellClicked, and a tap on the quote button goes to onQuoteRequested.
 */
package com.norrino.consumer.submitpath.hugefixedprice.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.HugeCcCrossSellFragment
import com.norrino.consumer.submitpath.matchedresults.custom.ProViewHolder
import com.norrino.consumer.submitpath.matchedresults.view.ProViewObject

class HugeCcCrossSellAdapter(private val ccPros: List<ProViewObject>,
                             private val fragment: HugeCcCrossSellFragment) : RecyclerView.Adapter<ProViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pro_cell, parent, false)
        return ProViewHolder(view)
    }

    override fun getItemCount(): Int = ccPros.size

    override fun onBindViewHolder(viewHolder: ProViewHolder, position: Int) {
        val proView = ccPros[position]
        viewHolder.setPro(proView)
        // Both listeners are reassigned on every bind, so a recycled holder always reports the pro
        // at its current position.
        viewHolder.proLayout.setOnClickListener { fragment.onCellClicked(proView.pro) }

        viewHolder.requestQuoteButton.setOnClickListener { fragment.onQuoteRequested(proView.pro) }
    }
}
