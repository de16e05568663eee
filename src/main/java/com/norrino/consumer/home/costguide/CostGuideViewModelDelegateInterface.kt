package com.norrino.consumer.home.costguide

import com.norrino.consumer.costguide.manager.CostGuideManagerObserver
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.utility.StatusResource
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for the home-screen cost guide card. Each load method registers the observer it is
 * given with the cost guide manager, so cleanUp should be called when the card goes away.
 * costGuideUiState moves through Loading, Success or Fail.
 */
interface CostGuideViewModelDelegateInterface {
    /**
     * State flow of the Cost Guide for Home Screen
     */
    val costGuideUiState: StateFlow<StatusResource<AdapterItem.CostGuide>>

    /**
     * Logs view local tab taps
     */
    fun onLocalTabClicked()

    /**
     * Navigate to Cost Guide Project Activity given a specific project Id
     * @param cgTaskId Project Id
     */
    fun onCostGuideCardClicked(cgTaskId: Long)

    /**
     * On click of `Search Costs`, navigate to Cost Guide Home Activity
     */
    fun onSearchProjectCostsClicked()

    /**
     * Sends the event for triggering the zip code activity
     */
    fun onEnterZipFromCostGuideClicked()

    /**
     * Registers the observer and loads the local task costs for the current category
     * @param costGuideManagerObserver Observer notified of the loaded costs
     */
    fun loadLocalCostData(costGuideManagerObserver: CostGuideManagerObserver)

    /**
     * Registers the observer and loads the national task costs and task details
     * for the current category
     * @param costGuideManagerObserver Observer notified of the loaded data
     */
    fun loadNationalCostData(costGuideManagerObserver: CostGuideManagerObserver)

    /**
     * Unregisters the cost guide observer, if one was registered
     */
    fun cleanUp()
}
