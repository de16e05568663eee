/*
 * Handles each collected pro selection suffix by emitting an event that holds a host plus a fixed
 * path built from it, then persisting the unformatted suffix in the preferences datastore after
 * the emit returns.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.norrino.consumer.utility.emit

import kotlinx.coroutines.flow.FlowCollector

@Suppress("DocumentExceptions")
class ProSelectionSuffixCollector(private val model: WebWrapUrlOverridesViewModel): FlowCollector<String> {
        override suspend fun emit(value: String) {
            // A whitespace-only suffix counts as blank and sends an empty string instead of a host
            // with a path.
            model._events.emit(
                WebWrapUrlOverridesViewModel.WebWrapUrlOverridesEvent.UpdateProSelectionWebWrapUrlString(
                    if(value.isNotBlank()) "next-sr-path-" + value + ".dev.wrap.example/pro-results/secret" else ""
                )
            )
            model.datastore.edit { it[stringPreferencesKey("proSelectionWebWrapUrlSuffix")] = value }
        }
    }
