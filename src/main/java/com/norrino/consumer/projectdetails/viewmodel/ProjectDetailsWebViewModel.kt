/*
 * Backs a web view of a project's details: it builds the page URL for the current API environment
 * and turns JavaScript bridge callbacks into one-shot navigation and spinner events on the events
 * flow. loadPrefs must run before getEnvironmentUrl for the dev host override to take effect;
 * before that, the override fields hold false and "". Each bridge callback logs the raw call, then
 * launches in viewModelScope to resolve ids or fetch data before emitting. The write-review path
 * fetches projects, matches the project and pro by id, and picks one of several review
 * destinations from the pro's ad-burn state and a split test.
 */
package com.norrino.consumer.projectdetails.viewmodel

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.ReviewsAlWebWrap
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.events.logWebJSEvent
import com.norrino.consumer.events.mobileHealthAlertEvent
import com.norrino.consumer.extensions.orDefault
import com.norrino.consumer.messaging.v2.domain.urn.GetPrefixedMessagingSpIdUseCase
import com.norrino.consumer.myprojects.repository.MyProjectsRepository
import com.norrino.consumer.myprojects.repository.toMyProjectsPro
import com.norrino.consumer.myprojects.repository.toMyProjectsProDbEntity
import com.norrino.consumer.myprojects.view.v3.extension.toServiceProvider
import com.norrino.consumer.projectdetails.ui.components.details.ProjectDetailsWebEventBridge
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.Success
import com.norrino.consumer.webservice.task.TaskManager
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import com.squareup.okhttp.HttpUrl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

@HiltViewModel
class ProjectDetailsWebViewModel @Inject constructor(
    private val environmentUtils: EnvUtils,
    private val getPrefixedMessagingSpId: GetPrefixedMessagingSpIdUseCase,
    private val taskManager: TaskManager,
    private val eventLogger: EventLogger,
    private val dispatcherProvider: DispatcherProvider,
    private val consumerManager: ConsumerManager,
    private val myProjectsRepository: MyProjectsRepository,
    private val abTestManagerV2: ABTestManagerV2,
    private val savedStateHandle: SavedStateHandle,
    @Named("TestPreferences_Feature_Specific") private val datastore: DataStore<Preferences>
) : ViewModel(),
    ProjectDetailsWebEventBridge {
    /**
     * Lazy, so the saved-state key "SR_ID" is read on first use; a missing key gives -1, which
     * ends up in the URL path as "/myprojects/details/-1".
     */
    private val srId: Long by lazy {
        savedStateHandle["SR_ID"] ?: -1L
    }

    /**
     * No replay or buffer is configured, so an event emitted while nothing collects is dropped
     * rather than queued for a later collector.
     */
    private val _events = MutableSharedFlow<ProjectDetailsWebEvent>()
    val events: SharedFlow<ProjectDetailsWebEvent> = _events.asSharedFlow()

    // Debug preferences for environment override
    private var projectWrapOverrideEnabled = false
    /**
     * Only applied on the dev environment, and only when it is not blank and the override flag is
     * on.
     */
    private var projectWrapSuffix = ""
    @Volatile
    private var prefsLoaded = false

    /**
     * Only ever set to true, by getEnvironmentUrl when the dev override is applied.
     */
    private val _showOverriddenWarning = MutableStateFlow(false)
    val showOverriddenWarning: StateFlow<Boolean> = _showOverriddenWarning.asStateFlow()

    /**
     * Reads the debug preferences used to override the dev environment host.
     */
    internal suspend fun loadPrefs() {
        // first() takes a single snapshot, so later edits to these preferences are not seen until
        // loadPrefs is called again.
        val prefs = datastore.data.first()
        projectWrapOverrideEnabled = prefs[booleanPreferencesKey("projectWrapUrlOverrideEnabled")] ?: false
        projectWrapSuffix = prefs[stringPreferencesKey("projectWrapUrlSuffix")] ?: ""
        prefsLoaded = true
    }

    // Build the environment-specific project details URL
    fun getEnvironmentUrl(context: Context): String {
        // The host is chosen by substring match on the configured API host, checked in order: dev,
        // then staging, then everything else goes to the production host.
        val environment = EnvUtils.getApiHost(context)
        // Example: an API host containing "api.dev.projecthub.example" with the override on and
        // suffix "abc" gives "site-abc.dev.projecthub.example"; a blank suffix falls back to
        // "site.dev.projecthub.example".
        val host = when {
            environment.contains("api.dev.projecthub.example") -> {
                if (projectWrapOverrideEnabled && projectWrapSuffix.isNotBlank()) {
                    // Setting the flag here, inside URL building, means the warning appears only
                    // after a URL has been built with the override.
                    _showOverriddenWarning.value = true
                    "site-${projectWrapSuffix}.dev.projecthub.example"
                } else {
                    "site.dev.projecthub.example"
                }
            }
            environment.contains("api.staging.projecthub.example") -> "site.staging.projecthub.example"
            else -> "my.projecthub.example"
        }
        return HttpUrl.Builder()
            .scheme("https")
            .host(host)
            .encodedPath("/myprojects/details/$srId")
            .build()
            .toString()
    }

    // JavaScript bridge callback: resolves the messaging id and opens the thread
    override fun navigateToMessageThread(proUrn: String?) {
        // The call is logged twice, as a plain event and as a web JS event, before any work is
        // done.
        eventLogger.event(
            "Received Javascript Bridge Event navigateToMessageThread",
            "proURN",
            proUrn
        )
        eventLogger.logWebJSEvent(
            eventName = "navigateToMessageThread",
            eventData = mapOf("proUrn" to proUrn).toString(),
            eventLocation = "Projects - Project Details"
        )
        // The use case returns a Result; only success emits a navigation event, and a failure just
        // raises a health alert with the error message or its toString.
        viewModelScope.launch {
            getPrefixedMessagingSpId(proUrn)
                .onSuccess { threadUrn ->
                    _events.emit(
                        ProjectDetailsWebEvent.NavigateToMessageThread(threadUrn)
                    )
                }.onFailure { error ->
                    eventLogger.mobileHealthAlertEvent(
                        alertDescription = "Message Thread Navigation Failed",
                        alertLocation = "Projects - Project Details",
                        properties = mapOf(
                            "errorDescription" to error.message.orDefault(error.toString())
                        )
                    )
                }
        }
    }

    /**
     * Always emits NavigateToSrPath, even when the id or the name could not be resolved.
     */
    override fun navigateToSrPath(taskOid: String?) {
        eventLogger.logWebJSEvent(
            eventName = "navigateToSrPath",
            eventData = mapOf("taskOid" to taskOid).toString(),
            eventLocation = "Projects - Project Details"
        )
        viewModelScope.launch {
            // A null or non-numeric taskOid gives a null taskId, which skips the lookup and leaves
            // taskName null too.
            val taskId = taskOid?.toLongOrNull()
            val taskName = taskId?.let {
                // The transform drops Loading states, so firstOrNull waits for the first Success
                // or Fail; a Fail becomes null and yields a null taskName. flowOn moves the
                // upstream task fetch onto the io dispatcher.
                taskManager.getTaskFlow(it)
                    .flowOn(dispatcherProvider.io)
                    .transform { resource ->
                        when (resource) {
                            is Loading -> {}
                            is Success -> emit(resource.invoke())
                            is Fail -> emit(null)
                        }
                    }
                    .firstOrNull()
                    ?.taskName
            }
            _events.emit(
                ProjectDetailsWebEvent.NavigateToSrPath(
                    taskId,
                    taskName
                )
            )
        }
    }

    override fun navigateToWriteReview(srOid: String?, serviceProviderId: String?, matchExperienceType: String?) {
        eventLogger.logWebJSEvent(
            eventName = "navigateToWriteReview",
            eventData = mapOf(
                "srOid" to srOid,
                "serviceProviderId" to serviceProviderId,
                "matchExperienceType" to matchExperienceType
            ).toString(),
            eventLocation = "Projects - Project Details"
        )

        // Both ids must parse as Long; otherwise an alert is logged and nothing is emitted, not
        // even the loading spinner.
        if (srOid?.toLongOrNull() == null || serviceProviderId?.toLongOrNull() == null) {
            eventLogger.mobileHealthAlertEvent(
                alertDescription = "Write Review Navigation String Conversion Failed",
                alertLocation = "Projects - Project Details"
            )
            return
        }

        val cachedConsumer = consumerManager.getCachedConsumer()
        // Without a cached consumer the projects are requested for entity id 0.
        val consumerId = cachedConsumer?.entityId ?: 0L

        viewModelScope.launch {
            // The spinner is shown before the fetch; it is hidden after each mapped emission or in
            // catch on error.
            _events.emit(ProjectDetailsWebEvent.ShowLoadingSpinner)

            // Fetch the first page of projects and look up the matching project and pro
            myProjectsRepository.getProjectsV3asFlow(
                entityId = consumerId,
                status = null,
                offsetInt = 0,
                limit = 20,
                fetchPros = true
            ).map { projectsDto ->
                val matchedHaProject = projectsDto.projects.find { srOid?.toLongOrNull()?.let { sr -> it.info.srOid == sr } == true }
                val serviceRequest = ServiceRequest().apply {
                    matchedHaProject?.info?.let { info ->
                        serviceOId = info.srOid
                        taskOId = info.taskOid
                        conAddr1 = info.address.addr1
                        matchTypeId = info.matchTypeId
                    }
                }

                // Pros are collected from every fetched project, not just the matched one, so a
                // pro is matched by service provider id alone.
                val allProResults = projectsDto.projects.flatMap { it.proResults ?: emptyList() }
                val matchedProResult = allProResults.find { it.serviceProviderId == serviceProviderId?.toLongOrNull() }
                // A missing or non-numeric matchExperienceType counts as not ad-burned.
                val isAdBurn = matchExperienceType?.toIntOrNull() == MatchingExperienceType.AD_BURN.id

                val matchedProEntity = matchedProResult?.toMyProjectsProDbEntity(
                    srOid?.toLongOrNull() ?: 0L,
                    isAdBurn,
                    false,
                    ""
                )?.toMyProjectsPro()

                // When no pro matches, no navigation event is emitted and only the spinner is
                // hidden.
                if (matchedProEntity != null) {
                    // Non-AdBurned pros go straight to the web review modal; for AdBurned pros
                    // the split test and the match type decide the destination.
                    if (!matchedProEntity.isAdBurn) {
                        // Emitting from a new coroutine means HideLoadingSpinner below may reach
                        // collectors before this navigation event.
                        viewModelScope.launch {
                            _events.emit(ProjectDetailsWebEvent.NavigateToWebReviewModal(matchedProEntity.toServiceProvider(), serviceRequest.id))
                        }
                    } else {
                        // The split decision counts as on only when its first value is exactly
                        // true; an absent or null value falls through to the native review
                        // screens.
                        val shouldShowWebReviewModal = abTestManagerV2.getSplitDecision(emptyArray(), ReviewsAlWebWrap).firstOrNull() == true
                        if (shouldShowWebReviewModal) {
                            viewModelScope.launch {
                                _events.emit(
                                    ProjectDetailsWebEvent.NavigateToWebReviewModal(
                                        matchedProEntity.toServiceProvider(), serviceRequest.id
                                    )
                                )
                            }
                        } else {
                            // Here the pro's own matchingExperienceTypeId, not the isAdBurn flag,
                            // picks between the did-you-hire flow and the ad-burn review flow.
                            if (matchedProEntity.matchingExperienceTypeId != MatchingExperienceType.AD_BURN.id) {
                                viewModelScope.launch {
                                    _events.emit(
                                        ProjectDetailsWebEvent.NavigateToWriteReviewDidYouHireThisPro(
                                            matchedProEntity.toServiceProvider(), serviceRequest
                                        )
                                    )
                                }
                            } else {
                                viewModelScope.launch {
                                    _events.emit(
                                        ProjectDetailsWebEvent.NavigateToWriteReviewForAdBurn(
                                            matchedProEntity.toServiceProvider(), serviceRequest
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                _events.emit(ProjectDetailsWebEvent.HideLoadingSpinner)
            }.catch { error ->
                _events.emit(ProjectDetailsWebEvent.HideLoadingSpinner)
                eventLogger.mobileHealthAlertEvent(
                    alertDescription = "Write Review Navigation Failed",
                    alertLocation = "Projects - Project Details",
                    properties = mapOf(
                        "errorDescription" to error.message.orDefault(error.toString())
                    )
                )
            }.launchIn(this)
        }
    }

    /**
     * Logs the call and emits NavigateToNativeProjectDetails, which carries no id.
     */
    override fun navigateToProjectDetails(srOid: String) {
        eventLogger.logWebJSEvent(
            eventName = "navigateToProjectDetails",
            eventLocation = "Projects - Project Details"
        )
        viewModelScope.launch {
            _events.emit(ProjectDetailsWebEvent.NavigateToNativeProjectDetails)
        }
    }
}
