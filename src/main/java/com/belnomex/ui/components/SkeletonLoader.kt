package com.belnomex.ui.components

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.belnomex.ui.R

/**
 * Extension for overlay loading skeleton on top of the View.
 */
fun View.showSkeletonLoader() {
    // Replaces any foreground the view already had.
    foreground = AppCompatResources.getDrawable(context, R.drawable.skeleton_loader)
}

/**
 * Extension for removing loading skeleton from the view.
 */
fun View.hideSkeletonLoader() {
    // Fades the overlay's alpha from its current value to 0 over 250 ms. The drawable stays set
    // as the foreground.
    val skeleton = foreground ?: return
    if (skeleton.constantState != AppCompatResources.getDrawable(context, R.drawable.skeleton_loader)?.constantState) return
    val animator =
        ObjectAnimator.ofInt(skeleton, "alpha", minOf(skeleton.alpha, Color.alpha(Color.WHITE)), 0).apply { duration = 250 }
    animator.start()
}

/**
 * Extension for toggling skeleton loader.
 * @param enable Show overlay when true, otherwise remove from the View.
 */
fun View.toggleSkeletonLoader(enable: Boolean) {
    if (enable) {
        showSkeletonLoader()
    } else {
        hideSkeletonLoader()
    }
}
