package com.norrino.consumer.handy.view.managebooking

import com.norrino.consumer.handy.v2.manageBooking.adapter.ManageBookingButton
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.viewmodel.SubSpan

/**
 * What the manage-booking screen shows: the booking, whether unassigning the pro is offered, the
 * date line, the main cancel action and the list of buttons.
 */
data class ManageBookingViewCreated(
    val booking: HandyBookingDetailsViewObject,
    val unassignPro: UnassignProEnabled,
    val manageBookingDate: List<SubSpan>,
    val cancelPlanCta: String,
    val click: () -> Unit,
    val buttons: List<ManageBookingButton>,
) : ManageBookingEvent()
