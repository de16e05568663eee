/*
 * Shows pricing-detail rows in a RecyclerView. ListAdapter compares submitted lists with the
 * DiffUtil object passed to its constructor. Each row is built by inflating
 * ItemPricingDetailLineBinding and wrapping it in PricingDetailsViewHolder, which fills it from
 * the item at that position.
 */
package com.norrino.consumer.fixedpricepath.pricedetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.norrino.consumer.databinding.ItemPricingDetailLineBinding
import com.norrino.consumer.fixedpricepath.pricedetails.model.PricingDetailsLineAdapterItem

class PricingDetailsRecyclerViewAdapter :
    ListAdapter<PricingDetailsLineAdapterItem, PricingDetailsViewHolder>(DiffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PricingDetailsViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return PricingDetailsViewHolder(
            ItemPricingDetailLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: PricingDetailsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

}
