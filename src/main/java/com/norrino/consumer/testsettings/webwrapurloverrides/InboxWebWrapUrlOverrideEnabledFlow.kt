/*
 * Turns a preferences flow into a flow of the inbox override flag, emitting one Boolean per
 * preferences snapshot.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InboxWebWrapUrlOverrideEnabledFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A fresh mapping collector wraps each caller's collector, so every collection reads
        // upstream independently.
        upstream.collect(InboxWebWrapUrlOverrideEnabledMapCollector<Preferences>(collector))
    }
}
