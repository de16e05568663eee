/*
 * Adapts a collector so that each incoming value is cast to StatusResource and invoked, and the
 * result is cast to EligibilityResponse before it is forwarded. A value of any other type throws
 * ClassCastException.
 */
package com.norrino.consumer.mypros.ui

import com.norrino.consumer.myprojects.repository.EligibilityResponse
import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.FlowCollector

internal class EligibilityMapCollector(
    private val collector: FlowCollector<EligibilityResponse>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as StatusResource<*>).invoke() as EligibilityResponse)
    }
}
