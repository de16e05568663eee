package com.norrino.consumer.handy.model

import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.FlowCollector

/** Emits a [Fail] into the dynamic booking flow result collector. */
internal suspend fun FlowCollector<StatusResource<Any>>.emitDynamicBookingFlowError(e: Throwable) {
    // The throwable goes into Fail unchanged, with no mapping or logging here.
    emit(Fail(e))
}
