/*
 * Pairs a text and icon color with a card background color; DARK swaps LIGHT's two colors.
 */
package com.belnomex.ui.components.toast

import androidx.annotation.ColorRes
import com.belnomex.ui.R

enum class AngiToastStyle(
    @ColorRes internal val foregroundColorResId: Int,
    @ColorRes internal val backgroundColorResId: Int
) {
    LIGHT(R.color.gray_500, R.color.white),
    DARK(R.color.white, R.color.gray_500)
}
