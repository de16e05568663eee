/*
 * Builds the address of an embedded inbox web app and passes the web app's navigation requests to
 * the native screen. On creation, a coroutine reads the URL-override preferences from a DataStore.
 * getInboxUrl picks a host from the API environment and applies the override suffix only on dev.
 * It then adds a channel path and an spId taken from the saved deep link. navigateToProjectDetails
 * checks the id string and emits an event on events for the screen to collect. getInboxUrl does
 * not wait for loadPrefs, so a call made before loading finishes uses the defaults of false and an
 * empty suffix.
 */
package com.norrino.consumer.messaging.v2.inbox.ui.viewmodel

import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.events.logWebJSEvent
import com.norrino.consumer.events.mobileHealthAlertEvent
import com.norrino.consumer.messaging.v2.inbox.InboxWebEventBridge
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class InboxWebViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val eventLogger: EventLogger,
    private val environmentUtils: EnvUtils,
    private val dispatcherProvider: DispatcherProvider,
    @Named("TestPreferences_Feature_Specific")
    private val datastore: DataStore<Preferences>
) : ViewModel(), InboxWebEventBridge {

    /**
     * The "empty" fallback parses to a single path segment, so the channel branch is skipped and
     * the path stays /inbox.
     */
    private val deepLinkUrl: String by lazy {
        savedStateHandle.get<String>("inboxArgsDeepLink") ?: "empty"
    }
    /**
     * Used only when the deep link itself has no spId query parameter.
     */
    private val spId: String by lazy {
        savedStateHandle.get<String>("spId") ?: ""
    }

    sealed interface InboxWebEvent {
        data class NavigateToProjectDetails(val srId: Long) : InboxWebEvent
    }

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped.
     */
    private val _events = MutableSharedFlow<InboxWebEvent>()
    val events: SharedFlow<InboxWebEvent> = _events.asSharedFlow()

    @Volatile
    private var prefsLoaded = false

    private var urlOverrideEnabled = false

    private var urlSuffix = ""

    /**
     * Becomes true only when the dev override is applied, and nothing here resets it.
     */
    private val _showOverriddenWarning = MutableStateFlow(false)
    val showOverriddenWarning: StateFlow<Boolean> = _showOverriddenWarning.asStateFlow()

    /**
     * Loads the URL override preferences from the datastore.
     */
    
    internal suspend fun loadPrefs() {
        // first() takes one snapshot, so later preference changes are not seen by this instance.
        val preferences = datastore.data.first()

        urlOverrideEnabled = preferences[booleanPreferencesKey("inboxWebWrapUrlOverrideEnabled")] ?: false
        urlSuffix =
            preferences[stringPreferencesKey("inboxWebWrapUrlSuffix")] ?: ""
        prefsLoaded = true
    }

    init {
        viewModelScope.launch { loadPrefs() }
    }

    /**
     * Creates the URL to load the inbox web app for the current API environment,
     * adding the channel path and the spId taken from the deep link.
     * @param context The application context
     * @return The full inbox URL.
     */
    fun getInboxUrl(context: Context): String {

        val apiHost = EnvUtils.getApiHost(context)
        val webEnv =
            when {
                apiHost.contains("api.dev.svc.example") -> {
                    // A blank suffix falls back to the default host even when the override is
                    // enabled. For example, a suffix of abc gives
                    // inbox-next-app-abc.dev.svc.example.
                    if (urlOverrideEnabled && urlSuffix.isNotBlank()) {
                        _showOverriddenWarning.value = true
                        "inbox-next-app-$urlSuffix.dev.svc.example"
                    } else {
                        "inbox-next-app.dev.svc.example"
                    }
                }
                // Staging and every other environment ignore the override settings.
                apiHost.contains("api.staging.svc.example") -> "inbox-next-app.staging.svc.example"
                else -> "my.portal.example"
            }

        val baseUrl = "https://$webEnv"
        var pathWithQuery = "/inbox"

        try {
            val uri = Uri.parse(deepLinkUrl)
            val segments = uri.pathSegments
            if (segments.size >= 2 && segments[0] == "channel") {
                pathWithQuery = "/inbox/${segments[1]}"
            }

            // A query parameter in the deep link wins over the saved spId, and the value is
            // appended without encoding.
            val rawSpId = uri.getQueryParameter("spId") ?: spId
            val spParam = if (rawSpId.isNotEmpty()) "?spId=$rawSpId" else ""
            pathWithQuery += spParam
        } catch (e: Exception) {
            Timber.e(e)
        }

        return baseUrl + pathWithQuery
    }

    /**
     * Navigates to the project details screen.
     * @param srOid The SR ID to navigate to.
     */
    override fun navigateToProjectDetails(srOid: String?) {

        // Logging happens before validation, so rejected calls are recorded too.
        eventLogger.logWebJSEvent("navigateToProjectDetails", mapOf("srOid" to srOid).toString(), "Inbox")

        // Null, empty, non-numeric and out-of-Long-range strings all fail this check.
        if (srOid?.toLongOrNull() == null) {
            eventLogger.mobileHealthAlertEvent(
                "Project Details Navigation String Conversion Failed",
                "Inbox"
            )
            return
        }

        // emit suspends, so it runs in a coroutine tied to this ViewModel's lifetime.
        viewModelScope.launch {
            _events.emit(InboxWebEvent.NavigateToProjectDetails(srOid.toLong()))
        }
    }
}
