package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that interprets [Preferences] emitted by the Web Wrap URL Overrides
 * DataStore and exposes just the Pro Selection URL Suffix entry managed inside the test settings
 * screen.
 */
internal class ProSelectionUrlSuffixFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Repeated values are not filtered out, so collectors may see the same suffix several
        // times in a row.
        upstream.collect(ProSelectionUrlSuffixCollector(collector))
    }
}
