package com.norrino.consumer.handy.v2.manageBooking.adapter

import androidx.annotation.DrawableRes

/**
 * One row of the manage-booking list. A disabled row still reports taps: onClick gets the
 * enabled flag, so the handler can decide what a tap on a disabled row does.
 */
data class ManageBookingButton(
    val label: String,
    @DrawableRes val icon: Int,
    val enabled: Boolean = true,
    val onClick: (Boolean) -> Unit,
)
