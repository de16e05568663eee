/*
 * A Flow of EligibilityResponse that collects an untyped source through EligibilityMapCollector,
 * which unwraps every StatusResource the source emits.
 */
package com.norrino.consumer.mypros.ui

import com.norrino.consumer.myprojects.repository.EligibilityResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class EligibilityMapFlow(
    private val source: Flow<Any?>,
) : Flow<EligibilityResponse> {
    override suspend fun collect(collector: FlowCollector<EligibilityResponse>) {
        source.collect(EligibilityMapCollector(collector))
    }
}
