package com.norrino.consumer.handy.manageservicesfakedoor

import com.norrino.consumer.handy.v2.manageBooking.adapter.ManageBookingButton

/** A titled group of manage-booking buttons on the fake-door screen. */
data class FakeDoorItem(
    val label: String,
    val manageButtons: List<ManageBookingButton>? = null,
)
