/*
 * A Flow of Boolean that collects an untyped source through ProPreferencesMapCollector, which
 * casts every emitted value.
 */
package com.norrino.consumer.mypros.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ProPreferencesMapFlow(
    private val source: Flow<Any?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ProPreferencesMapCollector(collector))
    }
}
