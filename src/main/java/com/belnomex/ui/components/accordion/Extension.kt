package com.belnomex.ui.components.accordion

import android.animation.ObjectAnimator
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.ImageView

/**
 * Provide rotation animation to the icon with rotation transformation from 270 deg to 90 deg
 */
val ImageView.rotateClockwise: Unit
    get() =
        ObjectAnimator
            .ofFloat(this, "rotation", 270f, 90f)
            .setDuration(300)
            .start()

/**
 * Provide rotation animation to the icon with rotation transformation from 90 deg to 270 deg
 */
val ImageView.rotateCounterClockwise: Unit
    get() =
        ObjectAnimator
            .ofFloat(this, "rotation", 90f, 270f)
            .setDuration(300)
            .start()

/**
 * Replace an item of the list with another item of same type of list
 */
fun <T> Iterable<T>.replace(old: T, replacement: T) = map { if (it == old) replacement else it }

/**
 * Click listener to each item which restrict user to perform click on same item too quick
 * within stipulated time as defined with debounceTime
 */
fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        // Starts at 0, so the first click passes once the device has been up longer than
        // debounceTime.
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()

            // Set only for clicks that run, so the window counts from the last accepted click:
            // with 600 ms, clicks at 1000, 1400 and 1700 ms run the first and third.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * Convert from integer to Gravity.
 * 0 -> Center
 * 1 -> Start
 * 2 -> End
 */
val Int.toGravity
    get() =
        when(this) {
            // Any other value, including 0 and negatives, gives Gravity.CENTER.
            1 -> Gravity.START
            2 -> Gravity.END
            else -> Gravity.CENTER
        }
