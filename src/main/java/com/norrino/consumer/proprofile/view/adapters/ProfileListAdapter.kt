/*
 * Lists fact strings as bulleted rows, showing only the first maxItemsToShowWithButton entries
 * until loadMoreFacts expands it to the whole list.
 */
package com.norrino.consumer.proprofile.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R

class ProfileListAdapter(private val items: List<String>, private val maxItemsToShowWithButton: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var showAll = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.mini_profile_fact_cell, parent, false)
        return FactHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val factHolder = holder as FactHolder
        val fact = items[position]
        // Empty facts clear the text instead of leaving whatever a recycled holder last showed.
        if (fact.isNotEmpty()) {
            factHolder.bindFactCell(holder, fact)
        } else {
            factHolder.itemView.findViewById<TextView>(R.id.fact).text = ""
        }
    }

    fun loadMoreFacts() {
        showAll = true
        // A full refresh is used because the item count itself changes.
        notifyDataSetChanged()
    }

    /**
     * With 5 items and a limit of 3 this returns 3, then 5 after loadMoreFacts; with 2 items it
     * returns 2 whatever showAll is, and with exactly 3 it returns 3.
     */
    override fun getItemCount(): Int {
        var itemsToShow = maxItemsToShowWithButton
        if (items.size < maxItemsToShowWithButton) {
            itemsToShow = items.size
        } else if (showAll) {
            itemsToShow = items.size
        }

        return itemsToShow
    }

    inner class FactHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val fact: TextView = itemView.findViewById(R.id.fact)

        fun bindFactCell (holder: RecyclerView.ViewHolder, fact: String) {
            val factHolder = holder as FactHolder
            // The bullet prefix is added at bind time, so the items list keeps plain text.
            factHolder.fact.text = "\u2022 $fact"
        }
    }
}
