package com.norrino.consumer.projectsredesign.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTest
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.handy.model.PreBookingQA
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.model.ProjectTitle
import com.norrino.consumer.projectsredesign.view.ProjectBookingDetailsItem
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.projectsredesign.view.ShowHideLoadingIndicator
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import timber.log.Timber

class BookNowProjectDetailsViewModel @Inject constructor(
    internal val projectsRepository: MyProjectsRepository,
    private val payProRepository: PayProRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val schedulerProvider: SchedulerProvider,
    internal val abTestManager: ABTestManager,
    internal val projectManager: ProjectManager,
    internal val loadTimeLogger: LoadTimeLogger,
    private val deepLinkData: Flow<ProjectDetailsDeepLink>,
    private val isMinVersionControl: Boolean
) : ViewModel(), LifecycleObserver {

    private val _projectTitle: MutableStateFlow<ProjectTitle> =
        MutableStateFlow(ProjectTitle(projectTitle = "", isBookNow = false))

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val _bookingDetails: MutableStateFlow<ProjectBookingDetailsItem?> = MutableStateFlow(null)

    private var job: Job? = null
    internal val showHideLoadingIndicator: MutableStateFlow<ShowHideLoadingIndicator> =
        MutableStateFlow(ShowHideLoadingIndicator(state = false))

    private fun refreshProject() {


        // Only the first deep link is used, and later emissions are ignored. Without a cached auth
        // entity nothing is fetched.
        deepLinkData.take(1).onEach { details ->

            val externalId = details.appointmentExternalId
            val entityId = authenticationRepository.cachedAuthEntity?.entityId ?: return@onEach


            logProjectDetailsAttempt()

            // This runs once for each resource the repository emits, so onProject may run several
            // times per fetch. Resources without data are skipped.
            projectsRepository.fetchProject(entityId, details.srOid, externalId).collect { resource ->
                resource.data?.let { project -> onProject(project) }
            }

        }.launchIn(viewModelScope)
    }

    /**
     * For book-now projects the title, details and Q&A come from the booking. For other projects
     * they come from the project itself. Both paths end with the confirmed/declined and
     * rate-and-tip checks.
     */
    internal fun onProject(response: MyProjectsProject) {
        projectManager.onProject(response)

        if (response.isBookNow) {

            response.booking?.let {
                _handyBookingDetails.value = it
                it.bookingId?.let { bookingId ->
                    fetchBookingResponses(bookingId)
                }
                _bookingDetails.value = it.toProjectBookingDetailsItem(response)
                _projectTitle.update { title ->
                    title.copy(
                        projectTitle = it.serviceInfo?.taskName.toString(),
                        isBookNow = false
                    )

                }
                projectDetailsFill(it.preBookingQA)
                showProjectRoutine(it.serviceInfo?.routine)
            } ?: run {
                updateDataState(true)
            }

            checkProjectNotesABTest()
            fetchTaskRatings(response.taskOid)

            if (calculateManageUpcomingRecurringBookings()) {
                fetchUpcomingRecurringBookings()
            }

            shouldShowInAppMessagingButton()
            updateBookingState()
        } else {
            decideCombinedResultsTest()
            _bookingDetails.value = response.toProjectBookingDetailsItem()
            _projectTitle.update { title ->
                title.copy(
                    projectTitle = response.taskDescription,
                    isBookNow = false
                )

            }
            projectDetailsFill(response.questions.toListPreBookingQA)

        }

        displayConfirmedDeclinedScreen(response)
        displayRateAndTipScreen(response)

    }

    fun fetchProject() {

        // This fetch runs apart from the project fetch. It is launched in viewModelScope, so it
        // ends with the ViewModel.
        payProRepository.fetchAllPaymentRequests().launchIn(viewModelScope)


        // The loading indicator is shown only after an entity ID is known. A missing auth entity
        // leaves it hidden.
        deepLinkData.take(1).onEach { details ->

            val externalId = details.appointmentExternalId
            val entityId = authenticationRepository.cachedAuthEntity?.entityId ?: return@onEach

            showHideLoadingIndicator.update {
                ShowHideLoadingIndicator(state = true)
            }

            logProjectDetailsAttempt()

            projectsRepository.fetchProject(entityId, details.srOid, externalId).collect { resource ->
                resource.data?.let { project -> onProject(project) }
            }

        }.launchIn(viewModelScope)
    }

    fun cancelTimer() {
        job?.cancel()
        // Clearing the reference makes a repeated call a no-op.
        job = null
    }

    fun logNullPageLoadTime() {
        loadTimeLogger.logNullPageLoadTime("Project Details")
    }

    /**
     * A null map gives an empty list. Entries keep the map's iteration order, and null keys or
     * values pass through unchanged.
     */
    private val Map<String?, String?>?.toListPreBookingQA: MutableList<PreBookingQA>
        get() {
            val questionsList = mutableListOf<PreBookingQA>()
            this?.forEach {
                questionsList.add(PreBookingQA(it.key, it.value))
            }
            return questionsList
        }

    /**
     * The indicator is shown first. Every exit hides it again: the min-version check failing,
     * condition 0, any other condition, or an error.
     */
    private fun decideCombinedResultsTest() {
        showHideLoadingIndicator.value =
            ShowHideLoadingIndicator(state = true)
        if (isMinVersionControl) {
            val combinedResultsTestObservable: Single<ABTest> =
                abTestManager.getDecisionForABTest(ABTests.combinedResultsTest)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(
                        schedulerProvider.ui()
                    )
            compositeDisposable.add(
                combinedResultsTestObservable.subscribe(
                    { abTest: ABTest ->
                        if (abTest.chosenCondition != 0) {
                            checkCombinedResultsBestMatch()
                        }
                        showHideLoadingIndicator.value =
                            ShowHideLoadingIndicator(state = false)
                    }, { throwable ->
                        showHideLoadingIndicator.value =
                            ShowHideLoadingIndicator(state = false)
                        // Decision errors are logged and otherwise swallowed.
                        Timber.d(throwable)
                    }
                )
            )
        } else {
            showHideLoadingIndicator.value =
                ShowHideLoadingIndicator(state = false)
        }
    }

    private fun checkCombinedResultsBestMatch() {
        // Set once the deep link arrives, so the error log can name the request
        var srOid = 0L
        // Because of take(1), flatMapLatest only ever maps one deep link, so no inner fetch is
        // cancelled.
        deepLinkData.take(1)
            .flatMapLatest { link ->
                srOid = link.srOid
                projectsRepository.fetchCombinedMatchDecisions(link.srOid)
                    .map { decisions -> link to decisions }
            }.onEach {
                // A matching experience with no decision entry counts as not decided.
                val instantConnectDecided =
                    it.second.combinedMatchDecisionDtoList.find { combinedMatchDecision ->
                        combinedMatchDecision.matchingExperienceId == MatchingExperienceType.INSTANT_CONNECT.id
                    }?.isDecided ?: false

                val fpbDecided =
                    it.second.combinedMatchDecisionDtoList.find { combinedMatchDecision ->
                        combinedMatchDecision.matchingExperienceId == MatchingExperienceType.FIXED_PRICE_BOOKING.id
                    }?.isDecided ?: false

                // Invoice details load only when fixed-price booking is decided and instant
                // connect is not. That branch does not hide the indicator here.
                if (fpbDecided && !instantConnectDecided) {
                    retrieveHandyInvoiceDetails(it.first.srOid)

                } else {
                    showHideLoadingIndicator.value =
                        ShowHideLoadingIndicator(state = false)
                }
            }
            .catch {
                showHideLoadingIndicator.value =
                    ShowHideLoadingIndicator(state = false)
                Timber.i("Error to retrieve decisions for SR OID $srOid")
            }
            .launchIn(viewModelScope)
    }

}
