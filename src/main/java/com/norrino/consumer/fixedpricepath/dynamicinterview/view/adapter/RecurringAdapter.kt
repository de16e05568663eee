/*
 * Lists RecurringViewObject items as single-line rows, using the DiffUtil instance to decide which
 * rows change when a new list is submitted. Each row is created as a RecurringViewHolder, and all
 * state handling is left to its bind.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.databinding.RecurringSingleLineBinding
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.RecurringViewObject

class RecurringAdapter :
    ListAdapter<RecurringViewObject, RecyclerView.ViewHolder>(DiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RecurringSingleLineBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecurringViewHolder(binding)
    }

    /**
     * The as? cast skips a holder of any other type instead of throwing, leaving that row unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? RecurringViewHolder)?.bind(
            getItem(position),
        )
    }
}
