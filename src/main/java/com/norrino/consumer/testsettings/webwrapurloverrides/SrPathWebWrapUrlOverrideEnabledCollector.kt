/*
 * Writes each Boolean it receives into the view model's DataStore as the SR path override flag, so
 * collecting a flow into it persists every change.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.flow.FlowCollector

// Persists each emitted checkbox state as the SR path override flag.
internal class SrPathWebWrapUrlOverrideEnabledCollector(
    private val viewModel: WebWrapUrlOverridesViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Each emit suspends until the edit commits, so values are written one at a time in
        // arrival order.
        viewModel.datastore.edit { preferences ->
            preferences[booleanPreferencesKey("srPathWebWrapUrlOverrideEnabled")] = value
        }
    }
}
