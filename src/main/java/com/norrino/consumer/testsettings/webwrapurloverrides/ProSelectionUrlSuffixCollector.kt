package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

import kotlinx.coroutines.flow.FlowCollector

/**
 * Thin [FlowCollector] adapter used by [ProSelectionUrlSuffixFlow] to map preferences to the key value.
 */
internal class ProSelectionUrlSuffixCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // This key string must match the one used when writing; a mismatch silently yields an
        // empty suffix.
        val value = preferences[stringPreferencesKey("proSelectionWebWrapUrlSuffix")].orEmpty()
        downstream.emit(value)
    }
}
