/*
 * Defines what the price details sheet calls: a signal that its view was created, dispatch of
 * events, and a StateFlow holding the current pricing data.
 */
package com.norrino.consumer.fixedpricepath.pricedetails

import com.norrino.consumer.fixedpricepath.pricedetails.model.PriceDetailsBottomSheetEvent
import com.norrino.consumer.fixedpricepath.pricedetails.model.PricingDetailsDataModel
import kotlinx.coroutines.flow.StateFlow

interface PriceDetailsBottomSheetInterface {
    fun onViewCreated()
    fun onEvent(event: PriceDetailsBottomSheetEvent)
    val uiState : StateFlow<PricingDetailsDataModel>

}
