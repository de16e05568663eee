/*
 * Each event carries only what its destination needs: a reschedule type, the booking's details
 * view object, both, or nothing.
 */
package com.norrino.consumer.handy.v2.manageBooking

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType

/** Where the manage-booking screen sends the user next. */
sealed class ManageBookingUiEvent {
    class NavigateToBookingReschedule(
        val rescheduleType: RescheduleType,
        val handy: HandyBookingDetailsViewObject,
    ) : ManageBookingUiEvent()

    class NavigateToNestedCancellationScreen(val rescheduleType: RescheduleType) : ManageBookingUiEvent()

    class NavigateToRescheduleWithPro(val rescheduleType: RescheduleType) : ManageBookingUiEvent()

    /**
     * Declared as an object because it carries no data, so every emission is the same instance.
     */
    object NavigateToUnassignProScreen : ManageBookingUiEvent()

    class NavigateToPIRAlert(val handy: HandyBookingDetailsViewObject) : ManageBookingUiEvent()

    class NavigateToManageFakeDoorScreen(val handy: HandyBookingDetailsViewObject) : ManageBookingUiEvent()
}
