/*
 * Turns a preferences flow into a flow of the inbox URL suffix, one string per snapshot.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InboxWebWrapUrlSuffixFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Mapping happens inline, so a slow downstream collector suspends the upstream preferences
        // flow.
        upstream.collect(InboxWebWrapUrlSuffixMapCollector<Preferences>(collector))
    }
}
