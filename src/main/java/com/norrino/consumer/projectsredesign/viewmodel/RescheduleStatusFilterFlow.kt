/*
 * Forwards bookings by their reschedule request status and drops any other status silently,
 * including a missing request or a null status.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.projectsredesign.model.RescheduleStatus.ACCEPTED
import com.norrino.consumer.projectsredesign.model.RescheduleStatus.CONTACTED_CONSUMER
import com.norrino.consumer.projectsredesign.model.RescheduleStatus.PROPOSED_BY_CONSUMER_APP
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RescheduleStatusFilterFlow(private val source: Flow<HandyBookingDetailsDTO>) : Flow<HandyBookingDetailsDTO> {
  override suspend fun collect(collector: FlowCollector<HandyBookingDetailsDTO>) {
    source.collect { value ->
      when (value.rescheduleRequest?.status) {
        // CONTACTED_CONSUMER passes whatever the appointment data.
        CONTACTED_CONSUMER -> collector.emit(value)
        // These statuses also need an external id. Example: ACCEPTED with firstAppointment null,
        // or with a null externalId, is dropped; with externalId set it is emitted.
        ACCEPTED, PROPOSED_BY_CONSUMER_APP -> {
          if (value.firstAppointment?.externalId != null) {
            collector.emit(value)
          }
        }
        else -> {
         // Nothing to do
        }
      }
    }
  }
}
