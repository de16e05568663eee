/*
 * One-off events from the fake-door screen: open the contact-support sheet, open the
 * update-bookings sheet, or render the screen once its booking, sections and toolbar title are
 * ready.
 */
package com.norrino.consumer.handy.manageservicesfakedoor

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

internal sealed class ManageServicesFakeDoorPlanEvent {

    data class ShowContactSupportBottomSheet(val source: String, val isNextBookingOnly: Boolean? = null) : ManageServicesFakeDoorPlanEvent()

    data class ManageBookingViewCreated(
        val booking: HandyBookingDetailsViewObject?,
        val fakeDoorList: List<FakeDoorItem>,
        val toolbarHeader: String
    ) : ManageServicesFakeDoorPlanEvent()

    data class ShowUpdateBookingsBottomSheet(val source: String) : ManageServicesFakeDoorPlanEvent()

}
