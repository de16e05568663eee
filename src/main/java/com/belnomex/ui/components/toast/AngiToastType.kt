/*
 * Chooses the toast's leading icon; a null id, as NEUTRAL has, makes the content view hide the
 * icon.
 */
package com.belnomex.ui.components.toast

import androidx.annotation.DrawableRes
import com.belnomex.ui.R

enum class AngiToastType(@DrawableRes internal val iconResId: Int? = null) {
    SUCCESS(R.drawable.ic_green_circle_white_checkmark),
    ERROR(R.drawable.ic_red_circle_white_x),

    /**
     * Displays no icon
     */
    NEUTRAL()
}
