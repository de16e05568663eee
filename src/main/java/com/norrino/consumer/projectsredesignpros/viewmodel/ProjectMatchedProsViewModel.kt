/*
 * Shows the pros matched to one project. The service request id from saved state and the signed-in
 * entity id together pick which repository project stream is observed, and that stream is held as
 * a StateFlow that starts at null. The pro list and header flows are derived from it and skip that
 * null start. Button taps are logged by name and then emitted as one-shot events on a shared flow.
 */
package com.norrino.consumer.projectsredesignpros.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository
import com.norrino.consumer.projectsredesign.view.ProItemUIState
import com.norrino.consumer.projectsredesignpros.view.HeaderDetailsItem
import com.norrino.consumer.projectsredesignpros.view.MatchProsEvent
import com.norrino.consumer.projectsredesignpros.view.MatchedProsUiState
import com.norrino.library.logging.EventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ProjectMatchedProsViewModel @Inject constructor(
    private val projectsRepository: MyProjectsRepository,
    authenticationRepository: AuthenticationRepository,
    private val eventLogger: EventLogger,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LifecycleObserver {
    /**
     * Falls back to 0L when the key is absent, and any later change to the saved entry restarts
     * project observation through flatMapLatest.
     */
    private val srOid: StateFlow<Long> = savedStateHandle.getStateFlow("SR_ID_KEY", 0L)
    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until every active collector has taken it.
     */
    private val _events = MutableSharedFlow<MatchProsEvent>()
    val events: SharedFlow<MatchProsEvent> = _events.asSharedFlow()

    // Re-observes the project whenever the service request id or the signed-in entity changes.
    val project: StateFlow<MyProjectsProject?> = srOid
        .combine(authenticationRepository.cachedAuthEntityFlow.filterNotNull()) { srOid, cached ->
            Pair(srOid, cached.entityId)
        }
        .flatMapLatest { pair ->
            projectsRepository.observeProject(pair.second, pair.first)
        }
        .map { it as MyProjectsProject? }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * This is a cold Flow, so each collector runs its own mapping and gets a fresh list on every
     * project emission.
     */
    val proState: Flow<List<ProItemUIState>> = project
        .filterNotNull()
        .map { mp ->
            mp.proResults.map {
                // Each row picks its primary action from the current value of project, not from
                // mp.
                it.toProItemUIState()
            }
        }
    val headerState: Flow<HeaderDetailsItem> = project
        .filterNotNull()
        .map { HeaderDetailsItem(taskName = it.taskDescription) }

    fun ctaClicked(cta: MatchedProsUiState.CTA) {
        // Each CTA maps to a pair of an analytics name and a screen event, and the when must cover
        // every CTA constant because its result is used.
        val (logEvent, event) = when (cta) {
            MatchedProsUiState.CTA.BACK -> Pair("matchedPros_Back Button", MatchProsEvent.NavigateUp)
            MatchedProsUiState.CTA.MARK_AS_DONE -> Pair(
                "My Projects_Mark Completed Confirm",
                MatchProsEvent.MarkAsDone(project.value!!)
            )
            MatchedProsUiState.CTA.PAY_THROUGH_ANGI -> Pair("matchedPros_Pay through Angi", MatchProsEvent.PayThroughAngi)
            MatchedProsUiState.CTA.HELP_CENTER -> Pair("matchedPros_Help click", MatchProsEvent.HelpCenterCTA)
        }
        // Logging happens synchronously, before the event is emitted in a separate coroutine.
        eventLogger.event(logEvent)
        sendEvent(event)
    }

    private fun sendEvent(event: MatchProsEvent) {
        // Launching lets ctaClicked return without suspending while emit waits for collectors.
        viewModelScope.launch { _events.emit(event) }
    }

    /**
     * A missing composite rating becomes 0f and a missing review count becomes 0, while the
     * remaining fields are fixed constants.
     */
    private fun MyProjectsPro.toProItemUIState(): ProItemUIState =
        ProItemUIState(
            proId = spId,
            name = companyName,
            rating = compositeRating?.toFloat() ?: 0f,
            numberOfReviews = numberOfReviews ?: 0,
            isPartOfIB = false,
            ibAppointementMessage = null,
            companyOverview = null,
            quoteRequestedLabelVisible = false,
            primaryCta1 = when (project.value?.isDone) {
                // Only isDone == true gives WRITE_REVIEW, and both false and a null project give
                // CONTACT_PRO.
                true -> ProItemUIState.ProCTA.WRITE_REVIEW
                else -> ProItemUIState.ProCTA.CONTACT_PRO
            },
            olProMessage = "",
            amountDue = null
        )
}
