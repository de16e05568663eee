/*
 * Maps each HandyRescheduleResponseDTO to one Unit emission, aborting collection with
 * RequestATimeError as soon as a response reports success as false.
 */
package com.norrino.consumer.handy.v2.reschedule

import com.norrino.consumer.handy.model.HandyRescheduleResponseDTO
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeError
import com.norrino.consumer.projectsredesign.reschedulewithpro.ShowError

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitRescheduleResponseMapFlow(val upstream: Flow<HandyRescheduleResponseDTO>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect {
            // A null server message becomes an empty string, and false is passed as ShowError's
            // second argument, unlike the one-argument form in onSubmitClickedError.
            if (!it.success) throw RequestATimeError(ShowError(it.message.orEmpty(), false))
            collector.emit(Unit)
        }
    }
}
