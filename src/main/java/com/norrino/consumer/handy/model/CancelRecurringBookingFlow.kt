/*
 * Exposes an untyped upstream flow as a flow of booleans, each reporting whether one
 * cancel-recurring-booking response succeeded.
 */
package com.norrino.consumer.handy.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CancelRecurringBookingFlow(private val upstream: Flow<Any>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(CancelRecurringBookingCollector(collector))
}
