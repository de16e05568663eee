/*
 * Forwards each source value to a Boolean collector after a cast. Non-Boolean values throw
 * ClassCastException.
 */
package com.norrino.consumer.mypros.ui

import kotlinx.coroutines.flow.FlowCollector

internal class ProPreferencesMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as Boolean)
    }
}
