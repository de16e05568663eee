/*
 * Keeps the section's state in a StateFlow that starts as Loading and becomes Success once
 * afterInit reads the inspirations from GetInspiredSectionCallable. A tap is logged through
 * EventLogger first and then sent on as a HomeEvent through the delegate's sendEvent.
 */
package com.norrino.consumer.home.getinspired

import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.home.HomeEvent
import com.norrino.consumer.submitpath.home2020.GetInspiredSectionCallable
import com.norrino.consumer.submitpath.home2020.inspiration.InspirationItem2020
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.ViewModelDelegate
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The "Get inspired" home section: the fixed list of inspiration cards, and a tap on one opens its
 * inspiration screen.
 */
class GetInspiredViewModelDelegate @Inject constructor(
    private val eventLogger: EventLogger,
    private val conversionEventManager: ConversionEventManager,
    private val newProjectManager: NewProjectManager,
    private val consumerManager: ConsumerManager
) : ViewModelDelegate<HomeEvent>(), GetInspiredViewModelDelegateInterface {

    /**
     * Collectors see Loading until afterInit replaces it; no code here sets an error state.
     */
    override val getInspiredUiState = MutableStateFlow<StatusResource<AdapterItem.GetInspired>>(Loading())

    override fun afterInit() {
        // The list is read synchronously, so the state moves straight from Loading to Success in
        // this call.
        getInspiredUiState.value = Success(AdapterItem.GetInspired(GetInspiredSectionCallable.call().inspirations))
    }

    /** The cards are a fixed list, so a refresh loads the same list again. */
    fun refresh() {
        afterInit()
    }

    override fun onInspirationItemClicked(item: InspirationItem2020, order: Int) {
        // The position is logged as a string; order 2 is sent as "2", with the card title as the
        // headline.
        eventLogger.itemTappedEvent(
            order.toString(),
            "Home",
            mapOf("pageRegion" to "Get Inspired", "headline" to item.title)
        )
        // Sent after the log call, so the tap is recorded before navigation begins.
        sendEvent(HomeEvent.NavigateToInspirationScreen(item))
    }
}
