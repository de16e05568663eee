package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the inbox override flag, or false when unset.
class InboxWebWrapUrlOverrideEnabledMapCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key reads as null, so an unset flag and a stored false look the same.
        val enabled: Boolean? = value.get(booleanPreferencesKey("inboxWebWrapUrlOverrideEnabled"))
        // Emits for every snapshot, including repeats of the same flag.
        downstream.emit(enabled ?: false)
    }
}
