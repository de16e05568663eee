/*
 * Handles calls from the account management web page's event bridge and turns them into UI events
 * for the hosting screen. Each bridge method first logs the call through logWebJSEvent, then
 * either emits an AccountManagementWebEvents value, reloads the consumer from the server or logs
 * out. Every event goes through sendEvent into a shared flow that the screen collects through
 * events. navigateToWriteReview does the most work: it checks both ids, loads projects, builds a
 * ServiceRequest and a pro, and picks one of three review navigation events, with loading spinner
 * events around the lookup.
 */
package com.norrino.consumer.more

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.ReviewsAlWebWrap
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.events.logWebJSEvent
import com.norrino.consumer.events.logout.LogoutMetrics
import com.norrino.consumer.events.logout.onLogout
import com.norrino.consumer.events.mobileHealthAlertEvent
import com.norrino.consumer.extensions.orDefault
import com.norrino.consumer.myprojects.repository.MyProjectsRepository
import com.norrino.consumer.myprojects.repository.toMyProjectsPro
import com.norrino.consumer.myprojects.repository.toMyProjectsProDbEntity
import com.norrino.consumer.myprojects.view.v3.extension.toServiceProvider
import com.norrino.consumer.webservice.task.TaskManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AccountManagementWebViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    internal val eventLogger: EventLogger,
    private val myProjectsRepository: MyProjectsRepository,
    private val consumerManager: ConsumerManager,
    internal val abTestManagerV2: ABTestManagerV2,
    private val newProjectManager: NewProjectManager,
    @Named("HUGE_SHARED_PREFS_KEY")
    hugeSharedPreferences: SharedPreferences,
    private val authenticationRepository: AuthenticationRepository,
    private val schedulerProvider: SchedulerProvider,
    private val taskManager: TaskManager,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel(), AccountManagementEventBridge {

    /**
     * Created with no replay and no buffer, so emit suspends until current collectors take the
     * event, and an event emitted while nothing is collecting is lost.
     */
    private val _events: MutableSharedFlow<AccountManagementWebEvents> = MutableSharedFlow()
    val events: SharedFlow<AccountManagementWebEvents> = _events.asSharedFlow()

    private var disposables = CompositeDisposable()
    /**
     * Set once in init and not changed anywhere else in this class.
     */
    private var zipCode: String?

    init {
        var zipCodeFromStorage: String? = null
        // Yields null when nothing is stored under this key, which leaves zipCodeFromStorage null.
        hugeSharedPreferences.getString(
            "ZIP_KEY",
            null
        )?.let {
            zipCodeFromStorage = it
        }

        // The cached consumer's primary zip takes precedence over the stored one
        consumerManager.getCachedConsumer()?.primaryZip?.let { primaryZipCode ->
            zipCodeFromStorage = primaryZipCode
        }

        // For example, if a zip is stored but the cached consumer has no primaryZip, the stored
        // zip is kept; if neither exists, zipCode is null.
        zipCode = zipCodeFromStorage
    }

    /**
     * Each event gets its own coroutine so that non-suspending bridge methods can emit; the
     * coroutine ends with viewModelScope when the ViewModel is cleared.
     */
    private fun sendEvent(event: AccountManagementWebEvents) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    override fun navigateToSrPath() {
        eventLogger.logWebJSEvent("navigateToSrPath", eventLocation = "Account Management")
        sendEvent(AccountManagementWebEvents.NavigateToSrPath)
    }

    override fun navigateToWriteReview(srOid: String?, serviceProviderId: String?, matchExperienceType: String?) {
        eventLogger.logWebJSEvent(
            "navigateToWriteReview",
            mapOf(
                Pair("srOid", srOid),
                Pair("serviceProviderId", serviceProviderId),
                Pair("matchExperienceType", matchExperienceType)
            ).toString(),
            "Account Management"
        )

        // Both ids must parse as Long. For example, srOid "abc" logs the health alert and returns
        // before any spinner event, so the screen gets no event.
        if (srOid?.toLongOrNull() == null || serviceProviderId?.toLongOrNull() == null) {
            eventLogger.mobileHealthAlertEvent(
                "Write Review Navigation String Conversion Failed",
                "Projects - Project Details"
            )
            return
        }

        // Falls back to 0 when no consumer is cached, and the project request still runs with that
        // id.
        val entityId = consumerManager.getCachedConsumer()?.entityId ?: 0L

        // This coroutine only starts collecting the flow below; the work is done in map and catch.
        viewModelScope.launch {
            sendEvent(AccountManagementWebEvents.ShowLoadingSpinner)

            // Only the projects returned by this one request with these fixed arguments are
            // searched, so a project outside that result leaves serviceRequest at its defaults and
            // pro null.
            myProjectsRepository.getProjectsV3asFlow(entityId, null, 0, 20, true)
                .map { response ->
                    val serviceRequest = ServiceRequest()
                    // If no project has this srOid, serviceRequest keeps its default fields but is
                    // still passed on in the events below.
                    response.projects.firstOrNull { it.info.srOid == srOid?.toLongOrNull() }?.info?.let { info ->
                        serviceRequest.serviceOId = info.srOid
                        serviceRequest.taskOId = info.taskOid
                        serviceRequest.conAddr1 = info.address.addr1
                        serviceRequest.matchTypeId = info.matchTypeId
                    }
                    // Searches the pro results of every returned project, not only the matching
                    // one, and the first pro with this serviceProviderId wins.
                    val pro = response.projects.flatMap { project ->
                        project.proResults ?: emptyList()
                    }.firstOrNull { it.serviceProviderId == serviceProviderId?.toLongOrNull() }?.let { pro ->
                        val isAdBurn = matchExperienceType?.toIntOrNull() == MatchingExperienceType.AD_BURN.id
                        pro.toMyProjectsProDbEntity(srOid?.toLongOrNull() ?: 0, isAdBurn, false, "")
                            ?.let { myProjectsProEntity ->
                                myProjectsProEntity.toMyProjectsPro()
                            }
                    }
                    // When no pro matched, no navigation event is sent and only the spinner is
                    // hidden.
                    pro?.let { myProjectsPro ->
                        val showWebReview =
                            !myProjectsPro.isAdBurn || abTestManagerV2.getSplitDecision(
                                splitABTest = ReviewsAlWebWrap
                            ).firstOrNull() == true

                        if (showWebReview) {
                            // Show Web Review Modal
                            viewModelScope.launch {
                                // Only the service request's id is passed here, while the other
                                // two events carry the whole ServiceRequest.
                                sendEvent(
                                    AccountManagementWebEvents.NavigateToWebReviewModal(
                                        myProjectsPro.toServiceProvider(),
                                        serviceRequest.id
                                    )
                                )
                            }
                        } else {
                            // Reached only for ad burn pros. This checks the pro's own
                            // matchingExperienceTypeId, so a pro whose type id is null or not
                            // AD_BURN still gets the standard write review flow.
                            if (myProjectsPro.matchingExperienceTypeId == null || myProjectsPro.matchingExperienceTypeId != MatchingExperienceType.AD_BURN.id) {
                                // Show Write Review Modal
                                viewModelScope.launch {
                                    sendEvent(
                                        AccountManagementWebEvents.NavigateToWriteReviewDidYouHireThisPro(
                                            myProjectsPro.toServiceProvider(),
                                            serviceRequest
                                        )
                                    )
                                }
                            } else {
                                // Show Write Review Modal (ADBURN)
                                viewModelScope.launch {
                                    sendEvent(
                                        AccountManagementWebEvents.NavigateToWriteReviewForAdBurn(
                                            myProjectsPro.toServiceProvider(),
                                            serviceRequest
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Sent whether or not a navigation event was launched, so the spinner shown
                    // above is always cleared on success.
                    sendEvent(AccountManagementWebEvents.HideLoadingSpinner)
                }
                .catch { error ->
                    sendEvent(AccountManagementWebEvents.HideLoadingSpinner)

                    // Exceptions from the request or from map end up here; the spinner is hidden
                    // and the error message, or toString when the message is null, goes with the
                    // alert.
                    eventLogger.mobileHealthAlertEvent(
                        "Write Review Navigation Failed",
                        "Projects - Project Details",
                        mapOf(
                            "errorDescription" to error.message.orDefault(error.toString())
                        )
                    )
                }
                .launchIn(this)

        }

    }

    override fun piiUpdated() {
        eventLogger.logWebJSEvent("piiUpdated", eventLocation = "Account Management")

        // Only triggers the reload; no event is emitted to the screen.
        consumerManager.loadConsumerFromServer()
    }

    override fun logout() {
        eventLogger.logWebJSEvent("logout", eventLocation = "Account Management")

        // Runs before logout so the authentication type is read from the cached auth entity while
        // logout has not yet run.
        eventLogger.onLogout(
            source = LogoutMetrics.LogoutSource.logoutButtonTap,
            authenticationType = authenticationRepository.getCachedAuthEntity()?.authenticationType
        )
        authenticationRepository.logout(true)
        // Emitted after logout has been called, so the screen handles the logged out state only
        // after that call.
        sendEvent(AccountManagementWebEvents.OnLoggedOut)
    }
}
