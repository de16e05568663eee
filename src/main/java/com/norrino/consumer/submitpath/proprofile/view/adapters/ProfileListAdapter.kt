/*
 * Shows fact strings as bulleted rows, limited to maxItemsToShowWithButton rows until
 * loadMoreFacts is called, after which every item is shown. getItemCount sets how many rows are
 * visible, and onBindViewHolder fills each row through FactHolder.
 */
package com.norrino.consumer.submitpath.proprofile.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R

class ProfileListAdapter (private val items: List<String>, private val maxItemsToShowWithButton: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var showAll = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.mini_profile_fact_cell, parent, false)
        return FactHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val factHolder = holder as FactHolder
        val item = items[position]
        // An empty string clears the text, so a recycled row shows no earlier fact.
        if(item.isNotEmpty()) factHolder.bindFactCell(holder,item)
        else factHolder.itemView.findViewById<TextView>(R.id.fact).text = ""
    }

    inner class FactHolder (itemView: View): RecyclerView.ViewHolder(itemView) {
        private val fact: TextView = itemView.findViewById(R.id.fact)

        /**
         * Puts a bullet character and a space in front of the fact text.
         */
        fun bindFactCell (holder: RecyclerView.ViewHolder, fact: String) {
            (holder as FactHolder).fact.text = "\u2022 $fact"
        }
    }

    /**
     * Called when the caller's show-more control is used. A full refresh is needed because the
     * number of rows grows.
     */
    fun loadMoreFacts () {
        showAll = true
        notifyDataSetChanged()
    }

    /**
     * For 5 items with a limit of 3, this returns 3, then 5 after loadMoreFacts. A list no longer
     * than the limit is always shown in full.
     */
    override fun getItemCount(): Int {
        return if (items.size < maxItemsToShowWithButton) {
            items.size
        } else if(showAll) {
            items.size
        } else maxItemsToShowWithButton
    }

}
