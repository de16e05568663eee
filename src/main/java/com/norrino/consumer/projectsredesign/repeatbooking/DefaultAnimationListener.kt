/*
 * Gives every Animator.AnimatorListener callback an empty body, including both isReverse
 * overloads, so a subclass overrides only the callbacks it needs. Being abstract, it is used only
 * through a subclass.
 */
package com.norrino.consumer.projectsredesign.repeatbooking

import android.animation.Animator

abstract class DefaultAnimationListener : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
    }

    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
