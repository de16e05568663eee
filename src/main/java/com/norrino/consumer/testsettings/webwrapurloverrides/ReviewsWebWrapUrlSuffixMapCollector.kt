package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the stored reviews URL suffix, or "" when unset.
class ReviewsWebWrapUrlSuffixMapCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Keys compare by name, so a new key per snapshot still reads the stored reviews suffix.
        val suffix: String? = value.get(stringPreferencesKey("reviewsWebWrapUrlSuffix"))
        // Emits once per snapshot, even when the suffix is unchanged, because duplicates pass
        // straight through.
        downstream.emit(suffix ?: "")
    }
}
