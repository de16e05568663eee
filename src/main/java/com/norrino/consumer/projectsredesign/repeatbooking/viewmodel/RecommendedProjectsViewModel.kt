/*
 * Backs a recommended-projects modal. It offers a fixed list of four projects minus one chosen by
 * the current task id, logs every button, swipe and item tap, and publishes UI events through one
 * shared flow. Tapping an item takes one rate-and-tip event, then the current booking, and asks
 * the imminent service request repository for a new request. On success it starts a transaction,
 * hands the result to scheduling and dismisses the screen. Loading, error and dismiss events all
 * travel through the stream returned by getEvents.
 */
package com.norrino.consumer.projectsredesign.repeatbooking.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.R
import com.norrino.consumer.fixedpricepath.model.CreateExternalTransactionDto
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.projectsredesign.model.RecommendedListItem
import com.norrino.consumer.projectsredesign.rateandtip.RateTipReviewCompletedEvent
import com.norrino.consumer.projectsredesign.repeatbooking.RecommendedProjectsEvent
import com.norrino.consumer.projectsredesign.repository.ImminentServiceRequestRepository
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.projectsredesign.view.RateAndTipManager
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainTask
import com.norrino.library.logging.EventLogger

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Event name used by every analytics call here, including the CTA and swipe calls, not only item
 * taps.
 */
const val RECOMMENDED_PROJECT_ITEM_CLICK_EVENT_NAME = "Item Tapped"
/**
 * Prefix of the item click description, giving for example "Recommended For You - Cleaning".
 */
const val RECOMMENDED_PROJECTS = "Recommended For You"

class RecommendedProjectsViewModel @Inject constructor(
    private val eventLogger: EventLogger,
    private val savedStateHandle: SavedStateHandle,
    private val imminentServiceRequestRepository: ImminentServiceRequestRepository,
    private val handyBookingsRepository: HandyBookingsRepository,
    private val projectManager: ProjectManager,
    private val rateAndTipManager: RateAndTipManager,
    private val repeatAndRecommendedTracker: RepeatAndRecommendedTracker
) : ViewModel(), LifecycleObserver {

    //EVENTS
    private val _events = MutableSharedFlow<RecommendedProjectsEvent>()
    /**
     * The flow is built with no replay or buffer, so events emitted while nothing collects are
     * dropped.
     */
    private val events = _events.asSharedFlow()

    /**
     * Launching lets non-suspending click handlers send events; emit suspends until current
     * subscribers take the event.
     */
    private fun sendEvent(event: RecommendedProjectsEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    /**
     * Fixed catalog whose taskOid values are matched against the saved task id in
     * getRecommendedProjects; rating and total are display strings only.
     */
    private val recommendedProjects = listOf(
        RecommendedListItem(
            taskOid = 40006,
            taskName = "Cleaning",
            rating = "4.4",
            total = "$105",
            srcId = R.drawable.ic_cleaning
        ),
        RecommendedListItem(
            taskOid = 40092,
            taskName = "Lawn Care",
            rating = "4.0",
            total = "$66",
            srcId = R.drawable.ic_lawn_care
        ),
        RecommendedListItem(
            taskOid = 39794,
            taskName = "Handyman",
            rating = "4.4",
            total = "$158",
            srcId = R.drawable.ic_handyman_services
        ),
        RecommendedListItem(
            taskOid = 40113,
            taskName = "Plumbing",
            rating = "4.4",
            total = "$206",
            srcId = R.drawable.ic_plumbing
        )
    )
    fun getRecommendedProjects(): List<RecommendedListItem> {

        // If the key is absent, this is null, so the else branch runs and plumbing is hidden.
        val currentTaskOid = savedStateHandle.get<Long>("taskOid")
        // Hide the handyman entry for handyman-type tasks, otherwise hide plumbing
        val tasksToRemove = if (currentTaskOid == 39794L || currentTaskOid == 60413L) {
            39794L
        } else {
            40113L
        }

        // Exactly one catalog entry matches either removed id, so three items come back; for task
        // 60413 the result is Cleaning, Lawn Care and Plumbing.
        return recommendedProjects.filter { it.taskOid != tasksToRemove }
    }

    /**
     * A null taskOid makes the request use the booking's own task.
     */
    private fun createImminentSr(
        taskOid: Long? = null,
        rateTipReviewCompletedEvent: RateTipReviewCompletedEvent
    ) {

        // take(1) uses only the current booking and then completes, so one request is made per
        // call and onCompletion fires once.
        projectManager.booking
            .take(1)
            .flatMapLatest { booking ->
                flow {

                    val srOid = booking.srOid
                    // Falls back from the given id to the booking's service task id, then to 0.
                    val taskOidVal = taskOid ?: booking.serviceInfo?.taskOid ?: 0L

                    val srResult =
                        imminentServiceRequestRepository.createImminentSR(
                            srOid,
                            taskOidVal
                        )


                    // Only on success is a value emitted, so onEach (scheduling and Dismiss) runs
                    // only here; the transaction uses reason code 28 and the new request's service
                    // id.
                    srResult.onSuccess {
                        repeatAndRecommendedTracker.imminentSRSuccessfulOrFailure(
                            RepeatAndRecommendedTracker.ImminentSrResponseType.SUCCESS,
                            rateTipReviewCompletedEvent, taskOidVal
                        )

                        handyBookingsRepository.initiateTransaction(
                            createExternalTransactionDto = CreateExternalTransactionDto(
                                reasonCode = 28,
                                srOid = it.serviceRequest?.serviceOId
                            )
                        )
                        emit(it)
                    }

                    // Failure emits nothing downstream, so the screen stays open and only the
                    // Error event and the loader-off event reach the UI.
                    srResult.onFailure {
                        repeatAndRecommendedTracker.imminentSRSuccessfulOrFailure(
                            RepeatAndRecommendedTracker.ImminentSrResponseType.FAILURE,
                            rateTipReviewCompletedEvent, taskOidVal
                        )
                        _events.emit(RecommendedProjectsEvent.Error)
                    }
                }.map { booking to it }

            }
            .onStart {
                // The loader is shown before the booking is collected.
                _events.emit(
                    RecommendedProjectsEvent.RecommendedProjectsShowLoading(
                        true
                    )
                )
            }
            .onCompletion {
                // Runs after normal completion and after an exception; on an exception the catch
                // below emits a second loader-off event.
                _events.emit(
                    RecommendedProjectsEvent.RecommendedProjectsShowLoading(
                        false
                    )
                )
            }
            .onEach { (booking, projectManagerState) ->
                //Handing the new booking over to scheduling
                rateAndTipManager.onScheduleNow(
                    Pair(
                        BookAgainTask(
                            oid = projectManagerState.serviceRequest?.taskOId ?: 0,
                            name = projectManagerState.serviceRequest?.taskName ?: "",
                            booking = booking,
                            serviceRequest = projectManagerState.serviceRequest
                        ), true
                    )
                )

                //Dismissing this screen
                _events.emit(RecommendedProjectsEvent.Dismiss)
            }

            .catch { e ->
                Timber.e(e)
                // Upstream exceptions, including any thrown by the repositories or onScheduleNow,
                // are logged and only hide the loader; no Error event is sent for them.
                _events.emit(
                    RecommendedProjectsEvent.RecommendedProjectsShowLoading(
                        false
                    )
                )
            }.launchIn(viewModelScope)
    }

    /**
     * The analytics event is logged before the UI event is queued.
     */
    fun notRightNowCTAClicked() {
        sendAnalyticsEvent(clickDescription = "Not Right Now")
        sendEvent(RecommendedProjectsEvent.NotRightNowClicked)
    }

    fun remindMeLaterCTAClicked() {
        sendAnalyticsEvent(clickDescription = "Remind Me Later")
        sendEvent(RecommendedProjectsEvent.RemindMeLaterClicked)
    }

    /**
     * Only logs; no UI event is sent, because the modal is already closing.
     */
    fun swipeToCloseRecommendedModal() {
        sendAnalyticsEvent(clickDescription = "Swipe To Close")
    }

    /**
     * Overrides the default click location and names the tapped project, for example "Recommended
     * For You - Lawn Care".
     */
    fun recommendedProjectItemClicked(recommendedProject: RecommendedListItem) {
        sendAnalyticsEvent(
            clickLocation = "Project Details Redesign",
            clickDescription = RECOMMENDED_PROJECTS + " - " + recommendedProject.taskName
        )

        // take(1) passes one rate-and-tip event per tap; if rateAndTip never emits, no request is
        // created.
        rateAndTipManager.rateAndTip.take(1).onEach {
            createImminentSr(
                recommendedProject.taskOid, it
            )
        }.launchIn(viewModelScope)
    }

    /**
     * The booking id is read untyped from saved state and logged as is, including null when
     * absent.
     */
    private fun sendAnalyticsEvent(
        clickLocation: String = "Repeat Booking",
        clickDescription: String
    ) {

        eventLogger.event(
            RECOMMENDED_PROJECT_ITEM_CLICK_EVENT_NAME,
            "clicklocation" to clickLocation,
            "clickdescription" to clickDescription,
            "projectdetailsbookingid" to savedStateHandle.get<Any>(
                "bookingId"
            )
        )
    }

    /**
     * Exposes only the read-only view, so callers cannot emit events themselves.
     */
    fun getEvents(): SharedFlow<RecommendedProjectsEvent> {
        return events
    }
}
