package com.norrino.consumer.projectsredesign.reschedulewithpro

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.viewmodel.SubSpan
import com.norrino.consumer.projectsredesign.viewmodel.SubSpanType
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.library.appproperty.AppPropertyManager

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.joda.time.DateTime

class RescheduleDeclinedViewModel @Inject constructor(
    val handle: SavedStateHandle,
    val provider: ResourceProvider,
    val repo: HandyBookingsRepository,
    val datastore: DataStore<Preferences>,
    val eventLogger: RescheduleTracker,
    val appPropertyManager: AppPropertyManager,
    val abTestManager: ABTestManager,
) : ViewModel() {
    private val _events: MutableSharedFlow<RescheduleNavigation> = MutableSharedFlow()
    val events: SharedFlow<RescheduleNavigation> = _events.asSharedFlow()

    fun onViewCreated(handy: HandyBookingDetailsViewObject) {
        val title = RescheduleWithPro(
            title = provider.getString(R.string.request_new_time_with, handy.handyBookingDetails.serviceProvider?.name ?: ""),
            body = listOf(SubSpan(provider.getString(R.string.propose_time_pro_accept), SubSpanType.NONE))
        )
        //show fee if we are a day or less away from the appt
        val showFee: Boolean = handy.appointmentStartTime <= DateTime().plusHours(24).toDate()
        val fooTitle = RescheduleTimeFindAPro(
            title = provider.getString(R.string.choose_a_time_and_well),
            mutableListOf(SubSpan(provider.getString(R.string.choose_a_time_this_could_be), SubSpanType.NONE)).apply {
                if (showFee) {
                    add(SubSpan("\n\n", SubSpanType.NONE))
                    add(SubSpan(provider.getString(R.string.choose_a_time_fine_print), SubSpanType.COLOR, provider.getColor(R.color.red_300)))
                }
            }
        )
        val cta: CancelBooking? = if (showFee) {
            CancelBooking(provider.getString(if (handy.recurringBookingId == null) R.string.cancel_booking else R.string.skip_booking))
        } else null
        flowOf(1)
            .onEach { _events.emit(RescheduleEvent(title, fooTitle, cta, handy, showFee)) }
            .launchIn(viewModelScope)

        eventLogger.onDeclinedPageView(handy, showFee)

    }

    fun onRescheduleClicked(handy: HandyBookingDetailsViewObject, rescheduleType: RescheduleType) {
        eventLogger.declinedRescheduleClicked(handy, rescheduleType)
        flowOf(rescheduleType)
            .onEach {
                _events.emit(NavigateToRescheduleTime(handy, it))
                dismiss(handy)
            }.launchIn(viewModelScope)
    }

    fun onCancelClicked(handy: HandyBookingDetailsViewObject) {
        eventLogger.declinedCancelClicked()
        flowOf(handy)
            .onEach {
                _events.emit(NavigateToCancelBooking(it))
                dismiss(handy)
            }
            .launchIn(viewModelScope)
    }

    fun dismiss(handy: HandyBookingDetailsViewObject) {
        flow {
            datastore.edit {
                it[longPreferencesKey(handy.handyBookingDetails.scheduleRequestKey())] = System.currentTimeMillis()
            }
            emit(1)
        }.onEach { _events.emit(NavigateToDismiss) }
            .launchIn(viewModelScope)
    }

    fun onMessageProClicked(handy: HandyBookingDetailsViewObject) {
        eventLogger.declinedMessageProClicked(handy)
    }

    fun onKeepOriginalTimeClicked(handy: HandyBookingDetailsViewObject) {
        eventLogger.declinedKeepOriginalTimeClicked(handy)
    }

    fun onDestroy() {
        _events.resetReplayCache()
    }
}
