package com.norrino.consumer.projectsredesign.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.isManageUpcomingBookingVersionDate
import com.norrino.consumer.appproperty.isProjectInAppMessagingVersionDated
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.fixedpricepath.repository.HandyRatingReviewRepository
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository
import com.norrino.consumer.myprojects.view.v3.extension.toServiceRequest
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import com.norrino.consumer.projectsredesign.view.DisplayView
import com.norrino.consumer.projectsredesign.view.ProjectDetailsEvent
import com.norrino.consumer.projectsredesign.view.ProjectDetailsUiState
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.projectsredesign.view.ProjectType
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import timber.log.Timber

class BookNowProjectDetailsViewModel(
    private val handyBookingsRepository: HandyBookingsRepository,
    private val projectsRepository: MyProjectsRepository,
    private val consumerManager: ConsumerManager,
    private val abTestManager: ABTestManager,
    private val schedulerProvider: SchedulerProvider,
    private val appPropertyManager: AppPropertyManager,
    private val handyRatingReviewRepository: HandyRatingReviewRepository,
    private val projectManager: ProjectManager,
) : ViewModel(), LifecycleObserver {

    /**
     * One buffered slot lets a single event wait for a collector that is still busy. There is no
     * replay, so an event sent while nothing collects is lost.
     */
    private val _events = MutableSharedFlow<ProjectDetailsEvent>(extraBufferCapacity = 1)
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Eagerly starts collecting when the view model is created, so the calculate functions can
     * read project.value before the UI subscribes. Because nulls are filtered out, the value is
     * null only until the first project arrives and never goes back to null.
     */
    val project: StateFlow<MyProjectsProject?> = projectManager.project
        .filterNotNull()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun confirmMarkAsDoneDismissed() {
        sendEvent(ProjectDetailsEvent.DismissConfirmMarkAsDone)
    }

    // Closes the project, then offers a review of the hired pro if none was written yet.
    fun markAsDone(proj: MyProjectsProject?) {
        viewModelScope.launch {
            // A null project still calls closeProject with id 0. The review branch below is then
            // skipped because proj is null.
            val result = projectsRepository.closeProject(proj?.srOid ?: 0L)
            // The confirm dialog is dismissed whether the close succeeded or failed.
            _events.emit(ProjectDetailsEvent.DismissConfirmMarkAsDone)

            val consumerName = consumerManager.cachedConsumer?.username
            // The review prompt needs all of these: a successful close, a known username, and an
            // unreviewed project. A successful close of an already reviewed project emits nothing
            // more.
            if (result.isSuccess && consumerName != null && proj != null && !proj.isReviewed) {
                projectsRepository.removeProsBySrOid(listOf(proj.srOid))
                projectsRepository.removeMpBySrOid(listOf(proj.srOid))
                _events.emit(
                    ProjectDetailsEvent.NavigateToWriteReviewWhichProDidYouHire(
                        proj.toServiceRequest(consumerName), true
                    )
                )
            } else if (result.isFailure) {
                // The retry action runs markAsDone again with the same project. UnknownError only
                // covers the nullable return type.
                _events.emit(
                    ProjectDetailsEvent.ShowNetworkError(
                        result.exceptionOrNull() ?: UnknownError(),
                        { markAsDone(proj) },
                        R.string.mark_project_completed_network_error,
                    )
                )
            }
        }
    }

    internal fun calculateProjectType(): ProjectType? {
        return project.value?.let {
            // Order matters here. A project that is both book-now and pre-priced is classed as
            // HANDY_BOOKING. The result is null until a project has loaded.
            when {
                it.isBookNow -> ProjectType.HANDY_BOOKING
                it.isPrePricedPackage -> ProjectType.MANAGED_PROJECTS
                else -> ProjectType.MARKETPLACE
            }
        }
    }

    internal fun calculateDisplayView(uiState: ProjectDetailsUiState): DisplayView {
        return if (uiState.error) {
            DisplayView.ERROR
        } else {
            DisplayView.PROJECT_DETAILS
        }
    }

    internal fun calculateRateAndTipView(): Boolean {
        // This is false while booking details are missing, because a null isCancelled does not
        // count as not cancelled.
        return get_handyBookingDetails().value?.bookingRating == null && get_handyBookingDetails().value?.isCancelled?.not() == true
    }

    internal fun calculateRecommendedForYouView(): Boolean {
        // This is true only if repeat booking is enabled both now and when showRecommendedList was
        // first read.
        return get_handyBookingDetails().value?.bookingRating != null && isRepeatBookingEnabled() && showRecommendedList
    }

    /**
     * This is evaluated once, on first access, and kept for the life of the view model.
     */
    private val showRecommendedList by lazy { isRepeatBookingEnabled() }


    fun proInitiatedRequestAnotherTime() {
        // Only the first project emitted is used. A project without a booking sends no event.
        projectManager.project.take(1).onEach { project ->
            val booking = project.booking ?: return@onEach
            _events.emit(
                ProjectDetailsEvent.ShowRescheduleRequest(
                    HandyBookingDetailsViewObject(
                        booking,
                        requireServiceRequest(project, consumerManager),
                        consumerManager.getCachedConsumer(),
                        BookingSurveyResponsesDto(null, null, null)
                    ),
                    RescheduleType.rescheduleWithProAfterPir
                )
            )
        }.launchIn(viewModelScope)
    }

    private var showInAppMessageButton = false

    private fun shouldShowInAppMessagingButton() {
        if (appPropertyManager.isProjectInAppMessagingVersionDated()) {
            val d = abTestManager.getDecisionForABTest(ABTests.inAppMessagingTest)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ decision ->
                    val condition = decision.chosenCondition
                    // Only condition 1 turns the button on, and nothing here turns it back off.
                    if (condition == 1) {
                        showInAppMessageButton = true
                    }
                }, { Timber.e(it) })

            compositeDisposable.add(d)
        }
    }

    fun isCancelled() = get_handyBookingDetails().value?.isCancelled == true

    private fun isRecurring() = get_handyBookingDetails().value?.isRepeating == true

    fun isCancelledAndRecurring() = isCancelled() && isRecurring()

    private fun fetchTaskRatings(taskOid: Long) {
        val d = handyRatingReviewRepository.getRatingForTask(taskOid)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ rating ->
                get_rating().value = rating
            }, { Timber.e(it) })

        compositeDisposable.add(d)
    }

    fun refreshUpcomingRecurringBookings() {
        fetchUpcomingRecurringBookings()
    }

    internal fun calculateManageUpcomingRecurringBookings(): Boolean {
        return appPropertyManager.isManageUpcomingBookingVersionDate() && project.value?.booking?.isRepeating == true
    }

    private fun fetchUpcomingRecurringBookings() {
        viewModelScope.launch {
            // With no booking details loaded, an empty series id is still requested.
            val seriesId = get_handyBookingDetails().value?.recurringBookingId ?: ""
            val recurringBookings = handyBookingsRepository.getUpcomingBookings(seriesId)
            if (recurringBookings.isSuccess) {
                // The booking shown on this screen is left out of the upcoming list.
                recurringBookings.getOrThrow().bookings
                    .filter { it.externalId != get_handyBookingDetails().value?.externalBookingId }
                    .also {
                        // The list is assigned even when it is empty, so earlier entries are
                        // replaced.
                        get_upcomingRecurringBookings().value = it
                        if (it.isNotEmpty()) {
                            sendEvent(ProjectDetailsEvent.ShowManageUpcomingBookings)
                        }
                    }
            }
            // A failed fetch is only logged. The list and events are left unchanged.
            recurringBookings.exceptionOrNull()?.let { Timber.i(it) }
        }
    }
}
