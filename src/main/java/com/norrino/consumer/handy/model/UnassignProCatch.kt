package com.norrino.consumer.handy.model

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits false when unassigning the pro fails.
 */
internal suspend fun unassignProCatch(
    collector: FlowCollector<Boolean>,
    e: Throwable
) {
    // The throwable is dropped, so collectors see false without the cause.
    collector.emit(false)
}
