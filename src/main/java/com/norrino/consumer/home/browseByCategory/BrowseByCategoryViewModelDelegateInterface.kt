/*
 * Defines what the category views and the section's view holder use: a state flow for the
 * section's content and two tap callbacks that the delegate handles.
 */
package com.norrino.consumer.home.browseByCategory

import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory
import com.norrino.consumer.utility.StatusResource
import kotlinx.coroutines.flow.StateFlow

interface BrowseByCategoryViewModelDelegateInterface {
    val browseByCategoryUiState: StateFlow<StatusResource<AdapterItem.BrowseByCategory>>

    /**
     * position is the tile's zero-based adapter position.
     */
    fun onCategoryClicked(category: FixedPriceCategory, showPopularProjects: Boolean, position: Int)
    fun viewAllCategoriesClicked()
}
