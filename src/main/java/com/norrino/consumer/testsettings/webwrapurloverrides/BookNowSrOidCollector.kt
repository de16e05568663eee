/*
 * Reacts to each new book-now id. It builds the pricing URL from that id and the view model's
 * current suffix, sends the URL as an event, and then saves the id to the datastore.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import com.norrino.consumer.utility.emit
import kotlinx.coroutines.flow.FlowCollector

class BookNowSrOidCollector(val viewModel: WebWrapUrlOverridesViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // A null or blank suffix gives an empty URL whatever the id is. For example, suffix ""
        // with id "42" gives "".
        val newUrl = if (viewModel.bookNowWebWrapUrlSuffix.value.isNullOrBlank()) "" else "site-${viewModel.bookNowWebWrapUrlSuffix.value}.dev.service.example/fpp/$value/pricing"
        viewModel._events.emit(WebWrapUrlOverridesViewModel.WebWrapUrlOverridesEvent.UpdateBookNowWebWrapUrlString(newUrl))
        viewModel.datastore.edit {
            it[stringPreferencesKey("bookNowSrId")] = value
        }
    }
}
