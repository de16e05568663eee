/*
 * Tracks what the user does with the reschedule confirmation. A page-view event goes to the
 * tracker when the sheet appears, and a dismissal stores the current time in preferences under a
 * key derived from the booking.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RescheduleConfirmedViewModel @Inject constructor(
    val datastore: DataStore<Preferences>,
    val eventLogger: RescheduleTracker
) : ViewModel() {


    fun onDismiss(handy: HandyBookingDetailsViewObject) {
        // The flow only wraps the suspending DataStore write so launchIn can run it in
        // viewModelScope, and the emitted 1 is ignored.
        flow {
            datastore.edit {
                it[longPreferencesKey(handy.handyBookingDetails.scheduleRequestKey())] =
                    System.currentTimeMillis()
            }
            emit(1)
        }.onEach { }.launchIn(viewModelScope)
    }

    fun onViewCreated(handy: HandyBookingDetailsViewObject) {
        eventLogger.onConfirmedPageView(handy)
    }

}
