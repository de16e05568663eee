package com.norrino.consumer.home.trendingprojects

import androidx.recyclerview.widget.DiffUtil
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask

/**
 * Tasks are the same row when their oids match; a matched row is rebound when any field differs.
 */
class TrendingDiffCallBack : DiffUtil.ItemCallback<FixedPriceTask>() {
    override fun areItemsTheSame(oldItem: FixedPriceTask, newItem: FixedPriceTask): Boolean =
        oldItem.oid == newItem.oid

    override fun areContentsTheSame(oldItem: FixedPriceTask, newItem: FixedPriceTask): Boolean =
        oldItem == newItem
}
