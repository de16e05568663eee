/*
 * Exposes an untyped upstream of Retrofit responses as a Flow of Unit, checking each response
 * through SubmitClickedCollector when collected.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitClickedFlow(
    private val upstream: Flow<*>,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            SubmitClickedCollector<Any?>(collector)
        )
    }
}
