package com.norrino.consumer.submitpath.home2020

import android.view.View
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask

private class TrendingProjectClickListener(
    private val project: FixedPriceTask,
    private val index: Int,
    private val holder: HomeAdapter2020.Companion.TrendingViewHolder
) : View.OnClickListener {
    /**
     * Forwards a trending-project tap with its position made one-based.
     */
    override fun onClick(v: View?) {
        // For example, the first card, at index 0, is reported as 1.
        holder.listener.onTrendingProjectClicked(project, index + 1)
    }
}
