/*
 * Swaps one view for another on screen by chaining two animations. The outgoing view slides out to
 * the bottom, and only when that animation ends is it hidden and the incoming view shown sliding
 * in from the top.
 */
package com.norrino.consumer.submitpath.toolbar.view

import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.norrino.consumer.R
import kotlin.jvm.JvmStatic

class ButtonSpinnerUtility {
    companion object {
        /**
         *  The cycle-out view is animated out and then the cycle-in view is animated in
         */
        @JvmStatic
        fun cycleInView(
            cycleIn: View,
            cycleOut: View,
            startDelay: Long? = null,
            runnable: Runnable? = null
        ) {
            cycleOut.startAnimation(
                AnimationUtils.loadAnimation(cycleIn.context, R.anim.slide_out_bottom)
                    .apply {
                        // Both halves are forced to 300 ms, overriding the resource durations, so
                        // a full swap takes 600 ms plus any startDelay.
                        duration = 300L
                        // The delay applies only to the slide-out; null keeps the offset defined
                        // in the animation resource.
                        startDelay?.let { startOffset = it }
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {}

                            override fun onAnimationRepeat(animation: Animation?) {}

                            override fun onAnimationEnd(animation: Animation?) {
                                // GONE rather than INVISIBLE, so the outgoing view gives up its
                                // layout space before the incoming one appears.
                                cycleOut.visibility = View.GONE
                                // The runnable is posted to the calling thread's looper, so it
                                // runs after this callback returns rather than inline.
                                runnable?.let { Handler().post(it) }

                                cycleIn.apply {
                                    val fadeIn =
                                        AnimationUtils.loadAnimation(
                                            this.context,
                                            R.anim.slide_in_top
                                        )
                                    fadeIn.duration = 300L
                                    // The view is made visible before the animation starts, so the
                                    // slide-in is drawn from its first frame.
                                    visibility = View.VISIBLE
                                    startAnimation(fadeIn)
                                }
                            }
                        })
                    })
        }
    }
}
