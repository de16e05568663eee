package com.norrino.consumer.home.browseByCategory

import androidx.recyclerview.widget.DiffUtil
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory

/**
 * Categories are the same row when their oids match; a matched row is rebound when any field
 * differs.
 */
class CategoryDiffCallBack : DiffUtil.ItemCallback<FixedPriceCategory>() {
    override fun areItemsTheSame(oldItem: FixedPriceCategory, newItem: FixedPriceCategory): Boolean =
        oldItem.oid == newItem.oid

    override fun areContentsTheSame(oldItem: FixedPriceCategory, newItem: FixedPriceCategory): Boolean =
        oldItem == newItem
}
