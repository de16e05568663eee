package com.norrino.consumer.handy.model

import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.FlowCollector

/** Emits a [Loading] into the dynamic booking flow result collector. */
internal suspend fun FlowCollector<StatusResource<Any>>.emitDynamicBookingFlowLoading() {
    // The type argument is Any to match the collector's StatusResource<Any> element type.
    emit(Loading<Any>())
}
