/*
 * Forwards a tap on a browse-by-category tile to the holder's listener, always passing the bound
 * category and false.
 */
package com.norrino.consumer.submitpath.home2020

import android.view.View
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory

internal class BrowseByCategoryClickListener(
    private val category: FixedPriceCategory,
    private val holder: HomeAdapter2020.Companion.BrowseByCategoryViewHolder,
    private val abTestResult: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener.onCategoryClicked(category, false)
    }
}
