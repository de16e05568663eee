/*
 * Drives a repeat-booking screen from a project flow and a rate-and-tip flow, and reports screen
 * changes to the view through one shared event stream. onViewCreated pairs the first rate-and-tip
 * value with project values to emit an initialize event. scheduleNowClicked pairs the first value
 * of each flow and creates an imminent service request, then starts a transaction and hands a
 * book-again task back to the rate-and-tip manager. The other click handlers log a tap and emit a
 * single event, and each flow chain catches and logs its errors with Timber.
 */
package com.norrino.consumer.projectsredesign.repeatbooking.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.fixedpricepath.model.CreateExternalTransactionDto
import com.norrino.consumer.fixedpricepath.model.OptInv3TestServiceIds
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.projectsredesign.rateandtip.RateTipReviewCompletedEvent
import com.norrino.consumer.projectsredesign.repeatbooking.RepeatBookingDTO
import com.norrino.consumer.projectsredesign.repeatbooking.RepeatBookingEvent
import com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.RepeatAndRecommendedTracker.ImminentSrResponseType
import com.norrino.consumer.projectsredesign.repository.ImminentServiceRequestRepository
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.projectsredesign.view.RateAndTipManager
import com.norrino.consumer.projectsredesign.view.RateAndTipTracker
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainTask
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The managers' flows are read again in each handler, and their values are never stored in fields.
 */
class RepeatBookingViewModel @Inject constructor(
  private val projectManager: ProjectManager,
  private val rateAndTipManager: RateAndTipManager,
  private val rateAndTipTracker: RateAndTipTracker,
  private val eventLogger: EventLogger,
  private val imminentServiceRequestRepository: ImminentServiceRequestRepository,
  private val handyBookingsRepository: HandyBookingsRepository,
  private val repeatAndRecommendedTracker: RepeatAndRecommendedTracker
) : ViewModel() {

  private var remindMeLater: Job? = null
  /**
   * The flow has no replay and no buffer, so emit suspends until every current collector takes the
   * event, and an event emitted while nothing collects is dropped rather than kept for a later
   * collector.
   */
  private val _events = MutableSharedFlow<RepeatBookingEvent>()
  val events: SharedFlow<RepeatBookingEvent> = _events.asSharedFlow()

  fun onViewCreated() {
    // Only the first rate-and-tip value is used, but the project flow is not limited, so each
    // later project value emits Initialize again with the same rating and booking and logs another
    // page load. The star count becomes the Float rating.
    rateAndTipManager.rateAndTip
      .take(1)
      .transformLatest { rateAndTip ->
        emitAll(
          projectManager.project
            .map { project -> rateAndTip to project }
        )
      }
      .onEach { (rateAndTip, project) ->
        val repeatBookingDto = RepeatBookingDTO(
          project = project,
          rating = rateAndTip.requestPayload.stars.toFloat(),
          bookingDetails = rateAndTip.booking
        )
        _events.emit(RepeatBookingEvent.Initialize(repeatBookingDto))
        // Tracking runs only after emit returns, which waits until collectors have received
        // Initialize.
        rateAndTipTracker.onRepeatBookingPageLoad(repeatBookingDto)
      }
      .catch { error -> Timber.e(error) }
      .launchIn(viewModelScope)
  }

  fun scheduleNowClicked() {
    // Only the first project and the first rate-and-tip value are taken, so one tap logs one click
    // and starts one imminent request.
    projectManager.project
      .take(1)
      .transformLatest { project ->
        emitAll(
          rateAndTipManager.rateAndTip
          .take(1)
          .map { rateAndTipCompleted -> project to rateAndTipCompleted }
        )
      }
      .onEach { (project, rateAndTip) ->
        sendAnalyticsEvent(clickDescription = "Schedule Now - ${OptInv3TestServiceIds.getByTaskOId(project.taskOid).displayName}")
        // The project's own ids are passed, so inside createImminentSr the fallbacks to project
        // ids are not used here, and that project is read only for its booking.
        createImminentSr(
          taskOid = project.taskOid,
          srOid = project.srOid,
          rateAndTipCompleted = rateAndTip
        )
      }
      .catch { error -> Timber.e(error) }
      .launchIn(viewModelScope)
  }

  /**
   * Make a create ImminentSR call with values and set event type so we can send appropriate analytics events
   */
  private fun createImminentSr(
    taskOid: Long? = null,
    srOid: Long? = null,
    rateAndTipCompleted: RateTipReviewCompletedEvent,
  ) {
    // Events come in a fixed order: Loading, then Dismiss on success or Error on failure, then
    // NotLoading when the chain completes. On failure nothing reaches onEach. A null argument
    // falls back to the project's own id.
    projectManager.project
      .take(1)
      .transformLatest { project ->
        emitAll(
          flow {
            imminentServiceRequestRepository.createImminentSR(
              originationSrOid = srOid ?: project.srOid,
              taskOid = taskOid ?: project.taskOid,
            ).onSuccess { imminentSrResponseDTO ->
              repeatAndRecommendedTracker.imminentSRSuccessfulOrFailure(
                responseType = ImminentSrResponseType.SUCCESS,
                rateAndTipReviewCompletedEvent = rateAndTipCompleted,
                taskOid = taskOid ?: project.taskOid
              )
              // The transaction takes the service id from the new response, which is null when the
              // response carries no service request.
              handyBookingsRepository.initiateTransaction(
                CreateExternalTransactionDto(
                  reasonCode = 28L,
                  srOid = imminentSrResponseDTO.serviceRequest?.serviceOId
                )
              )
              // Only a successful response is emitted, and the map below pairs it with the
              // project.
              emit(imminentSrResponseDTO)
            }.onFailure {
              repeatAndRecommendedTracker.imminentSRSuccessfulOrFailure(
                responseType = ImminentSrResponseType.FAILURE,
                rateAndTipReviewCompletedEvent = rateAndTipCompleted,
                taskOid = taskOid ?: project.taskOid
              )
              // Nothing is emitted after Error, so the chain completes without a dismiss.
              _events.emit(RepeatBookingEvent.Error)
            }
          }
            .map { response -> project to response }
        )
      }
      .onStart { _events.emit(RepeatBookingEvent.Loading) }
      .onCompletion { _events.emit(RepeatBookingEvent.NotLoading) }
      .onEach { (project, createImminentSrResponse) ->
        val bookAgainTask = BookAgainTask(
          oid = createImminentSrResponse.serviceRequest?.taskOId ?: 0L,
          name = createImminentSrResponse.serviceRequest?.taskName ?: "",
          booking = project.booking!!,
          serviceRequest = createImminentSrResponse.serviceRequest
        )
        // When the response has no service request, the task id falls back to 0 and the name to an
        // empty string. booking!! throws when the project has no booking, and the catch below logs
        // that error. The task is handed over paired with true.
        rateAndTipManager.onScheduleNow(bookAgainTask to true)
        // NotLoading from onCompletion comes after this Dismiss.
        _events.emit(RepeatBookingEvent.Dismiss)
      }
      .catch { error ->
        Timber.e(error)
        // Clears the loading state after a failure in the request chain or in onEach.
        _events.emit(RepeatBookingEvent.NotLoading)
      }
      .launchIn(viewModelScope)
  }

  fun remindMeLaterClicked() {
    // Logging runs in its own coroutine, so it has no set order against the event emitted below.
    sendAnalyticsEvent(clickDescription = "Remind Me Later")

    // emit suspends, so it needs a coroutine, and viewModelScope cancels that coroutine if the
    // view model is cleared first.
    viewModelScope.launch {
      _events.emit(RepeatBookingEvent.RemindMeLaterSuccessful)
    }
  }

  fun notRightNowCTAClicked() {
    sendAnalyticsEvent(clickDescription = "Not Right Now")
    viewModelScope.launch {
      _events.emit(RepeatBookingEvent.NotRightNowClicked)
    }
  }

  override fun onCleared() {
    super.onCleared()
    remindMeLater?.cancel()
    remindMeLater = null
  }

  /**
   * Logs one tap for the first project value. The location and description are sent both as
   * arguments and in the property map, along with the booking id. A project without a booking or
   * booking id throws, the catch logs the error, and no tap is recorded.
   */
  private fun sendAnalyticsEvent(
    clickLocation: String = "Repeat Booking",
    clickDescription: String
  ) {
    projectManager.project
      .take(1)
      .onEach { project ->
        eventLogger.itemTappedEvent(
          clickDescription,
          clickLocation,
          mapOf(
            "clicklocation" to clickLocation,
            "clickdescription" to clickDescription,
            "projectdetailsbookingid" to project.booking!!.bookingId!!
          )
        )
      }
      .catch { error -> Timber.e(error) }
      .launchIn(viewModelScope)
  }
}
