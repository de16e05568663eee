/*
 * Announces each collected inbox suffix as a full host in an event on the view model, then saves
 * the raw suffix to the preferences datastore once that emit returns.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.norrino.consumer.utility.emit

import kotlinx.coroutines.flow.FlowCollector

@Suppress("DocumentExceptions")
class InboxWebWrapUrlSuffixCollector(private val model: WebWrapUrlOverridesViewModel): FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Example: "abc" yields inbox-next-app-abc.dev.wrap.example, while a blank or
            // whitespace-only suffix yields an empty string.
            model._events.emit(
                WebWrapUrlOverridesViewModel.WebWrapUrlOverridesEvent.UpdateInboxWebWrapUrlString(
                    if(value.isNotBlank()) "inbox-next-app-" + value + ".dev.wrap.example" else ""
                )
            )
            model.datastore.edit { it[stringPreferencesKey("inboxWebWrapUrlSuffix")] = value }
        }
    }
