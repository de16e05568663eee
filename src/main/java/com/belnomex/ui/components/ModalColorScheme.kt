package com.belnomex.ui.components

import androidx.annotation.ColorRes
import com.belnomex.ui.R

/**
 * Colours of a message modal: its background, and its title and body text.
 */
enum class ModalColorScheme(
    @ColorRes internal val backgroundColorResId: Int,
    @ColorRes internal val textColorResId: Int,
) {
    Default(R.color.white, R.color.gray_500)
}
