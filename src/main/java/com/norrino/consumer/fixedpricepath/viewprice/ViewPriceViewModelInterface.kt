/*
 * Events enter through onEvent, and UI events leave on the uiEvents SharedFlow.
 */
package com.norrino.consumer.fixedpricepath.viewprice

import kotlinx.coroutines.flow.SharedFlow

interface ViewPriceViewModelInterface {
    fun onViewCreated()
    fun onEvent(event: ViewPriceEvents)
    fun isViewPricePressed(): Boolean
    val uiEvents : SharedFlow<ViewPriceUiEvents>
}
