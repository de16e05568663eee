/*
 * Maps each Preferences snapshot to the book-now suffix and sends "" when the key is absent, so
 * downstream never receives null. The key must match the one BookNowSuffixCollector writes.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BookNowSuffixMapCollector(private val downstream: FlowCollector<String>): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[stringPreferencesKey("bookNowWebWrapUrlSuffix")] ?: "")
    }

}
