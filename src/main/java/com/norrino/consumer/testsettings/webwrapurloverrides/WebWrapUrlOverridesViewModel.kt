/*
 * Backs a test-settings screen of URL suffix overrides. Eleven public LiveData fields hold
 * suffixes, enable flags and one id. They are seeded from a named preferences DataStore and turned
 * into one-shot update events. Nothing happens until initialize() runs: it starts one collector
 * per field, then loads the stored values once. Each collector waits until its field has been
 * still for 300 ms and has changed. It then posts an event naming which URL to rebuild, with the
 * current suffix as payload.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.utility.ConsumableEvent
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Gets its DataStore by injection under the qualifier name shown. The property is internal, so
 * same-module code can reach the store this class reads.
 */
class WebWrapUrlOverridesViewModel
@Inject
constructor(@Named("TestPreferences_Feature_Specific") internal val datastore: DataStore<Preferences>) :
    ViewModel() {

    // There are six event kinds, one per URL, each carrying a suffix string. No event types exist
    // for the enable flags or the book-now id; their changes reuse the matching suffix event.
    sealed class WebWrapUrlOverridesEvent {
        data class UpdateSrPathWebWrapUrlString(val urlString: String) : WebWrapUrlOverridesEvent()
        data class UpdateProSelectionWebWrapUrlString(val urlString: String) : WebWrapUrlOverridesEvent()
        data class UpdateProjectWrapUrlString(val urlString: String) : WebWrapUrlOverridesEvent()
        data class UpdateInboxWebWrapUrlString(val urlString: String) : WebWrapUrlOverridesEvent()
        data class UpdateReviewsWebWrapUrlString(val urlString: String) : WebWrapUrlOverridesEvent()
        data class UpdateBookNowWebWrapUrlString(val urlString: String) : WebWrapUrlOverridesEvent()
    }

    // Only the collectors in initialize write this, on viewModelScope's main thread, and events
    // exposes it read-only. LiveData keeps just its latest value, so an observer that is inactive
    // while two events are posted sees only the last one.
    internal val _events = MutableLiveData<ConsumableEvent<WebWrapUrlOverridesEvent>>()
    val events: LiveData<ConsumableEvent<WebWrapUrlOverridesEvent>> = _events

    // Every field starts as empty or false, so asFlow has a value to emit before stored values
    // arrive. The fields are public and mutable, and any write reaches its collector once
    // initialize has run.
    val srPathWebWrapUrlSuffix: MutableLiveData<String> = MutableLiveData<String>("")
    val srPathWebWrapUrlOverrideEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val proSelectionWebWrapUrlSuffix: MutableLiveData<String> = MutableLiveData<String>("")
    val projectWrapUrlSuffix: MutableLiveData<String> = MutableLiveData<String>("")
    val projectWrapUrlOverrideEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val inboxWebWrapUrlSuffix: MutableLiveData<String> = MutableLiveData<String>("")
    val inboxWebWrapUrlOverrideEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val reviewsWebWrapUrlSuffix: MutableLiveData<String> = MutableLiveData<String>("")
    val reviewsWebWrapUrlOverrideEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val bookNowWebWrapUrlSuffix: MutableLiveData<String> = MutableLiveData<String>("")
    // Stored under the key BOOK_NOW_SR_ID, whose text differs from this field's name. A settled
    // change posts the book-now suffix event rather than the id itself.
    val bookNowSrOid: MutableLiveData<String> = MutableLiveData("")

    // Starts eleven collectors and then one loader, all in viewModelScope, so they stop when the
    // ViewModel is cleared. Each call launches a new set, so calling it twice makes every settled
    // change post two events.
    fun initialize() {
        viewModelScope.launch {
            // asFlow emits the current value first, so the initial empty suffix also enters
            // debounce; if the stored value replaces it within 300 ms, only the stored one comes
            // out. Example: writing "a" then "ab" 100 ms apart posts one event with "ab" 300 ms
            // after the last write. Writing "ab" again later posts nothing, because
            // distinctUntilChanged drops it.
            srPathWebWrapUrlSuffix
                .asFlow()
                .debounce(300)
                .distinctUntilChanged()
                .collect { srPathWebWrapUrlSuffix ->
                    _events.value =
                        ConsumableEvent(
                            WebWrapUrlOverridesEvent.UpdateSrPathWebWrapUrlString(
                                srPathWebWrapUrlSuffix
                            )
                        )
                }
        }
        viewModelScope.launch {
            // The flag value is not put in the event. A settled flag change posts the sr-path
            // event carrying the suffix read at that moment, or an empty string if the suffix is
            // null.
            srPathWebWrapUrlOverrideEnabled
                .asFlow()
                .debounce(300)
                .distinctUntilChanged()
                .collect { srPathWebWrapUrlOverrideEnabled ->
                    _events.value =
                        ConsumableEvent(
                            WebWrapUrlOverridesEvent.UpdateSrPathWebWrapUrlString(
                                srPathWebWrapUrlSuffix.value ?: ""
                            )
                        )
                }
        }
        viewModelScope.launch {
            // The pro-selection URL has no enable flag, so this is its only collector.
            proSelectionWebWrapUrlSuffix
                .asFlow()
                .debounce(300)
                .distinctUntilChanged()
                .collect { proSelectionWebWrapUrlSuffix ->
                    _events.value =
                        ConsumableEvent(
                            WebWrapUrlOverridesEvent.UpdateProSelectionWebWrapUrlString(
                                proSelectionWebWrapUrlSuffix
                            )
                        )
                }
        }
        viewModelScope.launch {
            // Same debounce and distinct rules as the sr-path suffix, posting the project event.
            projectWrapUrlSuffix
                .asFlow()
                .debounce(300)
                .distinctUntilChanged()
                .collect { projectWrapUrlSuffix ->
                    _events.value =
                        ConsumableEvent(
                            WebWrapUrlOverridesEvent.UpdateProjectWrapUrlString(
                                projectWrapUrlSuffix
                            )
                        )
                }
        }
        viewModelScope.launch {
            // Works like the sr-path flag: the event carries the project suffix read at collection
            // time, not the flag.
            projectWrapUrlOverrideEnabled
                .asFlow()
                .debounce(300)
                .distinctUntilChanged()
                .collect { projectWrapUrlOverrideEnabled ->
                    _events.value =
                        ConsumableEvent(
                            WebWrapUrlOverridesEvent.UpdateProjectWrapUrlString(
                                projectWrapUrlSuffix.value ?: ""
                            )
                        )
                }
        }
        viewModelScope.launch {
            // Posts the inbox event with the settled suffix.
            inboxWebWrapUrlSuffix
                .asFlow()
                .debounce(300)
                .distinctUntilChanged()
                .collect { inboxWebWrapUrlSuffix ->
                    _events.value =
                        ConsumableEvent(
                            WebWrapUrlOverridesEvent.UpdateInboxWebWrapUrlString(
                                inboxWebWrapUrlSuffix
                            )
                        )
                }
        }
        viewModelScope.launch {
            // A settled inbox flag change re-posts the inbox event with the current inbox suffix.
            inboxWebWrapUrlOverrideEnabled
                .asFlow()
                .debounce(300)
                .distinctUntilChanged()
                .collect { inboxWebWrapUrlOverrideEnabled ->
                    _events.value =
                        ConsumableEvent(
                            WebWrapUrlOverridesEvent.UpdateInboxWebWrapUrlString(
                                inboxWebWrapUrlSuffix.value ?: ""
                            )
                        )
                }
        }
        viewModelScope.launch {
            // Posts the reviews event with the settled suffix.
            reviewsWebWrapUrlSuffix
                .asFlow()
                .debounce(300)
                .distinctUntilChanged()
                .collect { reviewsWebWrapUrlSuffix ->
                    _events.value =
                        ConsumableEvent(
                            WebWrapUrlOverridesEvent.UpdateReviewsWebWrapUrlString(
                                reviewsWebWrapUrlSuffix
                            )
                        )
                }
        }
        viewModelScope.launch {
            // A settled reviews flag change re-posts the reviews event with the current reviews
            // suffix.
            reviewsWebWrapUrlOverrideEnabled
                .asFlow()
                .debounce(300)
                .distinctUntilChanged()
                .collect { reviewsWebWrapUrlOverrideEnabled ->
                    _events.value =
                        ConsumableEvent(
                            WebWrapUrlOverridesEvent.UpdateReviewsWebWrapUrlString(
                                reviewsWebWrapUrlSuffix.value ?: ""
                            )
                        )
                }
        }
        viewModelScope.launch {
            // Posts the book-now event; the id collector below posts the same event type.
            bookNowWebWrapUrlSuffix
                .asFlow()
                .debounce(300)
                .distinctUntilChanged()
                .collect { bookNowWebWrapUrlSuffix ->
                    _events.value =
                        ConsumableEvent(
                            WebWrapUrlOverridesEvent.UpdateBookNowWebWrapUrlString(
                                bookNowWebWrapUrlSuffix
                            )
                        )
                }
        }
        viewModelScope.launch {
            // The id itself is dropped. A settled id change re-posts the book-now event with the
            // current book-now suffix, or an empty string if that suffix is null.
            bookNowSrOid
                .asFlow()
                .debounce(300)
                .distinctUntilChanged()
                .collect { bookNowSrOid ->
                    _events.value =
                        ConsumableEvent(
                            WebWrapUrlOverridesEvent.UpdateBookNowWebWrapUrlString(
                                bookNowWebWrapUrlSuffix.value ?: ""
                            )
                        )
                }
        }
        // Load the stored overrides once, falling back to empty/disabled values
        viewModelScope.launch {
            // Each line takes the first snapshot of datastore.data. An absent key maps to null and
            // then to the default. Setting the fields here feeds the collectors started above, so
            // loaded values surface as events after the 300 ms quiet time.
            srPathWebWrapUrlSuffix.value = datastore.data.map { it[stringPreferencesKey(SR_PATH_WEB_WRAP_URL_SUFFIX)] }.firstOrNull() ?: ""
            // Flags default to false when the key is absent, so an override stays off until a
            // value is stored.
            srPathWebWrapUrlOverrideEnabled.value = datastore.data.map { it[booleanPreferencesKey(SR_PATH_WEB_WRAP_URL_OVERRIDE_ENABLED)] }.firstOrNull() ?: false
            proSelectionWebWrapUrlSuffix.value = datastore.data.map { it[stringPreferencesKey(PRO_SELECTION_WEB_WRAP_URL_SUFFIX)] }.firstOrNull() ?: ""
            projectWrapUrlSuffix.value = datastore.data.map { it[stringPreferencesKey(PROJECT_WRAP_URL_SUFFIX)] }.firstOrNull() ?: ""
            projectWrapUrlOverrideEnabled.value = datastore.data.map { it[booleanPreferencesKey(PROJECT_WRAP_URL_OVERRIDE_ENABLED)] }.firstOrNull() ?: false
            inboxWebWrapUrlSuffix.value = datastore.data.map { it[stringPreferencesKey(INBOX_WEB_WRAP_URL_SUFFIX)] }.firstOrNull() ?: ""
            inboxWebWrapUrlOverrideEnabled.value = datastore.data.map { it[booleanPreferencesKey(INBOX_WEB_WRAP_URL_OVERRIDE_ENABLED)] }.firstOrNull() ?: false
            reviewsWebWrapUrlSuffix.value = datastore.data.map { it[stringPreferencesKey(REVIEWS_WEB_WRAP_URL_SUFFIX)] }.firstOrNull() ?: ""
            reviewsWebWrapUrlOverrideEnabled.value = datastore.data.map { it[booleanPreferencesKey(REVIEWS_WEB_WRAP_URL_OVERRIDE_ENABLED)] }.firstOrNull() ?: false
            bookNowWebWrapUrlSuffix.value = datastore.data.map { it[stringPreferencesKey(BOOK_NOW_WEB_WRAP_URL_SUFFIX)] }.firstOrNull() ?: ""
            bookNowSrOid.value = datastore.data.map { it[stringPreferencesKey(BOOK_NOW_SR_ID)] }.firstOrNull() ?: ""
        }
    }

    // These are the preference key names read in initialize. Renaming one means values already
    // stored under the old name are no longer found.
    companion object {
        const val SR_PATH_WEB_WRAP_URL_SUFFIX = "srPathWebWrapUrlSuffix"
        const val SR_PATH_WEB_WRAP_URL_OVERRIDE_ENABLED = "srPathWebWrapUrlOverrideEnabled"
        const val PRO_SELECTION_WEB_WRAP_URL_SUFFIX = "proSelectionWebWrapUrlSuffix"
        const val PROJECT_WRAP_URL_SUFFIX = "projectWrapUrlSuffix"
        const val PROJECT_WRAP_URL_OVERRIDE_ENABLED = "projectWrapUrlOverrideEnabled"
        const val INBOX_WEB_WRAP_URL_SUFFIX = "inboxWebWrapUrlSuffix"
        const val INBOX_WEB_WRAP_URL_OVERRIDE_ENABLED = "inboxWebWrapUrlOverrideEnabled"
        const val REVIEWS_WEB_WRAP_URL_SUFFIX = "reviewsWebWrapUrlSuffix"
        const val REVIEWS_WEB_WRAP_URL_OVERRIDE_ENABLED = "reviewsWebWrapUrlOverrideEnabled"
        const val BOOK_NOW_WEB_WRAP_URL_SUFFIX = "bookNowWebWrapUrlSuffix"
        const val BOOK_NOW_SR_ID = "bookNowSrId"
    }
}
