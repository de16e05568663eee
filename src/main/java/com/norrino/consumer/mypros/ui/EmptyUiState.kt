/*
 * Bundles an icon, heading, subheading, two button labels and their tap handlers; the handlers
 * default to doing nothing.
 */
package com.norrino.consumer.mypros.ui

import androidx.annotation.DrawableRes

data class EmptyUiState(
    @DrawableRes val iconRes: Int,
    val headingText: String,
    val subheadingText: String,
    val primaryButtonText: String,
    val secondaryButtonText: String,
    val onPrimaryButtonTapped: () -> Unit = {},
    val onSecondaryButtonTapped: () -> Unit = {}
)
