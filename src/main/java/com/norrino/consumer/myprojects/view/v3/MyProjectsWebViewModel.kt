/*
 * Backs the web-wrapped My Projects screen: it builds the page URL for the current API
 * environment, takes navigation callbacks from the page through the event bridge, logs each one
 * and turns it into a ProjectWebEvent on a shared flow for the UI to collect. loadPrefs must run
 * before getEnvironmentUrl for the dev host override to apply, because the URL reads the fields it
 * fills. Project details navigation picks web or native by an A/B split, and the native path
 * fetches the project first to set the marketplace flag on its deep link.
 */
package com.norrino.consumer.myprojects.view.v3

import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.ProjectDetailsWebWrap
import com.norrino.consumer.events.logWebJSEvent
import com.norrino.consumer.myprojects.events.ProjectWebEvent
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.Success
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import timber.log.Timber

class MyProjectsWebViewModel @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    private val projectsRepository: MyProjectsRepository,
    private val abTestManager: ABTestManagerV2,
    private val environmentUtils: EnvUtils,
    private val eventLogger: EventLogger,
    private val dispatcherProvider: DispatcherProvider,
    @Named("TestPreferences_Feature_Specific") private val datastore: DataStore<Preferences>,
) : ViewModel(), MyProjectsEventBridge {

    /**
     * Filled by loadPrefs; until then these defaults mean no override.
     */
    private var projectWrapOverrideEnabled = false
    private var projectWrapSuffix = ""

    @Volatile
    private var prefsLoaded = false

    /**
     * No replay or buffer, so an event emitted while nothing is collecting is dropped rather than
     * kept for a later collector.
     */
    private val _events = MutableSharedFlow<ProjectWebEvent>()
    val events = _events.asSharedFlow()

    /**
     * Set to true only on the dev override path of getEnvironmentUrl and never reset here.
     */
    private val _showOverriddenWarning = MutableStateFlow(false)
    val showOverriddenWarning: StateFlow<Boolean> = _showOverriddenWarning.asStateFlow()

    internal suspend fun loadPrefs() {
        // first() takes one snapshot, so later datastore changes are seen only if loadPrefs runs
        // again.
        val prefs = datastore.data.first()
        projectWrapOverrideEnabled = prefs[booleanPreferencesKey("projectWrapUrlOverrideEnabled")] ?: false
        projectWrapSuffix = prefs[stringPreferencesKey("projectWrapUrlSuffix")] ?: ""
        prefsLoaded = true
    }

    fun getEnvironmentUrl(context: Context): String {
        val apiHost = EnvUtils.getApiHost(context)
        val host = when {
            apiHost.contains("api.dev.projects.example") -> {
                if (projectWrapOverrideEnabled && projectWrapSuffix.isNotBlank()) {
                    _showOverriddenWarning.value = true
                    "site-$projectWrapSuffix.dev.projects.example"
                } else {
                    "site.dev.projects.example"
                }
            }
            apiHost.contains("api.staging.projects.example") -> "site.staging.projects.example"
            else -> "my.projects.example"
        }
        return Uri.Builder()
            .scheme("https")
            .authority(host)
            .encodedPath("/myprojects")
            .build()
            .toString()
    }

    override fun navigateToProjectDetails(srOid: String) {
        eventLogger.logWebJSEvent(
            eventName = "navigateToProjectDetails",
            eventLocation = ("My Projects")
        )
        viewModelScope.launch {
            // If the split flow ends without a value, the web-wrapped path is treated as disabled.
            val isProjectDetailsWebWrapEnabled = abTestManager
                .getSplitDecision(splitABTest = ProjectDetailsWebWrap)
                .firstOrNull() ?: false
            // A non-numeric srOid becomes 0 and navigation still proceeds with that id.
            val id = srOid.toLongOrNull() ?: 0
            val event = if (isProjectDetailsWebWrapEnabled) {
                ProjectWebEvent.NavigateToProjectDetails(id)
            } else {
                // get necessary data for native deeplink
                val builder = ProjectDetailsDeepLink.Builder().srOid(id)
                val project = fetchProject(id)
                // When the fetch fails or finds nothing, the marketplace flag keeps the builder's
                // default.
                if (project != null) builder.isMarketplace(project.isMarketplace)
                val deepLink = builder.buildDeepLink()
                ProjectWebEvent.NavigateToNativeProjectDetails(deepLink)
            }
            _events.emit(event)
        }
    }

    /**
     * Loading states are skipped, Success emits its value and Fail logs and emits null, so
     * firstOrNull returns the first non-loading result, or null if the flow ends before one
     * arrives.
     */
    private suspend fun fetchProject(srOid: Long): MyProjectsProject? {
        val consumerOid = authenticationRepository.getCachedEntityIdAsLong()
        return projectsRepository.fetchProject(consumerOid, srOid).transform {
            when (it) {
                is Loading -> Unit // the consumers of this will not get loading
                is Success -> emit(it())
                is Fail -> {
                    Timber.e(it.error)
                    emit(null)
                }
            }
        }.firstOrNull()
    }

    /**
     * The taskOid only goes into the log; the emitted event carries no data.
     */
    override fun navigateToSrPath(taskOid: String) {
        eventLogger.logWebJSEvent(
            eventName = "navigateToSrPath",
            eventData = mapOf("taskOid" to taskOid).toString(),
            eventLocation = ("My Projects")
        )
        viewModelScope.launch {
            _events.emit(ProjectWebEvent.NavigateToSrPath)
        }
    }
}
