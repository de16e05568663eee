package com.norrino.consumer.projectsredesign.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.R
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetItem
import com.norrino.consumer.fixedpricepath.model.CreateExternalTransactionDto
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.projectsredesign.model.RescheduleStatus
import com.norrino.consumer.projectsredesign.repository.ImminentServiceRequestRepository
import com.norrino.consumer.projectsredesign.view.ProItemUIState
import com.norrino.consumer.projectsredesign.view.ProjectDetailsEvent
import com.norrino.consumer.projectsredesign.view.ShowHideLoadingIndicator
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainTask
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.webservice.servicerequest.ImminentSRResponseDTO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class BookNowProjectDetailsViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val resourceProvider: ResourceProvider,
    private val myProjectsRepository: MyProjectsRepository,
    private val featureFlagService: FeatureFlagService,
    private val requestRepository: RequestRepository,
    private val handyBookingsRepository: HandyBookingsRepository,
    private val imminentServiceRequestRepository: ImminentServiceRequestRepository,
) : ViewModel(), LifecycleObserver {

    /**
     * Builds the marketplace contact sheet. The message entry comes first, and only when
     * eligibility is exactly true; null counts as not eligible.
     */
    private fun getContactProCtasMarketPlace(
        pro: MyProjectsPro,
        isProEligibleForMessage: Boolean? = false
    ): List<ListBottomSheetItem> = buildList {
        if (isProEligibleForMessage == true) {
            add(ListBottomSheetItem.SimpleText(
                text = resourceProvider.getString(ProItemUIState.ContactProCTA.SEND_MESSAGE.textRes),
                onClick = { handleContactProCtas(pro, ProItemUIState.ContactProCTA.SEND_MESSAGE) }
            )
            )
        }
        add(ListBottomSheetItem.SimpleText(
            text = resourceProvider.getString(ProItemUIState.ContactProCTA.CALL.textRes),
            onClick = { handleContactProCtas(pro, ProItemUIState.ContactProCTA.CALL) }
        )
        )
        add(ListBottomSheetItem.SimpleText(
            text = resourceProvider.getString(ProItemUIState.ContactProCTA.VIEW_PROFILE.textRes),
            onClick = { handleContactProCtas(pro, ProItemUIState.ContactProCTA.VIEW_PROFILE) }
        )
        )
    }


    /**
     * Same entries as the marketplace sheet, but call comes first and message is always shown.
     */
    private fun getContactProCtasForMPProsDisplay(
        pro: MyProjectsPro,
    ): List<ListBottomSheetItem> = buildList {
        add(ListBottomSheetItem.SimpleText(
            text = resourceProvider.getString(ProItemUIState.ContactProCTA.CALL.textRes),
            onClick = { handleContactProCtas(pro, ProItemUIState.ContactProCTA.CALL) }
        )
        )

        add(ListBottomSheetItem.SimpleText(
            text = resourceProvider.getString(ProItemUIState.ContactProCTA.SEND_MESSAGE.textRes),
            onClick = { handleContactProCtas(pro, ProItemUIState.ContactProCTA.SEND_MESSAGE) }
        )
        )
        add(ListBottomSheetItem.SimpleText(
            text = resourceProvider.getString(ProItemUIState.ContactProCTA.VIEW_PROFILE.textRes),
            onClick = { handleContactProCtas(pro, ProItemUIState.ContactProCTA.VIEW_PROFILE) }
        )
        )
    }

    private fun getContactProCtasForBookNow() = buildList<ListBottomSheetItem> {
        val handyBookingDetails = _handyBookingDetails.value
        // The in-app message entry needs both the flag and a book-now project; call and text are
        // always listed.
        if (showInAppMessageButton && project.value?.isBookNow == true) {
            add(ListBottomSheetItem.SimpleText(
                text = resourceProvider.getString(ProItemUIState.ContactProCTA.MESSAGE.textRes),
                onClick = { bookNowProMessageButtonPressed() }
            )
            )
        }

        add(ListBottomSheetItem.SimpleText(
            text = resourceProvider.getString(ProItemUIState.ContactProCTA.CALL.textRes),
            onClick = { bookNowProCallButtonPressed() }
        )
        )

        add(ListBottomSheetItem.SimpleText(
            text = resourceProvider.getString(ProItemUIState.ContactProCTA.TEXT.textRes),
            onClick = { bookNowProSmsButtonPressed() }
        )
        )
    }

    private fun handleContactProCtas(
        pro: MyProjectsPro,
        cta: ProItemUIState.ContactProCTA,
    ) {
        when (cta) {
            ProItemUIState.ContactProCTA.CALL -> {

                // Without a main phone, only the call-failed message is sent.
                pro.proDetails?.mainPhone?.let {
                    // This is recomputed before the call event, so the book-now sheet built later
                    // reflects this pro.
                    showInAppMessageButton = isShowInAppMessageButton(
                        lastLoginTs = pro.lastLoginTime,
                        mainPhoneNumber = pro.proDetails?.mainPhone,
                        optIn = pro.optIn
                    )

                    sendEvent(ProjectDetailsEvent.BookNowCallPro(it))
                } ?: sendEvent(
                    ProjectDetailsEvent.ShowMessage(
                        resourceProvider.getString(
                            R.string.dialog_contact_pro_call_contact_call_failed
                        )
                    )
                )

            }
            ProItemUIState.ContactProCTA.VIEW_PROFILE -> sendEvent(
                ProjectDetailsEvent.ViewProProfile(
                    pro
                )
            )
            ProItemUIState.ContactProCTA.SEND_MESSAGE -> sendEvent(
                ProjectDetailsEvent.SendMessageToPro(
                    pro
                )
            )
            else -> {}
        }
    }

    fun createImminentSr(taskOid: Long? = null, srOid: Long? = null, bookingDetails: HandyBookingDetailsDTO? = null) {
        // Shown before the launch; both the success and failure paths hide it again.
        showHideLoadingIndicator.value = ShowHideLoadingIndicator(true)
        viewModelScope.launch {
            // A passed-in srOid wins, then the project's value; 0 is sent when both are null.
            val srOid: Long = srOid ?: project.value?.srOid ?: 0
            val taskOid: Long = taskOid ?: project.value?.taskOid ?: 0
            imminentServiceRequestRepository.createImminentSR(srOid, taskOid).onSuccess { res ->
                _imminentServiceResponse.value = res
                // The result of initiateTransaction is not checked; navigation follows even if it
                // fails.
                handyBookingsRepository.initiateTransaction(
                    CreateExternalTransactionDto(
                        transactionTypeOId = 28L,
                        providerOid = res.serviceRequest?.serviceOId,
                    )
                )
                sendRepeatBookingEvent(res, bookingDetails)
            }.onFailure {
                showHideLoadingIndicator.value = ShowHideLoadingIndicator(false)
                // The retry passes no arguments, so it uses the project's ids and drops any
                // bookingDetails given on the first call.
                sendEvent(
                    ProjectDetailsEvent.ShowNetworkError(
                        it,
                        retryAction = { createImminentSr() }
                    )
                )
            }
        }
    }

    /**
     * Hides the loading indicator that createImminentSr showed, then navigates to scheduling for
     * the new service request.
     */
    private fun sendRepeatBookingEvent(imminentSRResponseDTO: ImminentSRResponseDTO, booking: HandyBookingDetailsDTO? = _handyBookingDetails.value) {
        showHideLoadingIndicator.value = ShowHideLoadingIndicator(false)
        sendEvent(
            ProjectDetailsEvent.NavigateToScheduleNow(
                task = BookAgainTask(
                    taskOId = imminentSRResponseDTO.serviceRequest?.taskOId ?: 0,
                    taskName = imminentSRResponseDTO.serviceRequest?.taskName.orEmpty(),
                    // The current booking details take precedence over the passed booking
                    handyBookingDetailsDTO = (_handyBookingDetails.value ?: booking)!!,
                    serviceRequest = imminentSRResponseDTO.serviceRequest
                ),
                imminentSR = true
            )
        )
    }

    /**
     * Builds the reschedule note as spans wrapped in leading and trailing newlines. Any other or
     * null status yields an empty list.
     */
    fun getRescheduleStatusText(handyBooking: HandyBookingDetailsDTO): List<SubSpan> {
        val appointment = handyBooking.firstAppointment
        val status = handyBooking.rescheduleRequest?.status
        val externalIdNotNull = appointment?.externalId != null

        return when (status) {
            // DECLINED and PENDING show the same declined text with a "see your options" link, and
            // only when the first appointment has an external id.
            RescheduleStatus.DECLINED, RescheduleStatus.PENDING -> if (externalIdNotNull) listOf(
                SubSpan(
                    text = "\n",
                    spanType = SubSpanType.NONE
                ),
                SubSpan(
                    text = resourceProvider.getString(R.string.reschedule_declined_state),
                    spanType = SubSpanType.NONE
                ),
                SubSpan(
                    text = resourceProvider.getString(R.string.reschedule_declined_see_your_options),
                    spanType = SubSpanType.LINK
                ),
                SubSpan(
                    text = "\n",
                    spanType = SubSpanType.NONE
                ),
            ) else emptyList()

            // REQUESTED is shown whatever the external id is, with the pending word in bold.
            RescheduleStatus.REQUESTED -> listOf(
                SubSpan(
                    text = "\n",
                    spanType = SubSpanType.NONE
                ),
                SubSpan(
                    text = resourceProvider.getString(R.string.reschedule_request_is),
                    spanType = SubSpanType.NONE
                ),
                SubSpan(
                    text = resourceProvider.getString(R.string.reschedule_request_pending),
                    spanType = SubSpanType.BOLD
                ),
                SubSpan(
                    text = "\n",
                    spanType = SubSpanType.NONE
                ),
            )


            else -> emptyList()
        }
    }

    /**
     * The clicked span is not inspected; any click opens the declined screen. If no view object is
     * loaded yet, nothing is emitted.
     */
    fun onRescheduleClicked(hit: SubSpan) {
        flowOf(hit).onEach {
            val viewObject = handyBookingDetailsViewObject.value ?: return@onEach
            _events.emit(
                ProjectDetailsEvent.NavigateToDeclined(
                    viewObject
                )
            )
        }.launchIn(viewModelScope)
    }

}
