/*
 * Maps each collected reviews suffix to a review host, emits it as an event on the view model, and
 * afterwards stores the raw suffix, blank or not, in the preferences datastore.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.norrino.consumer.utility.emit

import kotlinx.coroutines.flow.FlowCollector

@Suppress("DocumentExceptions")
class ReviewsWebWrapUrlSuffixCollector(private val model: WebWrapUrlOverridesViewModel): FlowCollector<String> {
        override suspend fun emit(value: String) {
            // For "abc" the event carries rating-review-next-app-abc.dev.wrap.example, and blank
            // input sends an empty string.
            model._events.emit(
                WebWrapUrlOverridesViewModel.WebWrapUrlOverridesEvent.UpdateReviewsWebWrapUrlString(
                    if(value.isNotBlank()) "rating-review-next-app-" + value + ".dev.wrap.example" else ""
                )
            )
            model.datastore.edit { it[stringPreferencesKey("reviewsWebWrapUrlSuffix")] = value }
        }
    }
