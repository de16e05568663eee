/*
 * Exposes the stored book-now suffix as a Flow<String> by passing each upstream Preferences
 * snapshot through BookNowSuffixMapCollector. Each collect call starts a new upstream collection.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookNowSuffixFlow(private val upstream: Flow<Preferences>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(BookNowSuffixMapCollector(collector))
    }
}
