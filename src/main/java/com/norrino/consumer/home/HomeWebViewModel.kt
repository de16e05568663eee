/*
 * Lets a home web page drive native navigation through the HomeWebEventBridge callbacks and
 * exposes the user's login state. Each bridge call logs a web JS event, parses the page's string
 * IDs into Longs, and fills in new-project data where the flow needs it. It then emits a one-shot
 * HomeWebEvent on a shared flow for the UI to act on. Login state combines the cached
 * authentication entity with cookies stored for the web view, and is published through
 * isUserAuthenticated.
 */
package com.norrino.consumer.home

import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.authentication.AuthWebViewData
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.events.logWebJSEvent
import com.norrino.consumer.events.mobileHealthAlertEvent
import com.norrino.consumer.home.hero.HeroProfile
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Success
import com.norrino.consumer.webservice.task.Task
import com.norrino.consumer.webservice.task.TaskManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class HomeWebViewModel @Inject constructor(
    private val eventLogger: EventLogger,
    private val taskManager: TaskManager,
    private val newProjectManager: NewProjectManager,
    private val consumerManager: ConsumerManager,
    private val dispatcherProvider: DispatcherProvider,
    private val authenticationRepository: AuthenticationRepository,
    private val authWebViewDataStore: DataStore<AuthWebViewData>,
) : ViewModel(), HomeWebEventBridge {
    /**
     * One-shot instructions for the UI; each value is emitted once on events and is not kept for
     * later collectors.
     */
    sealed interface HomeWebEvent {
        data class NavigateToProjectDetails(val srOid: Long) : HomeWebEvent

        object NavigateToProjectsList : HomeWebEvent

        data class NavigateToSrPathForTask(
            val taskOid: Long?,
            val taskName: String? = null,
        ) : HomeWebEvent

        data class NavigateToSrPathForCategory(
            val categoryId: Long?,
            val categoryName: String? = null,
        ) : HomeWebEvent

        data class DisplayLoginOrLetterText(val heroProfile: HeroProfile) : HomeWebEvent
    }

    /**
     * With no replay or buffer, emit waits until every current collector has taken the event, and
     * an event emitted while nothing is collecting is lost.
     */
    private val _events = MutableSharedFlow<HomeWebEvent>()
    val events = _events.asSharedFlow()

    // Expose authentication state as StateFlow
    private val _isUserAuthenticated = MutableStateFlow(false)
    /**
     * Stays false until isUserOidcAndWebAuthenticated runs, which only happens when a cached
     * consumer exists.
     */
    val isUserAuthenticated = _isUserAuthenticated.asStateFlow()

    /**
     * Both checks must pass: a cached OIDC entity with an empty or missing cookie list gives
     * false, and so does a non-OIDC entity that has cookies. The result is also written to
     * _isUserAuthenticated.
     */
    private suspend fun isUserOidcAndWebAuthenticated(): Boolean {
        val isOidcAuthenticated = authWebViewDataStore.data.firstOrNull()?.cookies?.isNotEmpty() == true
        val authEntity = authenticationRepository.getCachedAuthEntity()
        val authenticated = authEntity?.authenticationType == AuthenticationType.OIDC && isOidcAuthenticated
        _isUserAuthenticated.value = authenticated
        return authenticated
    }

    /**
     * Evaluates login status and sends the matching hero profile as a [HomeWebEvent.DisplayLoginOrLetterText] event.
     *
     * Cases:
     * 1. Consumer not available -> FirstName: null, isAuthenticated: whether the user is logged in
     * 2. Consumer available:
     *    - OIDC authentication with web view cookies -> FirstName: value, isAuthenticated: true
     *    - All other cases -> FirstName: value, isAuthenticated: false
     */
    fun displayLoginOrLetterText() {
        // Runs in a coroutine because the cached consumer and auth lookups suspend.
        viewModelScope.launch {
            val consumer = consumerManager.getCachedConsumer()
            val heroProfile = if (consumer == null) {
                // Case 1: Consumer not available
                HeroProfile(
                    isAuthenticated = authenticationRepository.isLoggedIn(),
                    firstName = null,
                )
            } else {
                // Also updates isUserAuthenticated. The no-consumer branch above uses isLoggedIn
                // and leaves that flow unchanged.
                val authenticated = isUserOidcAndWebAuthenticated()
                HeroProfile(
                    isAuthenticated = authenticated,
                    firstName = consumer.firstName,
                )
            }

            sendEvent(HomeWebEvent.DisplayLoginOrLetterText(heroProfile))
        }
    }
    override fun navigateToSrPathForTask(taskId: String?) {
        eventLogger.logWebJSEvent("navigateToSrPath", mapOf("taskOid" to taskId).toString(), "Home")
        viewModelScope.launch {
            // A null or non-numeric ID such as "abc" gives null, so no task lookup is made and the
            // project gets taskID 0 and taskName null.
            val taskOid = taskId?.toLongOrNull()
            val taskName = taskOid?.let {
                // The first Success or Fail decides the name, and a Fail gives null. If the flow
                // ends after only loading states, firstOrNull also gives null.
                taskManager.getTaskFlow(it)
                    .flowOn(dispatcherProvider.io)
                    // Loading states are skipped; a failure yields null
                    .transform<_, Task?> { resource ->
                        when (resource) {
                            is Success -> emit(resource())
                            is Fail -> emit(null)
                            else -> Unit
                        }
                    }
                    .firstOrNull()
                    ?.taskName
            }
            // The task, name and postal code are written after initializeNewProject so that they
            // are set on the project it prepares.
            newProjectManager.initializeNewProject()
            newProjectManager.project.taskID = taskOid ?: 0
            newProjectManager.project.taskName = taskName
            newProjectManager.project.postalCode = consumerManager.getCachedConsumer()?.primaryZip
            sendEvent(HomeWebEvent.NavigateToSrPathForTask(taskOid, taskName))
        }
    }

    /**
     * Works like navigateToSrPathForTask but does no lookup. The category carries only its oid, 0
     * when the ID does not parse, and the event's name is always null.
     */
    override fun navigateToSrPathForCategory(categoryId: String?) {
        eventLogger.logWebJSEvent("navigateToSrPath", mapOf("categoryid" to categoryId).toString(), "Home")
        viewModelScope.launch {
            val categoryOid = categoryId?.toLongOrNull()
            newProjectManager.initializeNewProject()
            newProjectManager.project.category = Category().apply { this.categoryOid = categoryOid ?: 0L }
            newProjectManager.project.postalCode = consumerManager.getCachedConsumer()?.primaryZip
            sendEvent(HomeWebEvent.NavigateToSrPathForCategory(categoryId = categoryOid, categoryName = null))
        }
    }

    /**
     * Parses without a coroutine. A null or non-numeric srOid sends no event and raises a health
     * alert instead.
     */
    override fun navigateToProjectDetails(srOid: String?) {
        eventLogger.logWebJSEvent("navigateToProjectDetails", mapOf("srOid" to srOid).toString(), "Home")
        val oid = srOid?.toLongOrNull()
        if (oid != null) {
            sendEvent(HomeWebEvent.NavigateToProjectDetails(oid))
        } else {
            eventLogger.mobileHealthAlertEvent(
                "Project Details Navigation String Conversion Failed",
                "Home",
            )
        }
    }

    override fun navigateToProjectsList() {
        eventLogger.logWebJSEvent("navigateToProjectsList", eventLocation = "Home")
        sendEvent(HomeWebEvent.NavigateToProjectsList)
    }

    /**
     * Wraps the suspending emit in a coroutine so the non-suspending bridge methods can send
     * events.
     */
    private fun sendEvent(event: HomeWebEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }
}
