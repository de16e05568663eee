/*
 * Builds the display state for the reschedule screen of a booking. It collects the project flow
 * and turns each project into a booking view object. From that object it assembles three pieces:
 * text for a propose-a-new-time card, a find-a-pro card that can carry a red fine-print warning,
 * and an optional cancel or skip action. The result goes into a StateFlow that starts as null.
 * onViewCreated starts the collection, and the click handlers only forward events to the tracker.
 */
package com.norrino.consumer.handy.v2.rescheduleWithPro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.R
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.reschedulewithpro.CancelBooking
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleEvent
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleTimeFindAPro
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleTracker
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleWithPro
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.projectsredesign.viewmodel.SubSpan
import com.norrino.consumer.projectsredesign.viewmodel.SubSpanType
import com.norrino.consumer.projectsredesign.viewmodel.requireServiceRequest
import com.norrino.consumer.utility.ResourceProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

class RescheduleWithProViewModel @Inject constructor(
    private val projectManager: ProjectManager,
    internal val consumerManager: ConsumerManager,
    private val provider: ResourceProvider,
    private val rescheduleTracker: RescheduleTracker,
    savedStateHandle: SavedStateHandle
) : ViewModel(), RescheduleWithProViewModelInterface {

    /**
     * Navigation arguments read from the saved state; their rescheduleType decides below whether a
     * cancel action is offered and is also passed to the tracker.
     */
    private val args = RescheduleWithProFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val _uiState: MutableStateFlow<RescheduleEvent?> = MutableStateFlow(null)
    override val uiState: StateFlow<RescheduleEvent?> = _uiState

    override fun onViewCreated() {
        // A non-null state means collection has already produced a value, so returning here avoids
        // launching a second collector in viewModelScope when the screen's view is created again.
        if (uiState.value != null) return
        updateIfNeeded()
    }

    override fun onMessageProClicked(handy: HandyBookingDetailsViewObject) {
        rescheduleTracker.onMessageProClicked(handy)
    }

    override fun onOptionClicked(handy: HandyBookingDetailsViewObject) {
        // The same click is logged together with the reschedule type the screen was opened with.
        rescheduleTracker.onRescheduleOptionClicked(handy, args.rescheduleType)
    }

    private fun updateIfNeeded() {
        // transformLatest cancels work for an older project when a newer one arrives, and each
        // project maps to exactly one view object. The project must carry a booking, because the
        // non-null assertion throws otherwise. Survey responses are always passed as all nulls.
        projectManager.project
            .transformLatest { project ->
                emitAll(
                    flowOf(
                        HandyBookingDetailsViewObject(
                            handyBookingDetails = project.booking!!,
                            serviceRequest = project.requireServiceRequest(consumerManager),
                            consumer = consumerManager.getCachedConsumer(),
                            bookingSurveyResponses = BookingSurveyResponsesDto(
                                null, null, null
                            )
                        )
                    )
                )
            }
            .onEach { handy ->
                /**
                 * Text for Propose next time card
                 */
                val proState = RescheduleWithPro(
                    title = provider.getString(
                        R.string.request_new_time_with,
                        handy.handyBookingDetails.serviceProvider?.name ?: ""
                    ),
                    body = listOf(
                        SubSpan(
                            text = provider.getString(R.string.propose_time_pro_accept),
                            type = SubSpanType.NONE
                        )

                    )
                )
                /**
                 * Text for find a pro card
                 */
                val reBookState = RescheduleTimeFindAPro(
                    title = provider.getString(R.string.choose_a_time_and_well),
                    body = mutableListOf(
                        SubSpan(
                            text = provider.getString(R.string.choose_a_time_this_could_be),
                            type = SubSpanType.NONE
                        )
                    )
                        .apply {
                            // The warning span appears only for bookings within 24 hours; the same
                            // flag sets hasFee below, so the warning and the fee indicator always
                            // agree.
                            if (handy.isWithin24Hours)
                                add(
                                    SubSpan(
                                        text = provider.getString(R.string.choose_a_time_fine_print),
                                        type = SubSpanType.COLOR,
                                        color = provider.getColor(R.color.red_300)
                                    ).also {
                                        // This add runs inside also, before the outer add receives
                                        // the fine-print span, so the newline goes in first: the
                                        // list becomes body text, then "\n", then the red fine
                                        // print.
                                        add(
                                            SubSpan(
                                                text = "\n", type = SubSpanType.NONE
                                            )
                                        )
                                    })
                        }
                )

                // Only the cancel type produces an action. Its label reads "skip" for a repeating
                // booking and "cancel" otherwise, and any other type yields null, meaning no
                // cancel option.
                val cancelBooking = when (args.rescheduleType) {
                    RescheduleType.cancel -> {
                        CancelBooking(
                            if (handy.isRepeatingBooking) provider.getString(R.string.skip_booking)
                            else provider.getString(R.string.cancel_booking)
                        )
                    }
                    else -> null
                }

                // The previous state is ignored: each new project replaces the whole event,
                // including the handy object that click handlers receive back.
                _uiState.update {
                    RescheduleEvent(
                        withPro = proState,
                        rescheduleTime = reBookState,
                        cancel = cancelBooking,
                        handy = handy,
                        hasFee = handy.isWithin24Hours
                    )
                }
            }.launchIn(viewModelScope)
    }
}
