package com.obridex.androidmessaging.view

import android.view.animation.Animation
import android.view.animation.AnimationSet

/**
 * Inner listener that posts the pending runnable once the text entry animation ends
 */
internal class TextEntryAnimationListener(private val listener: ShowTextEntryListener, private val animationSet: AnimationSet) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {
    }

    /**
     * Posts runnable 500 ms after the animation ends. Nothing runs when runnable or mHandler is
     * null.
     */
    override fun onAnimationEnd(animation: Animation) {
        if (listener.runnable != null) {
            listener.chatView.mHandler?.postDelayed(listener.runnable, 500)
        }
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
