/*
 * Saves every collected Boolean under the project wrap override-enabled preferences key and,
 * unlike the suffix collectors, emits no event.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.flow.FlowCollector

@Suppress("DocumentExceptions")
class ProjectWrapUrlOverrideEnabledCollector(private val model: WebWrapUrlOverridesViewModel): FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Each value overwrites the previous one stored for this key.
            model.datastore.edit { it[booleanPreferencesKey("projectWrapUrlOverrideEnabled")] = value }
        }
    }
