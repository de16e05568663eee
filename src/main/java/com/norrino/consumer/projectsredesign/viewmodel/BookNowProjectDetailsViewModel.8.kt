package com.norrino.consumer.projectsredesign.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.handy.model.RecurringBookingDto
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.ProjectDetailsTemplate
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsManager
import com.norrino.consumer.projectsredesign.extension.toProjectType
import com.norrino.consumer.projectsredesign.view.ProjectDetailsEvent
import com.norrino.consumer.projectsredesign.view.ProjectDetailsUiState
import com.norrino.library.logging.EventLogger
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class BookNowProjectDetailsViewModel(
    private val eventLogger: EventLogger,
    internal val consumerAppPropertyManager: ConsumerAppPropertyManager,
    private val cancellationReasonsManager: CancellationReasonsManager,
): ViewModel(), LifecycleObserver {
    /**
     * Declared as a read-only Flow, but backed by a shared flow that replays the latest deep link,
     * so a collector that starts late still receives it. With DROP_OLDEST, a newer deep link
     * replaces an older one and emitting never suspends.
     */
    private val deepLinkData: Flow<ProjectDetailsDeepLink> = MutableSharedFlow<ProjectDetailsDeepLink>(onBufferOverflow = BufferOverflow.DROP_OLDEST, replay = 1)
    /**
     * Templates whose pop over has already been shown, kept for the lifetime of this ViewModel.
     */
    internal val notificationPopOverDisplayed = mutableSetOf<ProjectDetailsTemplate>()
    private val project: StateFlow<MyProjectsProject?> = MutableStateFlow<MyProjectsProject?>(null)
    /**
     * Replay of 1 re-delivers the last event to a new collector, such as a view that subscribes
     * again. DROP_OLDEST means emit never suspends, and an event not yet consumed is replaced by
     * the next one.
     */
    private val _events = MutableSharedFlow<ProjectDetailsEvent>(onBufferOverflow = BufferOverflow.DROP_OLDEST, replay = 1)
    private val compositeDisposable = CompositeDisposable()
    internal val _uiState = MutableStateFlow(
        ProjectDetailsUiState()
    )

    private fun showProjectRoutine(routineItems: List<String>?) {
        if (!routineItems.isNullOrEmpty()) {
            // Routine items are only replaced when the list is non-empty. A null or empty list
            // hides the routine but keeps the earlier items.
            _uiState.value = _uiState.value.copy(isShowProjectRoutine = true)
            _projectRoutineItems.value = routineItems
        } else {
            _uiState.value = _uiState.value.copy(isShowProjectRoutine = false)
        }
    }

    private var job: Job? = null
    override fun onCleared() {
        super.onCleared()
        // clear() disposes the current subscriptions but leaves the container usable, unlike
        // dispose().
        compositeDisposable.clear()
        job?.cancel()
        // The job is cancelled and then dropped, so a second clear does nothing.
        job = null
    }

    internal fun sendEvent(event: ProjectDetailsEvent) {
        // Runs in viewModelScope, so no event is emitted once the ViewModel is cleared.
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    fun toggleProjectDetailsClicked(isShown: Boolean) {
        // isShown is the state before the tap, so the stored and emitted value is its inverse.
        _uiState.value = _uiState.value.copy(isShowProjectDetails = !isShown)
        val currentProject = project.value
        // A null project counts as "Done", and ProjectType is then null.
        val eventAttributes = mutableMapOf<String, Any?>(
            "ProjectStatus" to if (currentProject?.isCurrentProject() == true) "In progress" else "Done",
            "ProjectType" to currentProject?.toProjectType
        )
        if (isShown) {
            eventLogger.event("Project Details Redesign_See all project details")
            eventLogger.itemTappedEvent("See all project details", "Project Details Redesign", eventAttributes)
        } else {
            eventLogger.event("Project Details Redesign_Hide project details")
            eventLogger.itemTappedEvent(" Hide project details", "Project Details Redesign", eventAttributes)
        }
        sendEvent(ProjectDetailsEvent.ShowProjectDetails(!isShown))
    }

    fun happinessGuaranteeClicked() {
        val currentProject = project.value
        val eventAttributes = mutableMapOf<String, Any?>(
            "ProjectType" to currentProject?.toProjectType
        )
        eventLogger.onPageView("Happiness Guarantee Web view")
        eventLogger.event("Project Details Redesign_Happiness Guarantee")
        eventLogger.itemTappedEvent(" Happiness Guarantee", "Project Details Redesign", eventAttributes)
        sendEvent(ProjectDetailsEvent.ShowExternalHappinessGuaranteeWebpage)
    }

    fun helpCenterExternalClicked() {
        val currentProject = project.value
        val eventAttributes = mutableMapOf<String, Any?>(
            "ProjectStatus" to if (currentProject?.isCurrentProject() == true) "In progress" else "Done",
            "ProjectType" to currentProject?.toProjectType
        )
        eventLogger.onPageView("Angi Help Webview")
        eventLogger.event("Project Details Redesign_Help Center modal")
        eventLogger.itemTappedEvent("Help Center FAQ", "Project Details Redesign", eventAttributes)
        sendEvent(ProjectDetailsEvent.ShowExternalHelpCenterWebpage)
    }

    fun helpCenterCallClicked() {
        val currentProject = project.value
        val eventAttributes = mutableMapOf<String, Any?>(
            "ProjectStatus" to if (currentProject?.isCurrentProject() == true) "In progress" else "Done",
            "ProjectType" to currentProject?.toProjectType
        )
        eventLogger.event("Project Details Redesign_Help Center modal")
        eventLogger.itemTappedEvent("Call Us", "Project Details Redesign", eventAttributes)
        sendEvent(ProjectDetailsEvent.NavigateToCallHelpCenter)
    }

    fun manageRecurringBookingModalShown() {
        eventLogger.event("Promo Popup Shown", mapOf(
            "modalName" to "Manage Recurring Booking - BS",
            "hasBookNow" to true
        ))
    }

    fun manageUpcomingRecurringBooking(recurringBooking: RecurringBookingDto, cancelMode: Boolean) {
        eventLogger.event("Item Tapped", mapOf(
            "clicklocation" to "Manage Recurring Booking - BS",
            "clickdescription" to (if (cancelMode) "Skip Booking" else "Reschedule Booking")
        ))
        val viewObject = HandyBookingDetailsViewObject(
            details = recurringBooking.mapToHandyBookingDetails(_handyBookingDetails.value),
            serviceRequest = requireServiceRequestFromProject(),
            appointment = null
        )
        val isHandyManagedBookingV2Enabled = consumerAppPropertyManager.isHandyManageBookingV2Enabled()
        sendEvent(
        when{
           (isHandyManagedBookingV2Enabled && cancelMode && cancellationReasonsManager.isRecurringCancellationReasonsEnabled) ->{

                ProjectDetailsEvent.NavigateManageBookingV2SkipRecurring(viewObject)
            }
            (!isHandyManagedBookingV2Enabled && cancelMode && cancellationReasonsManager.isRecurringCancellationReasonsEnabled) ->{

                ProjectDetailsEvent.NavigateManageBookingSkipRecurring(viewObject)
            }
            (isHandyManagedBookingV2Enabled && !cancelMode && cancellationReasonsManager.isRecurringCancellationReasonsEnabled) ->{

                ProjectDetailsEvent.NavigateToRescheduleV2RecurringBooking(viewObject)
            }else -> ProjectDetailsEvent.NavigateToRescheduleRecurringBooking(viewObject, cancelMode)
        }
        )
    }

    private fun bookNowProMessageButtonPressed() {
        val currentProject = project.value
        val eventAttributes = mutableMapOf<String, Any?>(
            "ProjectType" to currentProject?.toProjectType
        )
        eventLogger.event("Project Details Redesign_Message Pro")
        eventLogger.itemTappedEvent("Message", "Project Details Redesign", eventAttributes)
        val externalId = _handyBookingDetails.value?.serviceProvider?.externalId
        // The thread id is the provider's external id with an "hy_" prefix, so an external id of
        // 42 gives "hy_42". A null id is interpolated as text.
        val messageExternalProviderId = "hy_$externalId"
        sendEvent(ProjectDetailsEvent.NavigateToProMessageThread(messageExternalProviderId, false))
    }

    private fun bookNowProSmsButtonPressed() {
        val currentProject = project.value
        val eventAttributes = mutableMapOf<String, Any?>(
            "ProjectType" to currentProject?.toProjectType
        )
        eventLogger.event("Project Details Redesign_Text Pro")
        eventLogger.itemTappedEvent("Text", "Project Details Redesign", eventAttributes)
        sendEvent(ProjectDetailsEvent.NavigateToSmsPro(getBookNowProPhoneNumber()))
    }

    private fun bookNowProCallButtonPressed() {
        val currentProject = project.value
        val eventAttributes = mutableMapOf<String, Any?>(
            "ProjectType" to currentProject?.toProjectType
        )
        eventLogger.event("Project Details Redesign_Call Pro")
        eventLogger.itemTappedEvent("Call", "Project Details Redesign", eventAttributes)
        sendEvent(ProjectDetailsEvent.NavigateToCallPro(getBookNowProPhoneNumber()))
    }

    fun bookingSupportEmailClicked(email: String) {
        eventLogger.event("Project Details Redesign_HY Ops Email")
        sendEvent(ProjectDetailsEvent.NavigateToEmailSupport(email))
    }

    fun bookingSupportPhoneClicked(phone: String) {
        eventLogger.event("Project Details Redesign_HY Ops Phone")
        sendEvent(ProjectDetailsEvent.NavigateToCallSupport(phone))
    }

    fun showPaymentInfoClicked(isCurrentlyShown: Boolean) {
        val currentProject = project.value
        val eventAttributes = mutableMapOf<String, Any?>(
            "ProjectStatus" to if (currentProject?.isCurrentProject() == true) "In progress" else "Done",
            "ProjectType" to currentProject?.toProjectType
        )
        if (!isCurrentlyShown) {
            eventLogger.event("Project Details Redesign_See payment details")
            eventLogger.itemTappedEvent("See payment details", "Project Details Redesign", eventAttributes)
        } else {
            // Only the hide path adds clickdescription to the attributes.
            eventAttributes["clickdescription"] = "Hide payment details"
            eventLogger.event("Project Details Redesign_Hide payment details")
            eventLogger.itemTappedEvent("Hide payment details", "Project Details Redesign", eventAttributes)
        }
    }

    private fun redirectToDayOfCheckIn(project: MyProjectsProject) {
        // Only the first deep link is handled, replayed or not, and collection ends after it. The
        // parameter shadows the property of the same name.
        deepLinkData.take(1).onEach { deepLinkData ->
            // Every condition must hold before the pop over is shown
            val conditions = listOf<() -> Boolean>(
                { deepLinkData.template == ProjectDetailsTemplate.DAY_OF_CHECKIN },
                { !notificationPopOverDisplayed.contains(ProjectDetailsTemplate.DAY_OF_CHECKIN) },
                { deepLinkData.projectId != null },
                { project.isCurrentProject() && !_uiState.value.isDayOfCheckInChecked }
            )
            // The conditions are lambdas, so all() stops at the first false one and the later
            // checks are never evaluated.
            val isReadyToShowPopOver = conditions.all { it.invoke() }

            // Display pop over if we are ready
            if (isReadyToShowPopOver) {
                // The flag is set before the event is sent, and the template is recorded after it.
                // Either one blocks a second pop over if this method runs again for the same
                // ViewModel.
                _uiState.value = _uiState.value.copy(isDayOfCheckInChecked = true)
                sendEvent(ProjectDetailsEvent.ShowDayOfCheckIn)
                notificationPopOverDisplayed.add(ProjectDetailsTemplate.DAY_OF_CHECKIN)
            }
        }.launchIn(viewModelScope)
    }
}
