/*
 * Maps each card status to its label string resource; the boolean getters let callers test one
 * status without comparing constants.
 */
package com.norrino.consumer.myprojects.view.v3

import androidx.annotation.StringRes
import com.norrino.consumer.R

/** A project card's status label. */
enum class DisplayStatus(@StringRes val labelResId: Int) {
    UPCOMING(R.string.upcoming),
    DONE(R.string.done),
    CANCELLED(R.string.cancelled);

    val isUpcoming: Boolean get() = this == UPCOMING
    val isDone: Boolean get() = this == DONE
    val isCancelled: Boolean get() = this == CANCELLED
}
