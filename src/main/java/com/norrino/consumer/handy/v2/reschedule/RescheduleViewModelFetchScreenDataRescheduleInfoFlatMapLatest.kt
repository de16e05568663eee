/*
 * Fills the reschedule screen state from the incoming booking details, with most values chosen by
 * args.rescheduleType and the handy booking. It then checks appointmentExternalId: if it is
 * present, the PIR disclaimer event is sent for the after-PIR type; if it is missing, an error
 * event is sent and the function throws. Only when it does not throw is
 * FetchScreenDataSecondMapFlow, built from the pre-reschedule info request, forwarded to the
 * collector.
 */
package com.norrino.consumer.handy.v2.reschedule

import com.norrino.consumer.R
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeError
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimePir
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import com.norrino.consumer.projectsredesign.reschedulewithpro.ShowError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.update

suspend fun RescheduleViewModel.fetchScreenDataRescheduleInfoFlatMapLatest(
  collector: FlowCollector<in Any?>,
  it: Any?
) {
  val `data`: HandyBookingDetailsViewObject = it as HandyBookingDetailsViewObject
  // Cancel and any type not listed get the same "reschedule instead" header; a null provider name
  // becomes an empty string in the text.
  val rescheduleText: String = when (args.rescheduleType) {
    RescheduleType.cancel -> resourceProvider.getString(R.string.handy_reschedule_instead_text)
    RescheduleType.rescheduleWithPro, RescheduleType.rescheduleWithProAfterPir ->
        resourceProvider.getString(R.string.request_a_new_time_with_your_pro,
        handy.providerName.orEmpty())
    RescheduleType.rescheduleWithAnyone, RescheduleType.reschedule ->
        resourceProvider.getString(R.string.when_would_you_like_us_to_come)
    RescheduleType.pause -> resourceProvider.getString(R.string.pause_booking_instead)
    else -> resourceProvider.getString(R.string.handy_reschedule_instead_text)
  }
  // Rescheduling with the pro never shows the reason list; all other types follow
  // handy.isWithin24Hours.
  val isShowReasonList: Boolean = when (args.rescheduleType) {
    RescheduleType.rescheduleWithPro, RescheduleType.rescheduleWithProAfterPir -> false
    else -> handy.isWithin24Hours
  }
  val isSkipBooking: Boolean = args.rescheduleType == RescheduleType.cancel
  // Branches are tried in order, so cancel is split by isRepeatingBooking into skip or cancel
  // titles, pause and after-PIR get their own titles, and every other type uses the generic one.
  val actionBarTitle: Int = when {
    args.rescheduleType == RescheduleType.cancel && handy.isRepeatingBooking ->
        R.string.handy_reschedule_action_bar_skip_text
    args.rescheduleType == RescheduleType.cancel && !handy.isRepeatingBooking ->
        R.string.handy_reschedule_action_bar_cancel_text
    args.rescheduleType == RescheduleType.pause -> R.string.handy_pause_plan
    args.rescheduleType == RescheduleType.rescheduleWithProAfterPir ->
        R.string.reschedule_request
    else -> R.string.handy_reschedule_action_bar_text
  }
  // The whole state change is applied in a single update call on a copy of the current state.
  _uiState.update { it.copy(title = resourceProvider.getString(actionBarTitle),
      header = rescheduleText, isWithin24hours = isShowReasonList,
      cancelEnabled = isSkipBooking, cancelMessage = resourceProvider.getString(
          if (handy.isRepeatingBooking)
          R.string.handy_like_to_skip_booking_button_text
          else R.string.handy_like_to_cancel_booking_button_text),
      showPauseContainer = args.rescheduleType == RescheduleType.pause,
      // only the part after the first comma is kept
      bookingDate = `data`.appointmentDate.let { date ->
            val timeStamp: Int = date.indexOf(",")
                .plus(1)
            date.substring(timeStamp, date.length)
          },
      recurrenceText = `data`.appointmentRecurrenceText, limitDays =
          getToLimitDays(args.rescheduleType)) }
  // Without appointmentExternalId, the error event is emitted and RequestATimeError is thrown
  // carrying it, so the pre-reschedule request below is never made.
  if (handy.appointmentExternalId != null) {
    if (args.rescheduleType == RescheduleType.rescheduleWithProAfterPir) {
      _uiEvents.emit(RequestATimePir(pirText =
          resourceProvider.getString(R.string.cir_disclaimer_text), buttonText =
          resourceProvider.getString(R.string.send_request)))
    }
  } else {
    val event: ShowError = ShowError(errorString = getNetworkErrorText())
    _uiEvents.emit(event)
    throw RequestATimeError(event)
  }
  // externalBookingId is a different field from the appointmentExternalId checked above; if it is
  // null, a RuntimeException is thrown before any flow is built.
  collector.emitAll(FetchScreenDataSecondMapFlow(handyBookingService.getPreRescheduleInfoAsFlow(srOid =
      handy.srOid, externalId = handy.externalBookingId ?: throw
      java.lang.RuntimeException("externalBookingId is null, it can't be")), this,
      `data`))
}
