/*
 * Exposes the visible component list as a Flow. Once every source flow has emitted, each new
 * emission hands the latest values to VisibleComponentsTransform, which emits the visible ones
 * downstream.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import com.norrino.consumer.projectdetails.ui.components.ProjectDetailsAdapterComponent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

// Custom Flow to collect and transform the state changes into visible components
internal class VisibleComponentsFlow(
    private val flowArray: Array<Flow<Any?>>
) : Flow<List<ProjectDetailsAdapterComponent>> {
    override suspend fun collect(collector: FlowCollector<List<ProjectDetailsAdapterComponent>>) {
        combineTransform<Any?, List<ProjectDetailsAdapterComponent>>(*flowArray) { os ->
            VisibleComponentsTransform().invoke(this, os)
        }.collect(collector)
    }
}
