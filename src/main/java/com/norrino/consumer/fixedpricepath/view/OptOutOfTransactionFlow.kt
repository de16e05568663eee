/*
 * Wraps a StatusResource flow so that collecting it yields one Unit per status, handing the
 * per-item work to OptOutOfTransactionCollector.
 */
package com.norrino.consumer.fixedpricepath.view

import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private inline class OptOutOfTransactionFlow(private val upstream: Flow<StatusResource<*>>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) =
        upstream.collect(OptOutOfTransactionCollector(collector))
}
