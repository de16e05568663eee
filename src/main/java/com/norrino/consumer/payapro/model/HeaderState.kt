package com.norrino.consumer.payapro.model

import androidx.annotation.StringRes

/** The pay-a-pro header: its title and whether the location pin shows beside it. */
data class HeaderState(
    @StringRes val headerResText: Int,
    val headerPinVisible: Boolean
)
