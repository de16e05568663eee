/*
 * Builds the shared state and actions behind a project details screen from a deep link kept in the
 * saved state and the cached authenticated user. The deep link and the authentication entity are
 * combined to observe one project from the repository as a state flow. A separate on-demand fetch
 * reports its progress through a loading state. One-shot UI events go out through a shared flow,
 * and analytics calls read the first loaded project.
 */
package com.norrino.consumer.projectdetails.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.appproperty.isRefreshPolicyEnabled
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository
import com.norrino.consumer.myprojects.view.v3.extension.toServiceRequest
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.extension.toProjectType
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.Success
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Subclasses get the project flow, the loading state and helpers for sending events and building a
 * service request.
 */
abstract class BaseProjectDetailsViewModel(
    private val projectsRepository: MyProjectsRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val consumerManager: ConsumerManager,
    private val appPropertyManager: AppPropertyManager,
    private val eventLogger: EventLogger,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), BaseProjectDetailsViewModelInterface {
    /**
     * No replay is configured, so an event emitted while nothing collects is not delivered to a
     * collector that subscribes later.
     */
    override val events = MutableSharedFlow<ProjectDetailsEvent>()
    /**
     * Reads the "data" key of the saved state; mapNotNull holds back emission until a non-null
     * value is stored there.
     */
    protected val dataFlow = savedStateHandle.getStateFlow<String?>("data", null)
        .mapNotNull { data -> data?.let(::ProjectDetailsDeepLink) }
    /**
     * combine waits for both a deep link and a non-null auth entity, and transformLatest cancels
     * the previous observation whenever either changes. Eagerly starts collecting when the view
     * model is built, so the value stays Loading until the repository first emits; a null project
     * then becomes NoCache.
     */
    protected val projectFlow: StateFlow<AsyncState<MyProjectsProject>> = dataFlow
        .combine(authenticationRepository.cachedAuthEntityFlow.filterNotNull()) { projectDetailsDeepLink, authenticationEntity ->
            Pair(projectDetailsDeepLink, authenticationEntity)
        }
        .transformLatest { (deepLink, authenticationEntity) ->
            emitAll(
                projectsRepository.observeProject(
                    authenticationEntity.entityId,
                    deepLink.srOid,
                    deepLink.appointmentExternalId
                )
            )
        }
        .map { project ->
            project?.let(AsyncState<MyProjectsProject>::Success) ?: AsyncState.NoCache
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AsyncState.Loading)
    /**
     * Null in every state except Success.
     */
    protected val project get() = (projectFlow.value as? AsyncState.Success)?.data
    /**
     * Starts as Success, so no progress is shown until loadProject reports Loading.
     */
    val apiLoadingState = MutableStateFlow<LoadingState>(LoadingState.Success)

    /**
     * Does nothing when no auth entity is cached yet, and it reads that entity once, at call time.
     * Each call starts another collection in viewModelScope, which transformLatest restarts for
     * every new deep link.
     */
    protected fun loadProject() {
        authenticationRepository.cachedAuthEntity?.let { authenticationEntity ->
            dataFlow.transformLatest { deepLink ->
                emitAll(
                    projectsRepository.fetchProject(
                        authenticationEntity.entityId,
                        deepLink.srOid,
                        deepLink.appointmentExternalId
                    )
                )
            }
                .onEach { result ->
                    when (result) {
                        is Loading -> apiLoadingState.value = LoadingState.Loading
                        is Fail -> apiLoadingState.value = LoadingState.Failed
                        is Success -> apiLoadingState.value = LoadingState.Success
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    override fun logPageView() {
        viewModelScope.launch {
            // Suspends until the first Success state, so a project that never loads logs no page
            // view.
            val project = projectFlow.mapNotNull { state -> (state as? AsyncState.Success)?.data }
                .first()
            eventLogger.onPageView(
                "Project Details Redesign",
                mapOf(
                    "screenVersion" to SCREEN_VERSION_VALUE,
                    "projectDetailsSRID" to project.srOid,
                    "ProjectType" to project.toProjectType,
                    "ProjectStatus" to toAnalyticsProjectStatus(project),
                    "hasBookNow" to project.isBookNow
                )
            )
        }
    }

    /**
     * Launches a coroutine so that non-suspending callers can emit.
     */
    protected fun sendEvent(event: ProjectDetailsEvent) {
        viewModelScope.launch {
            events.emit(event)
        }
    }

    override fun helpCenterCtaClick(isBookNow: Boolean) {
        eventLogger.itemTappedEvent(
            "CTA_We can help footer",
            "Project Details Redesign"
        )
        sendEvent(ProjectDetailsEvent.ShowHelpCenterOverlay(isBookNow))
    }

    override fun navigateBack() {
        // take(1) makes this a one-shot read of the current deep link rather than a lasting
        // subscription.
        dataFlow
            .take(1)
            .onEach { data ->
                // My Projects is only relaunched when the refresh policy is off
                sendEvent(
                    ProjectDetailsEvent.NavigateBack(data.getShouldLaunchMyProjectsOnBackPressed() && !appPropertyManager.isRefreshPolicyEnabled)
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * The username is checked before the receiver, so a missing consumer throws even when the
     * project is also null.
     */
    protected fun MyProjectsProject?.requireServiceRequest(): ServiceRequest {
        val email = consumerManager.cachedConsumer?.username
            ?: throw NullPointerException("email must not be null when converting project to service request")
        return this?.toServiceRequest(email)
            ?: throw NullPointerException("project.value must not be null when converting project to service request")
    }

    companion object {
        const val SCREEN_VERSION_VALUE = "v3"

        /**
         * The result depends only on the closed flag: true gives "Done" and anything else gives
         * "In progress".
         */
        fun toAnalyticsProjectStatus(project: MyProjectsProject): String {
            return if (project.closed) "Done" else "In progress"
        }
    }
}
