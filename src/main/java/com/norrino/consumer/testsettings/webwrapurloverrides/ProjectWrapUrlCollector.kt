/*
 * Builds a full https site address from each collected project suffix, emits it as an event on the
 * view model, and then stores the suffix itself in the preferences datastore.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.norrino.consumer.utility.emit

import kotlinx.coroutines.flow.FlowCollector

@Suppress("DocumentExceptions")
class ProjectWrapUrlCollector(private val model: WebWrapUrlOverridesViewModel): FlowCollector<String> {
        override suspend fun emit(value: String) {
            model._events.emit(
                WebWrapUrlOverridesViewModel.WebWrapUrlOverridesEvent.UpdateProjectWrapUrlString(
                    if(value.isNotBlank()) "https://site-" + value + ".dev.wrap.example" else ""
                )
            )
            model.datastore.edit { it[stringPreferencesKey("projectWrapUrlSuffix")] = value }
        }
    }
