/*
 * Fades the given view in from fully transparent to opaque over 150 milliseconds each time it is
 * run.
 */
package com.norrino.consumer.home

import android.view.View

class AllowInteractionPreDrawRunnable(private val doOnPreDrawView: View) : Runnable {
    override fun run() {
        doOnPreDrawView.alpha = 0f
        doOnPreDrawView.animate()
            .alpha(1f)
            .setDuration(150)
    }
}
