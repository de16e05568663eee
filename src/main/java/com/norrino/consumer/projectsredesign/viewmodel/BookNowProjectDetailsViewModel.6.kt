package com.norrino.consumer.projectsredesign.viewmodel

import android.text.SpannedString
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.SRInterviewDTO
import com.norrino.consumer.fixedpricepath.model.GetInvoiceDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceRequestDto
import com.norrino.consumer.fixedpricepath.model.OptInv3TestServiceIds
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.extension.getToAddressLine
import com.norrino.consumer.projectsredesign.view.ProItemUIState
import com.norrino.consumer.projectsredesign.view.ProjectBookingDetailsItem
import com.norrino.consumer.projectsredesign.view.ShowHideLoadingIndicator
import com.norrino.consumer.projectsredesign.view.TaskNameModifier
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import timber.log.Timber

/**
 * Screen state for a project booked or bookable through Handy: builds booking detail items, keeps
 * extra pro entries and sends the saved invoice back to the backend.
 */
class BookNowProjectDetailsViewModel(
    private val handyBookingsRepository: HandyBookingsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val consumerManager: ConsumerManager,
    private val resourceProvider: ResourceProvider,
    private val appPropertyManager: AppPropertyManager,
    private val serviceRequestInterviewRepository: ServiceRequestInterviewRepository,
) : ViewModel(), LifecycleObserver {

    /**
     * Pros shown in addition to the fetched pro list. It is internal only so tests can read and
     * set it.
     */
    @VisibleForTesting
    internal val additionalProsToDisplay = MutableStateFlow<List<ProItemUIState>>(emptyList())

    /**
     * Zip waits for both the SR interview and the saved invoice. If either call fails, only the
     * error branch runs, and it hides the loading indicator.
     */
    private fun retrieveHandyInvoiceDetails(srOid: Long) {
        compositeDisposable.add(
            Single.zip(
                serviceRequestInterviewRepository.getSRInterview(srOid),
                consumerManager.getCachedConsumer()?.username?.let {
                    project.value?.let { project ->
                        handyBookingsRepository.getSavedInvoiceData(
                            it, project.taskOid
                        )
                    }
                },
                BiFunction { interview: List<SRInterviewDTO>, invoice: GetInvoiceDto ->
                    Pair(interview, invoice)
                }
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    val newInvoiceRequest = it.second
                    project.value?.let { project ->
                        val handyInvoiceRequestDto = HandyInvoiceRequestDto(
                            project.zip, project.taskOid
                        )
                        // Reuse the saved extras, answers and duration so the posted request keeps
                        // what the user entered before. Zip and taskOid always come from the
                        // current project.
                        val existingQnA = newInvoiceRequest.handyInvoiceRequestDto
                        if (existingQnA != null) {
                            handyInvoiceRequestDto.extras = existingQnA.extras
                            handyInvoiceRequestDto.questionsAndAnswers =
                                existingQnA.questionsAndAnswers
                            handyInvoiceRequestDto.durationMinutes = existingQnA.durationMinutes
                        } else {
                            // With no saved request, the invoice starts with no answers and a
                            // one-time frequency.
                            handyInvoiceRequestDto.questionsAndAnswers = ArrayList()
                            handyInvoiceRequestDto.frequency = "one_time"
                        }
                        checkForValidInvoice(handyInvoiceRequestDto)
                    }
                }, {
                    showHideLoadingIndicator.value = ShowHideLoadingIndicator(false)
                    Timber.i("Error testing saved invoiced combine results function. Error $it")
                })
        )
    }

    /**
     * Posts the invoice under the cached username and does nothing if there is none. Any non-null
     * response asks for the pro list to be refreshed. The loading indicator is hidden on success
     * and on failure.
     */
    private fun checkForValidInvoice(newInvoiceRequest: HandyInvoiceRequestDto) {
        val username = consumerManager.getCachedConsumer()?.username
        username?.let {
            compositeDisposable.add(handyBookingsRepository.postBookingInvoice(
                newInvoiceRequest, it
            ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    response?.let {
                        _uiState.value = _uiState.value.copy(
                            shouldRefreshProsList = true
                        )
                    }
                    showHideLoadingIndicator.value = ShowHideLoadingIndicator(false)
                }, {
                    showHideLoadingIndicator.value = ShowHideLoadingIndicator(false)
                    Timber.i("Error - No invoice returned from postBookingInvoice: $it")
                })
            )
        }
    }

    /**
     * Add pro info used to display the pro component
     * new component which is not getting retrieve in profile list
     */
    fun addProInfoToAdapter(taskOid: Long) {
        // The label comes from the test service matched to the taskOid, for example the display
        // name wrapped in the opt_in_v3_service_name string.
        val projectServiceName =
            resourceProvider.getString(
                R.string.opt_in_v3_service_name,
                OptInv3TestServiceIds.getByTaskOId(taskOid).displayName
            )
        val combineResultList: List<ProItemUIState> = additionalProsToDisplay.value

        // The id -10 marks this entry as built here, not fetched, and the duplicate check below
        // relies on it. Rating and review count fall back to 0 when no rating is loaded.
        val proItemUIState = ProItemUIState(
            proId = -10,
            proName = projectServiceName,
            rating = rating.value?.rating ?: 0F,
            reviewCount = rating.value?.numberOfReviews?.toInt() ?: 0,
            isPreferred = false,
            pastProjectsText = SpannedString(""),
            proImage = "",
            showInternalMessageICTA = false,
            showCta = ProItemUIState.ProCTA.COMBINE_RESULTS,
            localizedRatingText = "",
            proPackage = null
        )
        // Add the entry only when the fetched pros contain no item with the same id.
        val shouldAddProInfo = prosUiState.value.pros.firstOrNull {
            it.proId == proItemUIState.proId
        } == null
        if (shouldAddProInfo) {
            additionalProsToDisplay.value = (combineResultList + proItemUIState)
        }
    }

    /**
     * Item for a project that is not booked yet. Every appointment and booking field stays null or
     * false.
     */
    private fun toProjectBookingDetailsItem(
        myProject: MyProjectsProject
    ) = ProjectBookingDetailsItem(
        nowBooked = false,
        bookingDetailsEnabled = false,
        projectName = TaskNameModifier.getModifiedTaskName(
            srOid = myProject.srOid, originalTaskName = myProject.taskDescription
        ),
        description = myProject.taskDescription,
        address = myProject.getToAddressLine(),
        projectId = resourceProvider.getString(
            R.string.project_details_project_id, myProject.srOid
        ),
        hasRecurringBooking = null,
        isFlexSchedule = false,
        isPostAppointment = null,
        isCancelled = null,
        appointmentDateTime = null,
        appointmentCancellationDateTime = null,
        selectedTime = null,
        isRepeating = null,
        repeatsString = null,
        appointmentTime = null,
        bookingDate = null,
        rescheduleExpiration = null,
    )

    private fun toProjectBookingDetailsItem(
        details: HandyBookingDetailsDTO,
        project: MyProjectsProject
    ): ProjectBookingDetailsItem {
        val booking = project.booking
        val rescheduleRequest = booking?.bookingRescheduleRequest
        // An expiration is shown only for a reschedule request made by the pro on an existing
        // booking. Otherwise it is null.
        val rescheduleExpiration = if (booking != null && rescheduleRequest != null
            && rescheduleRequest.isProRescheduleRequest) {
            rescheduleRequest.expiration(booking)
        } else {
            null
        }

        val bookingAppointment = toBookingAppointment(details.firstAppointmentStartTime, project)
        val cancellation = getFormattedAppointmentDateString(details.cancelledDateTime)
        val appointmentFormatted = getFormattedAppointmentDateString(details.firstAppointmentStartTime)
        val appointmentTime = getAppointmentTime(details.firstAppointment, details.firstAppointment?.timeWindows?.isNotEmpty())

        val selectedTime = getSelectedTime(details)
        // The same flag decides both this text and isFlexSchedule, so the two stay in step.
        val repeatsString = if (ConsumerAppPropertyExtensions.isFlexSchedulingProjectDetailsEnabled(appPropertyManager)) {
            flexSchedulingOccurrence()
        } else {
            paymentRecurringString
        }
        return ProjectBookingDetailsItem(
            nowBooked = true,
            bookingDetailsEnabled = false,
            isPostAppointment = details.isPostAppointment,
            projectName = TaskNameModifier.getModifiedTaskName(
                srOid = details.srOid, originalTaskName = details.serviceInfo?.taskName ?: ""
            ),
            description = project.taskDescription,
            address = project.getToAddressLine(),
            projectId = resourceProvider.getString(
                R.string.project_details_project_id, details.bookingId.toString()
            ),
            hasRecurringBooking = details.firstAppointment?.timeWindows?.isNotEmpty(),
            isFlexSchedule = ConsumerAppPropertyExtensions.isFlexSchedulingProjectDetailsEnabled(appPropertyManager),
            isCancelled = details.isCancelled(),
            appointmentDateTime = appointmentFormatted,
            appointmentCancellationDateTime = cancellation,
            selectedTime = selectedTime,
            isRepeating = details.isRepeating,
            repeatsString = repeatsString,
            appointmentTime = appointmentTime,
            bookingDate = bookingAppointment,
            rescheduleExpiration = rescheduleExpiration
        )
    }

    /**
     * Only the first deep link value is used. The check is skipped when project notes are off or
     * no username is cached. Errors are logged and end the flow, so the notes flag keeps its last
     * value.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun checkProjectNotesABTest() {
        deepLinkData.take(1)
            .filter { ConsumerAppPropertyExtensions.isProjectNotesEnabled(appPropertyManager) }
            .mapNotNull { consumerManager.getCachedConsumer()?.username }
            .flatMapLatest { username -> handyBookingsRepository.getProjectNotesABTest(username) }
            .onEach { projectNotesFlowData ->
                _uiState.value = _uiState.value.copy(
                    showProjectNotes = projectNotesFlowData
                )
            }
            .catch { Timber.e(it) }
            .launchIn(viewModelScope)
    }

}
