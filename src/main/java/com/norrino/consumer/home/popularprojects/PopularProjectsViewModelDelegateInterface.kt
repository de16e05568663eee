/*
 * Read-only popular-projects card state plus two tap handlers that receive the tapped task and its
 * list position; the implementation above starts a new project on each tap.
 */
package com.norrino.consumer.home.popularprojects

import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask
import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.StateFlow

interface PopularProjectsViewModelDelegateInterface {

    val popularProjectsUiState: StateFlow<StatusResource<AdapterItem.PopularProjects>>

    fun onTaskClicked(task: FixedPriceTask, position: Int)
    fun onPopularCategoryClicked(task: FixedPriceTask, position: Int)

}
