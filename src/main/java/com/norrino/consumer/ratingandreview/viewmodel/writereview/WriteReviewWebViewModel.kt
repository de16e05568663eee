/*
 * Backs a web-hosted review form: it builds the URL the page loads from saved-state arguments and
 * a dev-only host override kept in DataStore, and implements WriteReviewWebEventBridge so each
 * page callback is logged and turned into a WriteReviewEvent on a shared flow for the screen to
 * collect. The override preferences are loaded asynchronously from init, and getEnvironmentUrl
 * only reads the cached fields. If the URL is built before that load finishes, the default dev
 * host is used. Two callbacks fetch data (a project, a task) before emitting, so their events
 * arrive only after that lookup completes.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview

import android.content.Context
import android.net.Uri

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.events.logWebJSEvent
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.Success
import com.norrino.consumer.webservice.task.TaskManager
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

import timber.log.Timber

class WriteReviewWebViewModel @Inject constructor(
    private val environmentUtils: EnvUtils,
    private val projectsRepository: MyProjectsRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val taskManager: TaskManager,
    private val dispatcherProvider: DispatcherProvider,
    private val eventLogger: EventLogger,
    @Named("TestPreferences_Feature_Specific")
    private val datastore: DataStore<Preferences>,
    savedStateHandle: SavedStateHandle
) : ViewModel(), WriteReviewWebEventBridge {

    /**
     * Read lazily on first access. A missing argument counts as false, which selects the regular
     * review path and the non-ad production host.
     */
    private val isAdBurn: Boolean by lazy {
        savedStateHandle.get<Boolean>("isAdBurn") ?: false
    }
    /**
     * A missing argument becomes an empty string, so the path degrades to "/review/" or
     * "/write-review/" with an empty segment rather than failing.
     */
    private val spId: String by lazy {
        savedStateHandle.get<String>("spId").orEmpty()
    }
    private val srId: String by lazy {
        savedStateHandle.get<String>("srId").orEmpty()
    }
    /**
     * Sent as the "hired" query parameter only on the non-ad URL.
     */
    private val hiredStatus: String by lazy {
        savedStateHandle.get<String>("hiredStatus") ?: "unknown"
    }

    /**
     * No replay or buffer is configured, so an event emitted while nothing is collecting is
     * dropped rather than queued for a later collector.
     */
    private val _events = MutableSharedFlow<WriteReviewEvent>()
    val events: SharedFlow<WriteReviewEvent> = _events.asSharedFlow()

    // Preferences for the dev review-wrap host override
    @Volatile
    private var prefsLoaded = false
    /**
     * These two fields are written by loadPrefs and read by getEnvironmentUrl. They keep their
     * defaults until the DataStore read completes.
     */
    private var reviewsWrapOverrideEnabled = false
    private var reviewsWrapSuffix = ""

    /**
     * Set to true only in the dev override branch and never reset in this class.
     */
    private val _showOverriddenWarning = MutableStateFlow(false)
    val showOverriddenWarning: StateFlow<Boolean> = _showOverriddenWarning.asStateFlow()

    init {
        viewModelScope.launch { loadPrefs() }
    }

    /**
     * first() takes a single snapshot, so later changes to these preferences are not seen for the
     * life of this ViewModel.
     */
    private suspend fun loadPrefs() {
        val prefs = datastore.data.first()
        reviewsWrapOverrideEnabled =
            prefs[booleanPreferencesKey("reviewsWebWrapUrlOverrideEnabled")] ?: false
        reviewsWrapSuffix =
            prefs[stringPreferencesKey("reviewsWebWrapUrlSuffix")] ?: ""
        prefsLoaded = true
    }

    /**
     * Builds the review URL from the cached preferences.
     */
    fun getEnvironmentUrl(context: Context): String {
        val apiHost = EnvUtils.getApiHost(context)
        // Hosts are matched by substring in priority order: dev, then staging, then isAdBurn. So
        // on dev and staging isAdBurn affects only the path shape, not the host.
        val reviewUrl = when {
            apiHost.contains("api.dev.platform.example") -> {

                // The override needs both the flag and a non-blank suffix. For example, a suffix
                // of "abc" gives "rating-review-next-app-abc.dev.platform.example", and the
                // warning flag is raised as a side effect.
                if (reviewsWrapOverrideEnabled && reviewsWrapSuffix.isNotBlank()) {
                    _showOverriddenWarning.value = true
                    "rating-review-next-app-$reviewsWrapSuffix.dev.platform.example"
                } else {
                    "site.dev.platform.example"
                }
            }

            apiHost.contains("api.staging.platform.example") -> "site.staging.platform.example"

            isAdBurn -> "www.homeservices.example"

            else -> "match.homeservices.example"
        }
        return if (isAdBurn) {
            Uri.Builder().scheme("https")
                .authority(reviewUrl)
                .encodedPath("/write-review/$spId")
                .appendQueryParameter("srOid", srId)
                .build()
                .toString()
        } else {
            Uri.Builder().scheme("https").authority(reviewUrl)
                .encodedPath("/review/$spId")
                .appendQueryParameter("hired", hiredStatus)
                .appendQueryParameter("srOid", srId)
                .build()
                .toString()
        }
    }

    override fun navigateToProjectsList() {
        eventLogger.logWebJSEvent("navigateToProjectsList", eventLocation = "Write Review")
        sendEvent(WriteReviewEvent.NavigateToProjectsList)
    }

    override fun navigateToProjectDetails(srOid: String?) {
        eventLogger.logWebJSEvent(
            "navigateToProjectDetails",
            mapOf("srOid" to srOid).toString(),
            "Write Review"
        )
        viewModelScope.launch {
            // A null or non-numeric srOid becomes 0, which is still used for both the lookup and
            // the deep link.
            val srOidLong = srOid?.toLongOrNull() ?: 0L

            // This emits directly instead of through sendEvent, so the project lookup inside apply
            // finishes in this coroutine before the event is sent.
            _events.emit(
                WriteReviewEvent.NavigateToProjectDetails(
                    ProjectDetailsDeepLink.Builder()
                        .srOid(srOidLong)
                        .apply {
                            val myProject = fetchProject(srOidLong)
                            // When the lookup yields null, isMarketplace is not called and the
                            // builder keeps whatever value it already has.
                            if (myProject != null) {
                                isMarketplace(myProject.isMarketplace)
                            }
                        }
                        .buildDeepLink()
                )
            )
        }
    }

    private suspend fun fetchProject(
        srOid: Long
    ): MyProjectsProject? {
        // Loading states are skipped, so the result is the first Success value or null on Fail.
        // firstOrNull also gives null if the flow completes having sent only Loading.
        return projectsRepository.fetchProject(
            authenticationRepository.getCachedEntityIdAsLong(),
            srOid
        ).transform { resource ->
            when (resource) {
                is Loading -> Unit
                is Success -> emit(resource())
                is Fail -> {
                    Timber.e(resource.error)
                    emit(null)
                }

                else -> Unit
            }
        }.firstOrNull()
    }

    override fun additionalInfoRequired() {
        eventLogger.logWebJSEvent("additionalInfoRequired", eventLocation = "Write Review")
        // The back button is shown only while the page asks for additional info. Submission and
        // the first page both hide it again.
        sendEvent(WriteReviewEvent.UpdateBackButtonVisibility(true))
    }

    override fun reviewSubmitted() {
        eventLogger.logWebJSEvent("reviewSubmitted", eventLocation = "Write Review")
        sendEvent(WriteReviewEvent.UpdateBackButtonVisibility(false))
    }

    override fun firstPageShown() {
        eventLogger.logWebJSEvent("firstPageShown", eventLocation = "Write Review")
        sendEvent(WriteReviewEvent.UpdateBackButtonVisibility(false))
    }

    override fun navigateToSrPath(taskOid: String?) {
        eventLogger.logWebJSEvent(
            "navigateToSrPath",
            mapOf("taskOid" to taskOid).toString(),
            "Write Review"
        )
        viewModelScope.launch {
            // taskTitle ends up null when the id does not parse, the task fetch fails, or the flow
            // completes without a Success.
            val taskId = taskOid?.toLongOrNull()
            val taskTitle = if (taskId != null) {
                // flowOn moves the upstream task fetch onto the io dispatcher. The transform and
                // collection stay in viewModelScope.
                taskManager.getTaskFlow(taskId)
                    .flowOn(dispatcherProvider.io)
                    .transform { result ->
                        when (result) {
                            is Loading -> Unit
                            is Success -> emit(result())
                            is Fail -> emit(null)
                            else -> Unit
                        }
                    }
                    .firstOrNull()
                    ?.taskName
            } else {
                null
            }

            // taskId may be null here, and both values are passed through unchanged.
            sendEvent(WriteReviewEvent.NavigateToSrPath(taskId, taskTitle))
        }
    }

    override fun navigateToHomeScreen() {
        eventLogger.logWebJSEvent("navigateToHomeScreen", eventLocation = "Write Review")
        sendEvent(WriteReviewEvent.NavigateToHomeScreen)
    }

    private fun sendEvent(event: WriteReviewEvent) {
        // Each event is emitted from its own coroutine, so the caller never suspends while waiting
        // on collectors.
        viewModelScope.launch { _events.emit(event) }
    }

    /**
     * Returns the page name depending on whether this is an Ad_Burn review or a regular SP review.
     */
    fun getPageName(): String {
        // Chooses between two fixed page names using the same isAdBurn flag that selects the URL
        // shape.
        return if (isAdBurn) {
            "visitor : review form"
        } else {
            "HomePro : Lead Pro : Review Form"
        }
    }
}
