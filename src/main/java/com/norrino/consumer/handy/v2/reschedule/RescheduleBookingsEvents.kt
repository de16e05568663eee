/*
 * Lists the user actions and error signals of the reschedule flow as one sealed hierarchy, so a
 * when over it can cover every case. Six are payload-free singletons, while submit, the
 * reschedule-all toggle and a picked appointment carry their values.
 */
package com.norrino.consumer.handy.v2.reschedule

import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeSet
import java.util.Date
import kotlin.ranges.ClosedRange

sealed class RescheduleBookingsEvents{

    data class OnSubmitClicked(val time: RequestATimeSet): RescheduleBookingsEvents()

    object OnCancelPlanClick: RescheduleBookingsEvents()

    object OnDateTapped: RescheduleBookingsEvents()

    object OnArrowTapped: RescheduleBookingsEvents()

    object ShowInvalidBookingError: RescheduleBookingsEvents()

    object OnCancelBookingClick: RescheduleBookingsEvents()

    object OnDatePickerValueChanged : RescheduleBookingsEvents()

    data class OnRescheduleAllChecked(val value: Boolean): RescheduleBookingsEvents()

    /**
     * The date range is paired with the reschedule-all flag that was in effect when the time was
     * picked.
     */
    data class AppointmentTimeSelected(val closedRange: ClosedRange<Date>, val rescheduleAll: Boolean): RescheduleBookingsEvents()
}
