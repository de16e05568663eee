package com.obridex.androidmessaging.view

import android.view.animation.Animation

/**
 * Only the end event does anything. When onEnd is null the animation finishes without any further
 * action.
 */
class SmartReplyOutAnimationListener(private val fillAfter: Boolean, private val slideOut: Animation, private val fade: Animation, private val onEnd: (() -> Unit)?) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        /**
         Listener for the smart reply out animation set. Runs the optional end callback
         once the transition is complete.
         */
        onEnd?.invoke()
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
