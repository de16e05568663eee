/*
 * Writes each Boolean emitted into this collector to the view model's preferences datastore under
 * the reviews web-wrap override key, replacing any earlier value.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.FlowCollector

class ReviewsWebWrapUrlOverrideCollector(private val viewModel: WebWrapUrlOverridesViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.datastore.edit {
            it[booleanPreferencesKey("reviewsWebWrapUrlOverrideEnabled")] = value
        }
    }
}
