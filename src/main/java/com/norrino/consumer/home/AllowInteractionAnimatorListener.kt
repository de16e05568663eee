/*
 * Hides the home loading shadow only when an animation is cancelled; a normal animation end and
 * other callbacks keep the adapter's empty defaults.
 */
package com.norrino.consumer.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.view.isVisible
import com.norrino.consumer.databinding.FragmentHomeBinding

internal class AllowInteractionAnimatorListener(private val binding: FragmentHomeBinding) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        binding.homeRedesignLoadingShadow.isVisible = false
    }
}
