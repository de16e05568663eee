/*
 * Maps each Preferences snapshot to the stored SR path suffix and defaults to "" when it is unset.
 * The key must match the one SrPathSuffixCollector writes.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class SrPathSuffixMapCollector(private val downstream: FlowCollector<String>): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[stringPreferencesKey("srPathWebWrapUrlSuffix")] ?: "")
    }
}
