/*
 * Exposes the stored SR path suffix as a Flow<String> by passing each Preferences snapshot through
 * SrPathSuffixMapCollector. Each collect call starts a new upstream collection.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SrPathSuffixFlow(private val upstream: Flow<Preferences>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SrPathSuffixMapCollector(collector))
    }
}
