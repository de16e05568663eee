/*
 * Holds the text resource and optional background and text colour resources for one status label.
 */
package com.norrino.consumer.common.statustag

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class StatusTag(
    @StringRes val textRes: Int,
    @DrawableRes val backgroundRes: Int?,
    @ColorRes val textColorRes: Int?,
)
