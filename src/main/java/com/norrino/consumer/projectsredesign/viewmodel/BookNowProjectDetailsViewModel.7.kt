package com.norrino.consumer.projectsredesign.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.abtesting.PhotoUploadV2
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.model.PreBookingQA
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.PBEntryPoint
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.ProjectDetailsTemplate
import com.norrino.consumer.projectsredesign.view.NotesUIState
import com.norrino.consumer.projectsredesign.view.PhotosUIState
import com.norrino.consumer.projectsredesign.view.PostOrCancelledBooking
import com.norrino.consumer.projectsredesign.view.ProjectDetailsEvent
import com.norrino.consumer.projectsredesign.view.ProjectDetailsUiState
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import timber.log.Timber

class BookNowProjectDetailsViewModel(
    private val handyBookingsRepository: HandyBookingsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val consumerManager: ConsumerManager,
    private val abTestManager: ABTestManager,
    private val abTestManagerV2: ABTestManagerV2,
    private val savedStateHandle: SavedStateHandle,
    private val projectManager: ProjectManager
) : ViewModel(), LifecycleObserver {

    var retainNotes: Boolean = false

    /**
     * Read when a photos redirect is built, so it stays false until checkRetainABTest has received
     * a decision.
     */
    private val deepLinkData: Flow<ProjectDetailsDeepLink> =
        savedStateHandle.getStateFlow<ProjectDetailsDeepLink?>("data", null).filterNotNull()

    private val _events = MutableSharedFlow<ProjectDetailsEvent>()

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Started eagerly with a replay of one, so a later take(1) gets the latest survey without
     * subscribing to getSurvey again.
     */
    private val bookingSurveyResponses: SharedFlow<BookingSurveyResponsesDto?> =
        projectManager.getSurvey()
            .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Starts as null and is read synchronously by updateNotesState, so notes stay null until the
     * booking has arrived.
     */
    private val handyBookingDetailsViewObject: StateFlow<HandyBookingDetailsViewObject?> =
        projectManager.getHandyBooking().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val postOrCancelledBooking = MutableStateFlow<PostOrCancelledBooking?>(null)

    private val photosUIState = MutableStateFlow<PhotosUIState?>(null)

    private val notesUIState = MutableStateFlow<NotesUIState?>(null)

    private val _uiState = MutableStateFlow(ProjectDetailsUiState())

    fun checkRetainABTest() {
        // An IOException leaves retainNotes at its current value and ends collection quietly; any
        // other error is rethrown into viewModelScope.
        abTestManager.abTestDecision(test = ABTests.retainNotesTest)
            .onEach { decision -> retainNotes = decision }
            .catch { e ->
                if (e is IOException) {

                } else {
                    throw e
                }
            }.launchIn(viewModelScope)
    }

    private fun updateDataState(dataError: Boolean = false) {
        _uiState.value = _uiState.value.copy(
            dataError = dataError
        )
    }

    private fun fetchBookingResponses(handyBookingId: String) {
        compositeDisposable.add(
            handyBookingsRepository.getBookingResponses(handyBookingId)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .subscribe({
                // Photos are marked saved before the survey is passed to projectManager, so every
                // reader of the survey sees them that way.
                it.markAllPhotosAsSaved()
                projectManager.onSurvey(it)
                updatePhotosState()
                updateNotesState()

                // Runs after onSurvey so the redirect can pick up the survey that was just stored.
                checkRedirectToPhotos()

                checkProReschedule()

            }, {
                Timber.i(it)
                // A failed fetch still runs the photos redirect, which then falls back to an empty
                // BookingSurveyResponsesDto.
                checkRedirectToPhotos()
            })
        )
    }

    private fun checkProReschedule() {
        // Both the link and the project are cut to one value, so each call emits at most one
        // reschedule request.
        deepLinkData
            .take(1)
            .flatMapLatest { link ->
                project.take(1).map { link to it }
            }
            .filter { (link, currentProject) ->
                link.getShowProReschedule()
                        && currentProject.booking?.let { !it.isCancelled && !it.isPostAppointment } == true
            }
            .onEach { (link, _) ->
                //reset the link so the reschedule isn't shown again
                savedStateHandle["data"] =
                    link.builder()
                        .showProReschedule(false, link.getProRescheduleEntryPoint())
                        .apply {
                            // The reschedule template is cleared together with the flag, so
                            // restoring this saved state does not open the reschedule again.
                            if (link.hasTemplate(ProjectDetailsTemplate.PRO_RESCHEDULE)) {
                                templateId(null)
                            }
                        }
                        .build()

                // A launch from a notification is always reported as DeepLink, whatever entry
                // point the link carries.
                val entryPoint =
                    if (link.getFromNotification()) {
                        PBEntryPoint.DeepLink
                    } else {
                        link.getProRescheduleEntryPoint()
                    }

                _events.emit(
                    ProjectDetailsEvent.ViewRescheduleRequest(entryPoint)
                )
            }
            .launchIn(viewModelScope)
    }

    private fun checkRedirectToPhotos(redirectToPhotos: Boolean = false) {
        abTestManagerV2.getSplitDecision(test = PhotoUploadV2)

        combine(
            deepLinkData.take(1),
            projectManager.getSurvey()
                .onStart { emit(null) }
                .take(1)
        ) { link: ProjectDetailsDeepLink, survey: BookingSurveyResponsesDto? ->
            link to survey
        }.flatMapLatest { (link, survey) ->
            project.take(1).map { Triple(link, it, survey) }
        }.filter { (link, _, _) ->
            redirectToPhotos || link.getGoToPhotos()
        }.flatMapLatest { (link, currentProject, survey) ->
            flowOf(
                RedirectToPhotos(
                    link = link,
                    project = currentProject,
                    survyeResponse = survey,
                    retainNotes = retainNotes,
                    photosV2 = false
                )
            )
        }.flatMapLatest { redirect ->
            abTestManagerV2.getSplitDecision(test = PhotoUploadV2)
                .take(1)
                .map { photosV2 -> redirect.copy(photosV2 = photosV2) }
        }
            .onEach { photos ->
                savedStateHandle["data"] = photos.link.builder().goToPhotos(false).build()

                // goToPhotos has just been cleared in saved state, so a restored screen does not
                // redirect to photos a second time.
                sendEvent(ProjectDetailsEvent.NavigateToPhotos(
                    HandyBookingDetailsViewObject(
                        photos.project.booking!!,
                        photos.project.requireServiceRequest(consumerManager),
                        consumerManager.getCachedConsumer(),
                        photos.survyeResponse ?: BookingSurveyResponsesDto(
                            emptyList(), null, null
                        )
                    ),
                    photos.retainNotes,
                    photos.photosV2
                ))
            }
            .launchIn(viewModelScope)
    }

    private fun updatePhotosState() {
        bookingSurveyResponses.take(1).onEach {
            // Stays null while there is no survey; otherwise the flag is true only when at least
            // one photo exists.
            photosUIState.value = it?.let { dto -> PhotosUIState(dto.photos.isNotEmpty()) }
        }.launchIn(viewModelScope)
    }

    private fun updateNotesState() {
        notesUIState.value =
           handyBookingDetailsViewObject.value?.let {
                // The first flag is true only when no question is answered and the text response
                // is null or empty: 0 answered with "" gives true, 2 answered gives false.
                NotesUIState(
                    it.numQuestionsAnswered == 0 &&
                        it.textQuestionResponse.isNullOrEmpty(),
                    it.filteredQuestionsAndAnswers?.size,
                    it.numQuestionsAnswered,
                    it.textQuestionResponse
                )
            }
    }

    private fun updateBookingState() {
        postOrCancelledBooking.value =
            _handyBookingDetails.value?.run {
                PostOrCancelledBooking(
                    postAppointmentAngi = isPostAppointment || isCancelled,
                    isBookNowOrManged = !isAngiPartner)
            }

        _uiState.value = _uiState.value.copy(
            isProRescheduleVisible = _handyBookingDetails.value?.isCancelled == true
        )
    }

    private fun projectDetailsFill(preBookingQA: List<PreBookingQA>?) {
        // A null or empty list only clears the flag and leaves _preBookingQA as it was.
        if (preBookingQA.isNullOrEmpty()) {
            _uiState.value = _uiState.value.copy(
                fillProjectDetails = false
            )
        } else {
            _uiState.value = _uiState.value.copy(
                fillProjectDetails = true
            )

            preBookingQA.let {
                _preBookingQA.value = it
            }
        }
    }

    companion object
}
