/*
 * Converts a throwable into a Fail status and emits it on a collector of consumer-exists
 * responses.
 */
package com.norrino.consumer.payapro.model

import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<StatusResource<ConsumerExistsResponseDTO>>.emitConsumerExistsError(e: Throwable) {
    emit(Fail(e))
}
