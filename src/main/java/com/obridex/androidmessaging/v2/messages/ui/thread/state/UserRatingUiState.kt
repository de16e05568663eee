/*
 * Pairs a rating with optional user-profile navigation arguments for display.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

import com.obridex.androidmessaging.v2.core.data.external.RatingDto

/**
 * Navigation arguments default to null, so a state can be built from the rating alone.
 */
data class UserRatingUiState(
    val rating: RatingDto,
    val userProfileNavigationArgs: UserProfileNavigationArgs? = null
) {
}
