package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the stored inbox URL suffix, or "" when unset.
class InboxWebWrapUrlSuffixMapCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Keys compare by name, so building a new key for each snapshot still finds the stored
        // inbox suffix.
        val suffix: String? = value.get(stringPreferencesKey("inboxWebWrapUrlSuffix"))
        // Emits once per snapshot, even when the suffix is unchanged, because nothing here filters
        // duplicates.
        downstream.emit(suffix ?: "")
    }
}
