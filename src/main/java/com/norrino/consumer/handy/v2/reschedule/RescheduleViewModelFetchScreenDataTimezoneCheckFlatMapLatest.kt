/*
 * Runs checkForTimezoneMismatch on the incoming booking details, then re-emits the same object
 * unchanged as a single value.
 */
package com.norrino.consumer.handy.v2.reschedule

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

suspend fun RescheduleViewModel.fetchScreenDataTimezoneCheckFlatMapLatest(
  collector: FlowCollector<in Any?>,
  it: Any?
) {
  val `data`: HandyBookingDetailsViewObject = it as HandyBookingDetailsViewObject
  // Because the check runs first, nothing is emitted if it throws.
  checkForTimezoneMismatch(`data`)
  collector.emitAll(flowOf(`data`))
}
