package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

import kotlinx.coroutines.flow.FlowCollector

/**
 * Thin [FlowCollector] adapter used by [BookNowSrIdFlow] to map preferences to the key value.
 */
internal class BookNowSrIdCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // A missing key yields an empty string, so "never set" and "set to empty" look the same
        // downstream.
        val value = preferences[stringPreferencesKey("bookNowSrId")].orEmpty()
        downstream.emit(value)
    }
}
