package com.norrino.consumer.projectdetails.ui.marketplace

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

// Custom Flow to collect and transform state changes into ViewModel state updates
internal class ViewModelStateFlow(
    private val flowArray: Array<Flow<Any?>>,
    private val viewModel: MarketplaceProjectDetailsViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // A fresh updater runs per combination. Each separate collection of this flow applies the
        // updates again.
        combineTransform<Any?, Unit>(*flowArray) { values ->
            ViewModelStateUpdater(viewModel).invoke(this, values)
        }.collect(collector)
    }
}
