/*
 * Backs a screen where the customer answers a pro's request to move a booking. Each action reads
 * the current project once from `projectManager.project` and pushes results to the UI as
 * `PIREvent`s on `events`. Accept and decline call the same endpoint with `accept` set to true or
 * false. They share `acceptJob`, so a new answer cancels one still pending. Analytics calls go
 * through `withEntryPoint`, which waits until an entry point has been published to `entry`.
 */
package com.norrino.consumer.projectsredesign.proinitiatedRescheduling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrino.consumer.R
import com.norrino.consumer.handy.model.HandyBookingWebService
import com.norrino.consumer.handy.model.ProInitiatedRescheduleBookingRequestDto
import com.norrino.consumer.projectsredesign.PBEntryPoint
import com.norrino.consumer.projectsredesign.unassign.pro.Scopes
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.utility.ResourceProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class PIRViewModel @Inject constructor(
    val resourceProvider: ResourceProvider,
    val projectManager: ProjectManager,
    val api: HandyBookingWebService,
    val pirTracker: PIRTracker
) : ViewModel() {

    /**
     * No replay and no buffer: an event emitted while nothing collects is dropped, and with
     * collectors `emit` suspends until each has received it.
     */
    private val _events = MutableSharedFlow<PIREvent>()
    val events: SharedFlow<PIREvent> = _events.asSharedFlow()
    /**
     * With `replay = 1`, a later `withEntryPoint` call still gets the last published value; calls
     * made before any assignment wait for the first one.
     */
    val entry = MutableSharedFlow<PBEntryPoint>(replay = 1)
    private var acceptJob: Job? = null

    // The setter publishes the value to [entry]; the stored field keeps its initial value.
    var entryPoint: PBEntryPoint = PBEntryPoint.UNKNOWN
        set(value) {
            // The assignment returns before the value reaches `entry`, because the emission runs
            // in its own coroutine.
            Scopes.foreverRunning.launch {
                entry.emit(value)
            }
        }

    /**
     * Formats the start with weekday, month, day and time, and the end with time only, both in
     * `timeZone`. A window that crosses midnight therefore shows no end day.
     */
    private val dateLambda: (TimeZone, Date, Date) -> String = { timeZone, startTime: Date, endTime: Date ->
        val dateFormat = SimpleDateFormat("EEE, MMM d':' h:mma", Locale.US)
        dateFormat.timeZone = timeZone
        val endTimeFormat = SimpleDateFormat("h:mma", Locale.US)
        endTimeFormat.timeZone = timeZone
        "${dateFormat.format(startTime)} - ${endTimeFormat.format(endTime)}"
    }

    fun onViewCreated() {
        // `take(1)` uses the project as it is now; later project updates do not refresh the
        // screen.
        projectManager.project.take(1).onEach { prj ->
            val oldDate = prj.booking?.firstAppointmentStartTime ?: Date()
            val oldDateDuration = prj.booking?.firstAppointment?.duration ?: 0
            // Duration is added as minutes; a missing duration gives 0, so the end equals the
            // start. For example, a 120-minute visit starting 9:00AM ends at 11:00AM.
            val oldEndDate = DateTime(oldDate).plusMinutes(oldDateDuration).toDate()
            val newDate = prj.booking?.bookingRescheduleRequest?.newStartDate(prj.booking) ?: Date()
            // The proposed window reuses the original appointment's duration.
            val newEndDate = DateTime(newDate).plusMinutes(oldDateDuration).toDate()
            // Falls back to the device's default zone when the booking has none.
            val timeZone = prj.booking?.bookingTimeZoneInstance() ?: DateTimeZone.getDefault()
            val javaTimeZone = timeZone.toTimeZone()

            val title = resourceProvider.getString(R.string.reschedule_request)
            val proName = prj.booking?.serviceProvider?.name ?: ""
            val description =
                resourceProvider.getString(R.string.pro_needs_to_reschedule, proName)
            val proEnteredString = prj.booking?.bookingRescheduleRequest?.reasonMessage
            // A null or empty reason from the pro is replaced by the default message.
            val descriptionFromPro = if (proEnteredString.isNullOrEmpty()) {
                resourceProvider.getString(R.string.default_pro_reschedule_message)
            } else {
                proEnteredString
            }
            val providerPhoto = prj.booking?.serviceProvider?.profilePhoto

            val originalTime = dateLambda(javaTimeZone, oldDate, oldEndDate)

            val proposedTime = dateLambda(javaTimeZone, newDate, newEndDate)

            val isRepeating = prj.booking?.isRepeating ?: false
            val defaultMessage =
                resourceProvider.getString(R.string.default_pro_reschedule_message)
            sendEvent(
                PopulatePIRScreen(
                    title,
                    description,
                    descriptionFromPro,
                    providerPhoto,
                    originalTime,
                    proposedTime,
                    isRepeating,
                    defaultMessage
                )
            )
        }.launchIn(viewModelScope)
        withEntryPoint {
            pirTracker.pirScreenLoaded(it)
        }
    }

    fun acceptPIRClicked() {
        withEntryPoint {
            pirTracker.acceptPirClicked(it)
        }
        // Cancelling first means only the latest accept or decline response is handled.
        acceptJob?.cancel()
        acceptJob = projectManager.project.take(1).transformLatest { prj ->
            val rescheduleRequest = prj.booking?.bookingRescheduleRequest
                ?: throw RuntimeException("Not valid to reschedule")
            val request = ProInitiatedRescheduleBookingRequestDto(accept = true)
            emitAll(
                api.respondProInitiatedRescheduleBookingAsFlow(
                    prj.booking?.externalBookingId ?: "",
                    rescheduleRequest.id,
                    request
                )
            )
        }.onStart {
            _events.emit(ShowLoading(true))
        }.onCompletion {
            // Runs after the downstream events for the response have been emitted, and also on
            // failure or cancellation, so the loading indicator is hidden in each case.
            _events.emit(ShowLoading(false))
        }.onEach {
            val code = it.code()
            // Integer division maps any 2xx code to 2; for example, 204 / 100 = 2.
            if (code / 100 == 2) {
                _events.emit(PIRSuccessful)
            } else if (code == 400) {
                val errorBody = it.errorBody()
                val error = errorBody?.string()
                // For a 400 response, the server's message is shown when the body can be parsed;
                // otherwise a fallback message is shown.
                val message = extractMessageFromResponse(error)
                _events.emit(message)
            } else {
                _events.emit(PIRGenericError)
            }
            // Emitted after every HTTP response, whatever its status.
            _events.emit(DismissPIR)
        }.catch { _events.emit(PIRGenericError) }.launchIn(viewModelScope)
    }

    fun seeMoreOptionsClicked() {
        withEntryPoint {
            pirTracker.seeOtherOptionsClicked(it)
        }
        projectManager.project.take(1).onEach { prj ->
            val oldDate = prj.booking?.firstAppointmentStartTime ?: Date()
            val oldDateDuration = prj.booking?.firstAppointment?.duration ?: 0
            val oldEndDate = DateTime(oldDate).plusMinutes(oldDateDuration).toDate()

            val timeZone = prj.booking?.bookingTimeZoneInstance() ?: DateTimeZone.getDefault()
            val javaTimeZone = timeZone.toTimeZone()
            val isRecurring = prj.booking?.isRepeating ?: false
            // The disclaimer embeds only the original time window, formatted like the main screen.
            val description = resourceProvider.getString(
                R.string.recurring_pir_disclaimer_see_options, dateLambda(
                    javaTimeZone, oldDate, oldEndDate
                )
            )
            sendEvent(SeeMoreOptions(isRecurring, description))
        }.launchIn(viewModelScope)
    }

    fun keepOriginalTime(onDone: () -> Unit) {
        withEntryPoint {
            pirTracker.keepOriginalTimeClicked(it)
        }
        // No network call is made; the callback travels inside the event for the UI to invoke.
        sendEvent(KeepOriginalTime(onDone))
    }

    fun unAssignPro(onError: () -> Unit, onDone: () -> Unit) {
        withEntryPoint {
            pirTracker.onGotItClicked(it)
        }
        acceptJob?.cancel()
        acceptJob = projectManager.project.take(1).transformLatest { prj ->
            val rescheduleRequest = prj.booking?.bookingRescheduleRequest
                ?: throw RuntimeException(
                    "Not valid to reschedule"
                )
            val request = ProInitiatedRescheduleBookingRequestDto(
                accept = false
            )
            emitAll(
                api.respondProInitiatedRescheduleBookingAsFlow(
                    prj.booking?.externalBookingId ?: "",
                    rescheduleRequest.id,
                    request
                )
            )
        }.catch {  onError() }.onEach {
            val code = it.code()
            if (code / 100 == 2) {
                _events.emit(PIRDeclined)
            } else if (code == 400) {
                val errorBody = it.errorBody()
                val error = errorBody?.string()
                val message = extractMessageFromResponse(error)
                _events.emit(message)

            } else {
                _events.emit(PIRGenericError)
            }
            // `onDone` runs before `DismissPIR` for every status, including errors.
            onDone()
            _events.emit(DismissPIR)
        }.launchIn(viewModelScope)
    }

    fun sendEvent(event: PIREvent) {
        // Launching lets non-suspending callers emit. Events sent after the ViewModel is cleared
        // are never delivered.
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    /**
     * Expects a JSON object with a string `message` field. A null body, invalid JSON or a missing
     * field throws, and the code falls back to the generic string.
     */
    private fun extractMessageFromResponse(errorString: String?): PIREvent {
        return try {
            val gson = Gson()
            val data = gson.fromJson(errorString, JsonObject::class.java)
            PIRError(data.get("message").asString)
        } catch (ex: Exception) {
            PIRError(resourceProvider.getString(R.string.unable_to_process_request))
        }
    }

    fun seeMoreOptionsCloseClicked() {
        withEntryPoint {
            pirTracker.seeOtherOptionsClose(it)
        }
    }

    fun pirBackArrowClicked() {
        withEntryPoint {
            pirTracker.pirScreenBackButtonClicked(it)
        }
    }

    fun findAnotherTimeClicked() {
        withEntryPoint {
            pirTracker.findAnotherTimeClicked(it)
        }
    }

    /**
     * Calls the provided [lambda] with the [PBEntryPoint] once.
     */
    private fun withEntryPoint(lambda: (PBEntryPoint) -> Unit) {
        // Each call starts its own coroutine in `viewModelScope`, so a call made before any entry
        // point is set waits, and is dropped if the ViewModel is cleared first.
        entry.take(1)
            .onEach { entryPoint ->
                lambda(entryPoint)
            }
            .launchIn(viewModelScope)
    }
}
