/*
 * For each upstream Unit, removes the long preference stored under the booking's
 * scheduleRequestKey from the view model's DataStore, then emits the resulting Preferences
 * snapshot downstream.
 */
package com.norrino.consumer.handy.v2.reschedule

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitClearScheduleRequestMapFlow(
    val upstream: Flow<Unit>,
    val viewModel: RescheduleViewModel
) : Flow<Preferences> {
    override suspend fun collect(collector: FlowCollector<Preferences>) {
        upstream.collect {
            // edit suspends until the write is persisted, so downstream only sees the snapshot
            // after removal.
            viewModel.datastore.edit {
                it.remove(longPreferencesKey(viewModel.handy.handyBookingDetails.scheduleRequestKey()))
            }.let { collector.emit(it) }
        }
    }
}
