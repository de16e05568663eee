package com.norrino.consumer.fixedpricepath.pricedetails.adapter

import androidx.recyclerview.widget.DiffUtil.ItemCallback
import com.norrino.consumer.fixedpricepath.pricedetails.model.PricingDetailsLineAdapterItem

/** A pricing line is the same row while it shows the same line item. */
object DiffUtil : ItemCallback<PricingDetailsLineAdapterItem>() {
    override fun areItemsTheSame(oldItem: PricingDetailsLineAdapterItem, newItem: PricingDetailsLineAdapterItem): Boolean =
        oldItem.lineItem == newItem.lineItem

    override fun areContentsTheSame(oldItem: PricingDetailsLineAdapterItem, newItem: PricingDetailsLineAdapterItem): Boolean =
        oldItem == newItem
}
