package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that emits whether the SR path override is enabled.
 */
internal class SrPathOverrideEnabledFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits once per upstream preferences snapshot, even when only unrelated keys changed,
        // with no deduplication.
        upstream.collect(SrPathOverrideEnabledCollector(collector))
    }
}
