package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that interprets [Preferences] emitted by the Web Wrap URL Overrides
 * DataStore and exposes just the Project URL Suffix entry managed inside the test settings
 * screen.
 */
internal class ProjectUrlSuffixFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Nothing is read until collect is called, and each call starts a new upstream collection.
        upstream.collect(ProjectUrlSuffixCollector(collector))
    }
}
