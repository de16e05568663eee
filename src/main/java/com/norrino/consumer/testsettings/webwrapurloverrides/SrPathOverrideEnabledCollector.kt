/*
 * Turns each Preferences snapshot from SrPathOverrideEnabledFlow into one Boolean for the wrapped
 * downstream collector.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import kotlinx.coroutines.flow.FlowCollector

internal class SrPathOverrideEnabledCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // An unset key counts as disabled, so downstream always gets a non-null value.
        val value = preferences[booleanPreferencesKey("srPathWebWrapUrlOverrideEnabled")] ?: false
        downstream.emit(value)
    }
}
