/*
 * Shows confirmation detail rows in a RecyclerView: each ConfirmationAdapterViewObject submitted
 * through the ListAdapter is bound into a row inflated from the details item layout, with
 * DiffCallback deciding how list updates are applied.
 */
package com.norrino.consumer.fixedpricepath.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.databinding.ConfirmationRedesignDetailsItemBinding
import com.norrino.consumer.fixedpricepath.model.ConfirmationAdapterViewObject

class BookingConfirmationRedesignProjectCardAdapter() :
    ListAdapter<ConfirmationAdapterViewObject, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ConfirmationRedesignDetailsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BookingConfirmationRedesignProjectCardViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Holders of any other type are left unbound, though onCreateViewHolder only ever creates
        // this one type.
        if (holder is BookingConfirmationRedesignProjectCardViewHolder) {
            holder.bind(getItem(position))
        }
    }

    /**
     * Every old and new pair is treated as the same item with changed contents, so each matched
     * row is rebound whenever a new list is submitted.
     */
    object DiffCallback : DiffUtil.ItemCallback<ConfirmationAdapterViewObject>() {

        override fun areItemsTheSame(
            oldItem: ConfirmationAdapterViewObject,
            newItem: ConfirmationAdapterViewObject
        ): Boolean {
            return true
        }

        override fun areContentsTheSame(
            oldItem: ConfirmationAdapterViewObject,
            newItem: ConfirmationAdapterViewObject
        ): Boolean {
            return false
        }
    }
}
