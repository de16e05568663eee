/*
 * Declares what the trending views need from their delegate: a section state to observe, a
 * task-tap callback and a zip-tap callback whose flag defaults to false.
 */
package com.norrino.consumer.home.trendingprojects

import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask
import com.norrino.consumer.utility.StatusResource
import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for TrendingProjectsViewModelDelegate
 */
interface TrendingProjectsViewModelDelegateInterface {
    val trendingProjectsUiState: StateFlow<StatusResource<AdapterItem.Trending>>
    fun onTrendingProjectClicked(task: FixedPriceTask, position: Int)
    fun onEnterZipClicked(forCostGuide: Boolean = false)
}
