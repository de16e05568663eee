/*
 * Builds the SR path URL from each new suffix, emits it as an event, and then saves the suffix.
 * Unlike the book-now URL, it needs no second value.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import com.norrino.consumer.utility.emit
import kotlinx.coroutines.flow.FlowCollector

class SrPathSuffixCollector(val viewModel: WebWrapUrlOverridesViewModel): FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Blank input such as "  " clears the URL by emitting an empty string.
        val newUrl = if (value.isNotBlank()) "next-sr-path-$value.dev.service.example" else ""
        viewModel._events.emit(WebWrapUrlOverridesViewModel.WebWrapUrlOverridesEvent.UpdateSrPathWebWrapUrlString(newUrl))
        viewModel.datastore.edit { settings ->
            settings[stringPreferencesKey("srPathWebWrapUrlSuffix")] = value
        }
    }
}
