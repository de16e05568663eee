/*
 * Keeps the latest project, booking and survey in one-slot replay flows, so each new collector
 * first gets the stored value and then later updates. The on-methods emit from coroutines launched
 * in Scopes.foreverRunning, so callers never suspend. onDestroy clears the stored values.
 */
package com.norrino.consumer.projectsredesign.view

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.PBEntryPoint
import com.norrino.consumer.projectsredesign.unassign.pro.Scopes

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Intended to be a singleton shared holder of current visible project core data...
 */
@Singleton
class ProjectManager
@Inject constructor() {
    private val _project = MutableSharedFlow<MyProjectsProject>(1)
    val project: Flow<MyProjectsProject> = _project.asSharedFlow()

    private val _booking = MutableSharedFlow<HandyBookingDetailsDTO>(1)
    // Merges bookings carried by projects with directly pushed bookings, so a new collector may
    // get two replayed values, in no fixed order.
    val booking: Flow<HandyBookingDetailsDTO> = merge(_project.mapNotNull { it.booking }, _booking)

    private val _survey = MutableSharedFlow<BookingSurveyResponsesDto>(1)
    val survey: SharedFlow<BookingSurveyResponsesDto> = _survey.asSharedFlow()

    fun onProject(project: MyProjectsProject) = Scopes.foreverRunning.launch { _project.emit(project) }
    fun onSurvey(survey: BookingSurveyResponsesDto) = Scopes.foreverRunning.launch { _survey.emit(survey) }

    // With no replay or buffer, a request emitted while nothing collects is dropped.
    private val _viewRescheduleRequest = MutableSharedFlow<Pair<HandyBookingDetailsDTO, PBEntryPoint>>()
    val viewRescheduleRequest: SharedFlow<Pair<HandyBookingDetailsDTO, PBEntryPoint>> = _viewRescheduleRequest.asSharedFlow()

    fun onViewRescheduleRequest(entry: PBEntryPoint) {
        // take(1) keeps whichever booking arrives first; if none is stored yet, the coroutine
        // waits until onProject or onBooking supplies one.
        booking.take(1).onEach { _viewRescheduleRequest.emit(it to entry) }.launchIn(Scopes.foreverRunning)
    }

    var cleanupPhotosJob: Job? = null

    // Clears the replayed project, booking and survey values
    fun onDestroy() {
        // Only new collectors start empty.
        _project.resetReplayCache()
        _booking.resetReplayCache()
        _survey.resetReplayCache()
    }

    fun onBooking(booking: HandyBookingDetailsDTO) {
        Scopes.foreverRunning.launch { _booking.emit(booking) }
    }
}
