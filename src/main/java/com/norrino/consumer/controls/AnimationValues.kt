/*
 * Supplies a shared enter-animation duration and a new decelerating interpolator on each call.
 */
package com.norrino.consumer.controls

import android.animation.TimeInterpolator
import android.view.animation.DecelerateInterpolator

object AnimationValues {
    const val DURATION_ENTER = 250L


    fun getEnterInterpolator(): TimeInterpolator {
        return DecelerateInterpolator()
    }
}
