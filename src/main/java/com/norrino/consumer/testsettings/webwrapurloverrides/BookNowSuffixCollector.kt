/*
 * Works like BookNowSrOidCollector but is driven by the suffix. Each new suffix rebuilds the
 * pricing URL with the view model's current id, emits the URL, and then saves the suffix.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import com.norrino.consumer.utility.emit
import kotlinx.coroutines.flow.FlowCollector

class BookNowSuffixCollector(val viewModel: WebWrapUrlOverridesViewModel): FlowCollector<String> {
    override suspend fun emit(value: String) {
        val newUrl = if (value.isNotBlank()) "site-$value.dev.service.example/fpp/${viewModel.bookNowSrOid.value}/pricing" else ""
        viewModel._events.emit(WebWrapUrlOverridesViewModel.WebWrapUrlOverridesEvent.UpdateBookNowWebWrapUrlString(newUrl))
        // BookNowSuffixMapCollector reads this same key, so the saved suffix flows back out
        // through BookNowSuffixFlow.
        viewModel.datastore.edit { settings ->
            settings[stringPreferencesKey("bookNowWebWrapUrlSuffix")] = value
        }
    }
}
