package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

import kotlinx.coroutines.flow.FlowCollector

/**
 * Thin [FlowCollector] adapter used by [ProjectUrlSuffixFlow] to map preferences to the key value.
 */
internal class ProjectUrlSuffixCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // A missing entry becomes an empty string rather than null, so callers test for emptiness,
        // not null.
        val value = preferences[stringPreferencesKey("projectWrapUrlSuffix")].orEmpty()
        downstream.emit(value)
    }
}
