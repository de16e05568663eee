/*
 * Loads one maintenance job's details and turns taps on that screen into navigation events and
 * analytics. A caller sets item and then calls getJobDetails, which needs a cached consumer and
 * the item's jobId; it publishes Loading, then Success or Error, through uiState. Click handlers
 * log an "Item Tapped" event, tagged with the task when the current state is Success, and most
 * then emit a navigation event through events.
 */
package com.norrino.consumer.homemaintenanceplanner.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.homemaintenanceplanner.addHomeMaintenancePlannerTaskNameOId
import com.norrino.consumer.homemaintenanceplanner.repository.HomeMaintenancePlannerRepository
import com.norrino.consumer.webservice.homemaintenanceplanner.model.HomeMaintenancePlannerJobDetailsResponseDto
import com.norrino.library.logging.EventLogger
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeMaintenancePlannerDetailsViewModel @Inject constructor(
    private val consumerManager: ConsumerManager,
    private val authenticationRepository: AuthenticationRepository,
    private val repository: HomeMaintenancePlannerRepository,
    private val newProjectManager: NewProjectManager,
    private val eventLogger: EventLogger
) : ViewModel(), HomeMaintenancePlannerDetailsViewModelInterface {

    /**
     * Starts as Loading, so isRefreshing is true before the first fetch completes.
     */
    private val _uiState: MutableStateFlow<HomeMaintenancePlannerDetailsState> =
        MutableStateFlow(HomeMaintenancePlannerDetailsState(HomeMaintenancePlannerDetailsViewState.Loading))
    override val uiState: StateFlow<HomeMaintenancePlannerDetailsState> = _uiState
    /**
     * Must be set before getJobDetails; without it, or without its jobId, the fetch ends straight
     * in Error.
     */
    override var item: ChecklistDetailsInfo? = null

    /**
     * Kept outside uiState, so callers learn the new value only from expandCollapseInvolved's
     * return.
     */
    private var involvedExpanded: Boolean = false

    private class ChecklistDetailsValidData(val consumer: Consumer, val jobId: String)

    /**
     * With no replay, an event emitted while nothing collects is not delivered later.
     */
    override val events = MutableSharedFlow<HomeMaintenancePlannerDetailsEvent>()

    fun getJobDetails(initialRequest: Boolean = false) {
        /**
         * Loading is published without initialRequest, so the page-view event fires only once the
         * outcome state arrives.
         */
        updateDetails(HomeMaintenancePlannerDetailsViewState.Loading)
        val validData = validateChecklistDetailsData()
        if (validData != null) {
            viewModelScope.launch {
                val result = repository.getJobDetails(
                    validData.jobId, validData.consumer.entityId, validData.consumer.entityHash)
                if (result.isSuccess) {
                    updateDetails(
                        HomeMaintenancePlannerDetailsViewState.Success(result.getOrThrow()),
                        initialRequest
                    )
                }
                result.exceptionOrNull()?.run {
                    updateDetails(
                        HomeMaintenancePlannerDetailsViewState.Error(this),
                        initialRequest
                    )
                }
            }
        } else {
            // Covers a missing consumer or jobId; this Error carries no cause.
            updateDetails(HomeMaintenancePlannerDetailsViewState.Error(), initialRequest)
        }
    }

    fun getConsumerInfo(): Consumer? {
        // A consumer is usable with a non-empty entityHash, or under OIDC authentication, where a
        // null or empty hash still reaches the repository.
        consumerManager.cachedConsumer?.let { cachedConsumer ->
            if (!cachedConsumer.entityHash.isNullOrEmpty()) {
                return cachedConsumer
            } else if (authenticationRepository.cachedAuthEntity?.authenticationType == AuthenticationType.OIDC) {
                return cachedConsumer
            }
        }
        return null
    }

    private fun validateChecklistDetailsData(): ChecklistDetailsValidData? {
        val consumer = getConsumerInfo()
        val jobId = item?.jobId
        return if (consumer != null && jobId != null) {
            ChecklistDetailsValidData(consumer, jobId)
        } else {
            null
        }
    }

    fun updateDetails(state: HomeMaintenancePlannerDetailsViewState, initialRequest: Boolean = false) {
        if(initialRequest) {
            sendPageAnalyticsEvent(state)
        }
        _uiState.update {
            it.copy(details = state)
        }
    }

    fun findProsClicked(taskOid: Int?) {
        // A null task id ends the call with no analytics and no navigation.
        val oId = taskOid ?: return
        sendEventAnalyticsEvent("SR Path Started", uiState.value.details)
        // The task id is written after initializeNewProject, onto the project that call leaves in
        // newProjectManager.
        newProjectManager.initializeNewProject()
        newProjectManager.project.taskID = oId.toLong()
        sendEvent(HomeMaintenancePlannerDetailsEvent.NavigateToTask)
    }

    fun learnMoreClicked(link: String?) {
        if (link != null) {
            sendEventAnalyticsEvent("Learn Even More", uiState.value.details)
            sendEvent(HomeMaintenancePlannerDetailsEvent.NavigateToLink(link))
        }
    }

    fun addToCalendarClicked(details: HomeMaintenancePlannerJobDetailsResponseDto) {
        sendEventAnalyticsEvent("Add to Calendar", uiState.value.details)
        // With a link, it goes on its own line above the description, e.g. link "L" and
        // description "D" give "L\nD".
        val description = if (details.learnMoreLink == null) {
            details.description
        } else {
            String.format("%s\n%s", details.learnMoreLink, details.description)
        }
        // Falls back to the current time when item is null or gives no calendar date.
        val date: Date = item?.getCalDate() ?: Date()
        // The entry ends 1000 ms after it starts, e.g. a start of 5000 gives an end of 6000.
        sendEvent(
            HomeMaintenancePlannerDetailsEvent.NavigateToCalendar(
                taskName = details.name,
                taskDescription = description,
                startTime = date.time,
                endTime = date.time + 1000
            )
        )
    }

    fun expandCollapseInvolved(): Boolean {
        // Starts false, so the first call expands and returns true; only expanding is logged.
        involvedExpanded = !involvedExpanded
        if(involvedExpanded) sendEventAnalyticsEvent("Whats Involved", _uiState.value.details)
        return involvedExpanded
    }

    fun navigateToBack() {
        sendEventAnalyticsEvent("Navigate back", uiState.value.details)
        sendEvent(HomeMaintenancePlannerDetailsEvent.NavigateToBack)
    }

    private fun sendEvent(event: HomeMaintenancePlannerDetailsEvent) {
        // emit suspends until current collectors take the event, so it runs in its own coroutine
        // instead of blocking the caller.
        viewModelScope.launch {
            events.emit(event)
        }
    }

    private fun sendPageAnalyticsEvent(state: HomeMaintenancePlannerDetailsViewState) {
        val map: MutableMap<String, String> = mutableMapOf()
        // Task name and oid are added only when the state is Success; otherwise the page view is
        // logged with an empty map.
        if (state is HomeMaintenancePlannerDetailsViewState.Success) {
            map.addHomeMaintenancePlannerTaskNameOId(
                state.response.name,
                state.response.taskOid
            )
        }
        eventLogger.onPageView(
            "Home Maintenance Planner Details",
            map
        )
    }

    private fun sendEventAnalyticsEvent(clickDescription: String, state: HomeMaintenancePlannerDetailsViewState) {
        val map: Map<String, String> = mutableMapOf(
            "clicklocation" to "Home Maintenance Planner Details",
            "clickdescription" to clickDescription
        ).apply {
            // The task tags come from the state passed in, so taps before loading succeeds are
            // logged without them.
            if (state is HomeMaintenancePlannerDetailsViewState.Success) {
                addHomeMaintenancePlannerTaskNameOId(
                    state.response.name,
                    state.response.taskOid
                )
            }
        }

        eventLogger.event("Item Tapped", map)
    }
}

/**
 * Wraps a checklist entry into the info object the view model reads through item.
 */
fun HomeMaintenancePlannerChecklistModel.Checklist.getChecklistDetailsInfo(): ChecklistDetailsInfo =
    ChecklistDetailsInfo(this)
