/*
 * Wraps a downstream Unit collector so that each incoming value first deletes this booking's
 * schedule request entry from the view model's DataStore and only then emits Unit downstream.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

import kotlinx.coroutines.flow.FlowCollector

class OnSubmitClickedMappedCollector<T>(
    private val collector: FlowCollector<Unit>,
    private val viewModel: RequestATimeViewModel,
    private val handy: HandyBookingDetailsViewObject,
) : FlowCollector<T> {
    
    /**
     * The value must be Unit, because the cast throws ClassCastException for anything else.
     */
    override suspend fun emit(
        value: T,
    ) {
        (value as Unit)
        // Clears the stored schedule request for this booking before passing the value on.
        viewModel.datastore.edit {
            it.remove(
                longPreferencesKey(
                    name = handy.handyBookingDetails.scheduleRequestKey(),
                ),
            )
        }
        // This runs only after edit returns, so if the DataStore write throws, downstream never
        // receives the value.
        collector.emit(Unit)
    }
}
