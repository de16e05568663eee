/*
 * Filters the incoming bookings against the view model's preferences DataStore, reading a fresh
 * snapshot with first() for each booking, so a key written after one emission can block later
 * bookings with that key.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import androidx.datastore.preferences.core.longPreferencesKey
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class PreferencesFilterFlow(
  private val source: Flow<HandyBookingDetailsDTO>,
  private val viewModel: BookNowProjectDetailsViewModel
) : Flow<HandyBookingDetailsDTO> {
  override suspend fun collect(collector: FlowCollector<HandyBookingDetailsDTO>) {
    source.collect { value ->
      // Only pass on bookings that have no value stored under their schedule request key
      val preference = viewModel.preferencesDataStore.data.first()[longPreferencesKey(value.scheduleRequestKey())]
      // Any stored Long, including 0, counts as present and drops the booking.
      if (preference == null) {
        collector.emit(value)
      }
    }
  }
}
