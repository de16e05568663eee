package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that emits whether the project URL override is enabled.
 */
internal class ProjectUrlOverrideEnabledFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Mapping runs in the collecting coroutine, so a slow downstream emit also holds back the
        // upstream read.
        upstream.collect(ProjectUrlOverrideEnabledCollector(collector))
    }
}
