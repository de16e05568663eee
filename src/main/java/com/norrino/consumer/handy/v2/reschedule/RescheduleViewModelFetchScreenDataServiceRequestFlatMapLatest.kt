/*
 * Pairs the incoming value, which must be a Pair or the cast throws, with handy.serviceRequest and
 * emits that one pair to the collector.
 */
package com.norrino.consumer.handy.v2.reschedule

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

suspend fun RescheduleViewModel.fetchScreenDataServiceRequestFlatMapLatest(
  collector: FlowCollector<in Any?>,
  it: Any?
) {
  val handyPreRescheduleInfoDTO: Pair<*, *> = it as Pair<*, *>
  collector.emitAll(flowOf(Pair(handyPreRescheduleInfoDTO, handy.serviceRequest)))
}
