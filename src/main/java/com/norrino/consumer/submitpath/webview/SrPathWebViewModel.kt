/*
 * Backs the web view that runs the service request flow. getUrl builds the page address from the
 * current project, the API host and stored override settings. The page calls the SRPathEventBridge
 * methods here, which log each call and then either change the state flows the screen observes
 * (back button, final step, confirmation dialog, override warning) or send one-shot navigation
 * events through events. Write-review navigation first loads the consumer's projects to find the
 * service request and pro, then picks one of three review screens.
 */
package com.norrino.consumer.submitpath.webview

import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.ReviewsAlWebWrap
import com.norrino.consumer.analytics.snowplow.SnowplowAnalyticsLogger
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.events.logWebJSEvent
import com.norrino.consumer.events.mobileHealthAlertEvent
import com.norrino.consumer.extensions.orDefault
import com.norrino.consumer.messaging.v2.domain.urn.GetPrefixedMessagingSpIdUseCase
import com.norrino.consumer.mixpanel.MixpanelManager
import com.norrino.consumer.myprojects.repository.MyProjectsRepository
import com.norrino.consumer.myprojects.repository.v3.toMyProjectsPro
import com.norrino.consumer.myprojects.repository.v3.toMyProjectsProDbEntity
import com.norrino.consumer.myprojects.view.v3.extension.toServiceProvider
import com.norrino.consumer.snowplowregistry.entities.PageAttributes
import com.norrino.consumer.snowplowregistry.events.ItemClick
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.webservice.task.Task
import com.norrino.consumer.webservice.task.TaskManager
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class SrPathWebViewModel @Inject constructor(
    private val newProjectManager: NewProjectManager,
    private val authenticationRepository: AuthenticationRepository,
    private val eventLogger: EventLogger,
    private val getPrefixedMessagingSpId: GetPrefixedMessagingSpIdUseCase,
    private val taskManager: TaskManager,
    private val dispatcherProvider: DispatcherProvider,
    private val consumerManager: ConsumerManager,
    private val myProjectsRepository: MyProjectsRepository,
    private val abTestManagerV2: ABTestManagerV2,
    private val snowplowAnalyticsLogger: SnowplowAnalyticsLogger,
    private val conversionEventManager: ConversionEventManager,
    private val environmentUtils: EnvUtils,
    private val abTestManager: ABTestManager,
    private val mixpanelManager: MixpanelManager,
    @Named("TestPreferences_Feature_Specific") private val datastore: DataStore<Preferences>
) : ViewModel(), SRPathEventBridge {

    /**
     * Set only after both stored values have been read, so true means urlOverrideEnabled and
     * urlSuffix hold the stored values rather than their defaults.
     */
    @Volatile
    private var prefsLoaded = false

    /**
     * Set by navigateToProjectDetails and finalStepEntered from the page's srOid; an unparsable or
     * null srOid leaves 0.
     */
    var serviceRequestId = 0L

    private var urlOverrideEnabled = false
    private var urlSuffix = ""

    /**
     * Reads one snapshot of the datastore with first(), so later changes to the stored values are
     * not picked up. Missing keys fall back to false and "". It runs in a coroutine from init, and
     * until it finishes getUrl sees those defaults.
     */
    private suspend fun loadPrefs() {
        val prefs = datastore.data.first()
        urlOverrideEnabled = prefs[booleanPreferencesKey("srPathWebWrapUrlOverrideEnabled")] ?: false
        urlSuffix = prefs[stringPreferencesKey("srPathWebWrapUrlSuffix")] ?: ""
        prefsLoaded = true
    }

    fun getUrl(data: Uri?, context: Context, proSelectionUrlSuffix: String?): String {
        val taskID = newProjectManager.project.taskID
        val category = newProjectManager.project.category
        val categoryOid = category?.categoryOid ?: 0L
        val entryPointId = data?.getQueryParameter("entry_point_id") ?: "34292473"

        // Environment is chosen by substring match on the API host, so any host not containing the
        // dev or staging marker falls through to the production base.
        val apiHost = EnvUtils.getApiHost(context)

        // On dev, a pro selection suffix opens that deployment's pro results page directly
        if (apiHost.contains("api.dev.service.example") && !proSelectionUrlSuffix.isNullOrBlank()) {
            // Raising the warning here lets the screen show that a non-default deployment is
            // loaded.
            _showOverriddenWarning.value = true
            return "https://next-sr-path-$proSelectionUrlSuffix.dev.service.example/pro-results/secret"
        }

        val baseUrl = when {
            apiHost.contains("api.dev.service.example") -> {
                // The stored suffix only applies on dev, and only when the override flag is on and
                // the suffix is not blank.
                if (urlOverrideEnabled && urlSuffix.isNotBlank()) {
                    _showOverriddenWarning.value = true
                    "next-sr-path-$urlSuffix.dev.service.example"
                } else {
                    "next-sr-path.dev.service.example"
                }
            }
            apiHost.contains("api.staging.service.example") -> "next-sr-path.staging.service.example"
            else -> "request.service.example"
        }

        // Every deep link parameter except entry_point_id is passed on, key and value both
        // URI-encoded, joined with "&" and prefixed with "&" so it can follow entry_point_id
        // directly. A key with no value becomes "key=".
        val deepLinkParams = data?.queryParameterNames
            ?.filter { it != "entry_point_id" }
            ?.associate { it to (data.getQueryParameter(it) ?: "") }
            ?.map { "${android.net.Uri.encode(it.key)}=${android.net.Uri.encode(it.value)}" }
            ?.joinToString("&")
            ?.let { "&$it" } ?: ""

        // abs() turns a negative category oid into a positive path segment; a zero oid (or no
        // category) switches to the task path instead.
        return if (categoryOid != 0L) {
            "https://$baseUrl/service-request/category/${abs(categoryOid)}?entry_point_id=$entryPointId$deepLinkParams"
        } else {
            "https://$baseUrl/service-request/task/$taskID?entry_point_id=$entryPointId$deepLinkParams"
        }
    }

    /**
     * Logout is requested only when no auth entity is cached; a signed-in user is left alone.
     */
    fun clearCookies() {
        if (authenticationRepository.cachedAuthEntity == null) {
            authenticationRepository.logout()
        }
    }

    /**
     * No replay and no buffer: emit suspends until current collectors take the event, and an event
     * emitted while nobody collects is dropped.
     */
    private val _events = MutableSharedFlow<SrPathWebEvent>()
    val events = _events.asSharedFlow()


    private val _isFinalStepEntered = MutableStateFlow(false)
    val isFinalStepEntered = _isFinalStepEntered.asStateFlow()

    private val _showConfirmationDialog = MutableStateFlow(false)
    val showConfirmationDialog = _showConfirmationDialog.asStateFlow()

    private val _isBackButtonEnabled = MutableStateFlow(false)
    val isBackButtonEnabled = _isBackButtonEnabled.asStateFlow()
    private val _showOverriddenWarning = MutableStateFlow(false)
    val showOverriddenWarning = _showOverriddenWarning.asStateFlow()

    init {
        _isBackButtonEnabled.update { false }
        // Prefs load asynchronously, so state depending on them is only correct once this
        // coroutine has finished.
        viewModelScope.launch { loadPrefs() }
    }

    // JS Bridge Event Handlers
    override fun navigateToProjectDetails(srOid: String?) {
        // The id is stored even when parsing fails, so serviceRequestId can become 0 before the
        // health alert path returns.
        serviceRequestId = srOid?.toLongOrNull() ?: 0L
        eventLogger.logWebJSEvent("navigateToProjectDetails", mapOf("srOid" to srOid).toString(), "SR Path Web View")
        val srOidLong = srOid?.toLongOrNull()
        if (srOidLong == null) {
            eventLogger.mobileHealthAlertEvent(
                "Project Details Navigation String Conversion Failed",
                "FP Confirmation Redesign"
            )
            return
        }

        // Only a parsable srOid produces navigation; a null or non-numeric one is reported as a
        // health alert instead.
        sendEvent(SrPathWebEvent.NavigateToProjectDetails(srOidLong))
    }

    override fun navigateToProjectsList() {
        eventLogger.logWebJSEvent("navigateToProjectsList", eventLocation = "SR Path Web View")
        sendEvent(SrPathWebEvent.NavigateToProjectsList)
    }

    override fun firstStepEntered() {
        eventLogger.logWebJSEvent("firstStepEntered", eventLocation = "SR Path Web View")
        // The page's first step disables the native back button, and intermediate steps enable it.
        _isBackButtonEnabled.update { false }
    }

    override fun intermediateStepEntered() {
        eventLogger.logWebJSEvent("intermediateStepEntered", eventLocation = "SR Path Web View")
        _isBackButtonEnabled.update { true }
    }

    override fun finalStepEntered(srOid: String?) {
        serviceRequestId = srOid?.toLongOrNull() ?: 0L
        eventLogger.logWebJSEvent("finalStepEntered", mapOf("srOid" to srOid).toString(), "SR Path Web View")

            // As in navigateToProjectDetails, serviceRequestId is already updated before this
            // check, so an invalid srOid sets it to 0 but leaves the step flags unchanged.
            val srOidLong = srOid?.toLongOrNull()
            if (srOidLong == null) {
                eventLogger.mobileHealthAlertEvent(
                    "Project Details Navigation String Conversion Failed",
                    "FP Confirmation Redesign"
                )
                return
            }

            // Reaching the final step also disables back, so the screen cannot return into the
            // finished flow.
            _isFinalStepEntered.update { true }
            _isBackButtonEnabled.update { false }


    }

    override fun addToCalendar(calendarQueryParams: String) {
        eventLogger.logWebJSEvent("addToCalendar", calendarQueryParams, "SR Path Web View")
        val gson = Gson()
        val mapType = object : TypeToken<Map<String, Any?>>() {}.type
        // Gson reads a JSON object into a map where numbers become Double, so each field is kept
        // only if it was sent as a string. "srOid":"123" yields 123L, while "srOid":123 fails the
        // as? String cast and yields null. Malformed JSON makes fromJson throw.
        val calendarParams: Map<String, Any?> = gson.fromJson(calendarQueryParams, mapType)

        sendEvent(
            SrPathWebEvent.AddToCalendar(
                srOid = (calendarParams["srOid"] as? String)?.toLongOrNull(),
                appointmentTimeZone = calendarParams["appointmentTimeZone"] as? String,
                startDateTime = calendarParams["startDateTime"] as? String,
                endDateTime = calendarParams["endDateTime"] as? String,
                address = calendarParams["address"] as? String,
                description = calendarParams["description"] as? String,
                summary = calendarParams["summary"] as? String
            )
        )
    }

    override fun navigateToMessageThread(proUrn: String?) {
        eventLogger.event("Received Javascript Bridge Event navigateToMessageThread", "proURN", proUrn)
        eventLogger.logWebJSEvent("navigateToMessageThread", mapOf("proUrn" to proUrn).toString(), "Projects - Project Details")
        // Work is done in a coroutine because the use case is called there; only a successful
        // result sends navigation, and a failure becomes a health alert with the error message, or
        // toString when there is no message.
        viewModelScope.launch {
            getPrefixedMessagingSpId(proUrn)
                .onSuccess {
                    sendEvent(SrPathWebEvent.NavigateToMessageThread(it))
                }
                .onFailure {
                    eventLogger.mobileHealthAlertEvent(
                        "Message Thread Navigation Failed",
                        "Projects - Project Details",
                        mapOf(
                            "errorDescription" to it.message.orDefault(it.toString())
                        )
                    )
                }
        }
    }

    override fun navigateToSrPath(taskOid: String?) {
        eventLogger.logWebJSEvent("navigateToSrPath", mapOf("taskOid" to taskOid).toString(), "Projects - Project Details")

        // The event is always sent, with a null task oid and name when taskOid does not parse.
        viewModelScope.launch {
            val parsedTaskOid = taskOid?.toLongOrNull()
            val taskName = if (parsedTaskOid != null) {
                // Loading states are skipped, so firstOrNull waits for the first Success or Fail.
                // A Fail gives a null task and so a null name, as does a flow that ends without
                // emitting.
                taskManager.getTaskFlow(parsedTaskOid)
                    .flowOn(dispatcherProvider.io)  // Execute on IO dispatcher
                    // Transform StatusResource<Task> to Task? - loading is skipped, null for error
                    .transform<StatusResource<Task>, Task?> { resource ->
                        when (resource) {
                            is Loading -> Unit  // Task Loading
                            is Success -> emit(resource())  // Extract Task from Success
                            is Fail -> emit(null)  // Task Loading Error
                            else -> Unit
                        }
                    }
                    .firstOrNull()?.taskName  // Get first emitted Task
            } else null

            sendEvent(SrPathWebEvent.NavigateToSrPath(parsedTaskOid, taskName))
        }
    }

    override fun navigateToWriteReview(srOid: String?, serviceProviderId: String?, matchExperienceType: String?) {
        eventLogger.logWebJSEvent("navigateToWriteReview", mapOf("srOid" to srOid, "serviceProviderId" to serviceProviderId, "matchExperienceType" to matchExperienceType).toString(), "Projects - Project Details")
        
        // Validate parameters
        val srOidLong = srOid?.toLongOrNull()
        val serviceProviderIdLong = serviceProviderId?.toLongOrNull()
        
        // Both ids must parse as Long, or no lookup or spinner happens.
        if (srOidLong == null || serviceProviderIdLong == null) {
            eventLogger.mobileHealthAlertEvent(
                "Write Review Navigation String Conversion Failed",
                "Projects - Project Details"
            )
            return
        }
        
        // Without a cached consumer the lookup runs with consumer id 0.
        val consumerId = consumerManager.cachedConsumer?.entityId ?: 0L

        viewModelScope.launch {
            // The spinner is hidden after each list the flow emits, or in catch if the flow fails.
            sendEvent(SrPathWebEvent.ShowLoadingSpinner)

            // Get all projects and find the specific project and pro that match the provided IDs
            myProjectsRepository.getProjectsV3asFlow(consumerId, null, 0, 20, true).map { projectsResponseDTO ->
                // Find the specific project using the provided srOid
                val project = projectsResponseDTO.projects.find { project ->
                    srOidLong != null && project.info.srOid == srOidLong
                }

                val projectDetails = project?.info

                val serviceRequest =
                    ServiceRequest().apply {
                        projectDetails?.let {
                            serviceOId = it.srOid
                            taskOId = it.taskOid
                            conAddr1 = project?.booking?.address?.addr1
                            matchTypeId = it.matchTypeId
                        }

                    }

                // Find the specific pro using the provided serviceProviderId
                val allProResults = projectsResponseDTO.projects.flatMap { it.proResults ?: emptyList() }

                val pro = allProResults.find { proResultsDTO ->
                    serviceProviderIdLong != null &&
                            proResultsDTO.serviceProviderId == serviceProviderIdLong
                }?.let {
                    // Whether the pro counts as ad-burn comes from the page's matchExperienceType
                    // parameter. A value missing or non-numeric counts as not ad-burn.
                    val isAdBurn = matchExperienceType?.toIntOrNull() == MatchingExperienceType.AD_BURN.id
                    it.toMyProjectsProDbEntity(srOidLong ?: 0L, isAdBurn, quoteRequested = false, bookingId = "").toMyProjectsPro(emptyList())
                }

                // If no pro matches serviceProviderId, no navigation event is sent and only the
                // spinner is hidden.
                if (pro != null) {
                    // Only for non-adburned pros
                    if (!pro.isAdBurn) {
                        viewModelScope.launch {
                            sendEvent(SrPathWebEvent.NavigateToWebReviewModal(
                                serviceProvider = pro.toServiceProvider(),
                                srId = serviceRequest.id
                            ))
                        }
                    } else {
                        // For ad-burn pros the ReviewsAlWebWrap split decision is awaited; only an
                        // emitted true sends the web review modal. A false, or a flow that ends
                        // with no value, falls through to the native screens below.
                        val result = abTestManagerV2.getSplitDecision(
                             arrayOf(),
                             ReviewsAlWebWrap)
                            .firstOrNull()

                        if (result == true) {
                            viewModelScope.launch {
                                sendEvent(SrPathWebEvent.NavigateToWebReviewModal(
                                    serviceProvider = pro.toServiceProvider(),
                                    srId = serviceRequest.id
                                ))
                            }
                        } else {
                            // This checks the pro's own matching experience type rather than the
                            // page parameter, so a pro flagged ad-burn by the parameter can still
                            // get the "did you hire" screen.
                            if (pro.matchingExperienceTypeId == null || pro.matchingExperienceTypeId != MatchingExperienceType.AD_BURN.id) {
                                viewModelScope.launch {
                                    sendEvent(SrPathWebEvent.NavigateToWriteReviewDidYouHireThisPro(
                                        serviceProvider = pro.toServiceProvider(),
                                        serviceRequest = serviceRequest
                                    ))
                                }
                            } else {
                                viewModelScope.launch {
                                    sendEvent(SrPathWebEvent.NavigateToWriteReviewForAdBurn(
                                        serviceProvider = pro.toServiceProvider(),
                                        serviceRequest = serviceRequest
                                    ))
                                }
                            }
                        }
                    }
                }

                sendEvent(SrPathWebEvent.HideLoadingSpinner)
            }.catch { error ->
                sendEvent(SrPathWebEvent.HideLoadingSpinner)
                // catch handles exceptions from the projects flow and the map block above, hiding
                // the spinner before reporting the error.
                eventLogger.mobileHealthAlertEvent(
                    "Write Review Navigation Failed",
                    "Projects - Project Details",
                    mapOf(
                        "errorDescription" to error.message.orDefault(error.toString())
                    )
                )
            }.launchIn(this)
        }
    }

    override fun newSrStarted() {
        eventLogger.logWebJSEvent("newSrStarted", "", "SR Path Web View")
        // newSrStarted and srFinished switch the same flag on and off, so the later call wins.
        _showConfirmationDialog.update { true }
    }

    override fun srFinished() {
        eventLogger.logWebJSEvent("srFinished", "", "SR Path Web View")
        _showConfirmationDialog.update { false }
    }

    override fun srSubmitted(
        srOid: String?,
        interviewTotalSize: String?,
        interviewQuestionSize: String?,
        alMarketingOptIn: String?,
        marketingOptIn: String?,
        smsMarketingOptIn: String?,
        accessLevel: String?
    ) {
        eventLogger.logWebJSEvent("srSubmitted", "", "SR Path Web View")

        try {
            srOid?.let { oid ->
                abTestManager.trackCurrentExperimentsForSr(oid.toLongOrNull() ?: -1L)
                mixpanelManager.appendToTrackedList("Service Requests", oid)
            }
            // The conversion event is logged even when srOid is null, with the null kept in the
            // map.
            conversionEventManager.logEvent(
                ConversionEvent.SR_SUBMITTED,
                mapOf(
                    "obriDexSrOid" to srOid,
                    "interviewTotalSize" to interviewTotalSize,
                    "interviewQuestionSize" to interviewQuestionSize,
                    "alMarketingOptIn" to alMarketingOptIn,
                    "marketingOptIn" to marketingOptIn,
                    "smsMarketingOptIn" to smsMarketingOptIn,
                    "accessLevel" to accessLevel
                )
            )
        } catch (e: Exception) {
            // Any exception from the tracking calls above is logged and swallowed, so the bridge
            // call itself never throws.
            Timber.e(e, "SR Submitted Bridge Error")
        }
    }

    /**
     * Each event is emitted in its own coroutine, so bridge callers on any thread return at once
     * while emit waits for collectors.
     */
    private fun sendEvent(event: SrPathWebEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    fun logItemTappedEvent(clickDescription: String, pageName: String = "SR Path Web View") {
        eventLogger.itemTappedEvent(clickDescription, pageName)
    }

    /**
     * Sends a Snowplow item click with the page name attached as a page attributes entity,
     * defaulting to this screen's name.
     */
    fun logSnowplowButtonEvent(clickDescription: String, pageName: String = "SR Path Web View") {
        snowplowAnalyticsLogger.logSelfDescEvent(
            event = ItemClick(itemClick = clickDescription),
            entities = listOf(PageAttributes(pageName)))
    }

}
