/*
 * Swaps two views. It slides cycleOut down and out; when that animation ends, it hides cycleOut,
 * posts the optional runnable and slides cycleIn in from the top. startDelay only delays the
 * outgoing slide.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view

import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.norrino.consumer.R

class ButtonSpinnerUtility {

    companion object {

        @JvmStatic
        fun cycleInView(
            cycleIn: View,
            cycleOut: View,
            startDelay: Long? = null,
            runnable: Runnable? = null
        ) {

            val slideOutBottom =
                AnimationUtils.loadAnimation(cycleIn.context, R.anim.slide_out_bottom).apply {
                    duration = 300
                    startDelay?.let {
                        // For example, with startDelay 200 the slide-out begins after 200 ms and
                        // ends at 500 ms, when the slide-in starts.
                        startOffset = startDelay
                    }
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationRepeat(animation: Animation?) {}

                        override fun onAnimationEnd(animation: Animation?) {
                            cycleOut.visibility = View.GONE
                            runnable?.let {
                                // Posting defers the runnable until this callback returns, so it
                                // runs after cycleIn's animation has been started.
                                Handler().post(runnable)
                            }
                            val slideInTop = AnimationUtils.loadAnimation(cycleIn.context, R.anim.slide_in_top).apply {
                                duration = 300
                            }
                            // cycleIn is made visible before its animation starts, so the slide-in
                            // is drawn.
                            cycleIn.visibility = View.VISIBLE
                            cycleIn.startAnimation(slideInTop)
                        }
                    })
                }
            cycleOut.startAnimation(slideOutBottom)
        }
    }
}
