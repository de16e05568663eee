package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that interprets [androidx.datastore.preferences.core.Preferences] emitted by the
 * WebWrap overrides DataStore and exposes just the Book Now SR ID managed inside the test settings
 * screen.
 */
internal class BookNowSrIdFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call starts its own upstream collection with a fresh collector; nothing is
        // shared between subscribers.
        upstream.collect(BookNowSrIdCollector(collector))
    }
}
