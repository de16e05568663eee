/*
 * Drives the onboarding slideshow countdown, filling the light and dark progress bars on the
 * fragment's binding every 30 ms. When time runs out it restarts the fragment's timer for early
 * pages and advances the view pager. On reaching page 3 it marks the slideshow finished and shows
 * play icons instead of pause icons.
 */
package com.norrino.consumer.onboarding.v2

import android.os.CountDownTimer
import android.view.View

import kotlin.math.roundToInt

class OnboardingV2InitTimer(val amountOfTime: Long, val fragment: OnboardingV2Fragment) :
    CountDownTimer(amountOfTime.toLong(), 30) {

    override fun onTick(leftTimeInMilliseconds: Long) {
        // Progress bars run from 0 to 1000 as the remaining time shrinks
        val percentage =
            (leftTimeInMilliseconds.toDouble() / amountOfTime) * 100 * 10
        // With 750 of 3000 ms left, percentage is 250, so both bars show 750.
        val roundedPercentage = percentage.roundToInt()
        fragment._binding.timerIndicatorLight.setProgress(1000 - roundedPercentage)
        fragment._binding.timerIndicatorDark.setProgress(1000 - roundedPercentage)
    }

    override fun onFinish() {
        fragment._binding.timerIndicatorLight.setProgress(0)
        fragment._binding.timerIndicatorDark.setProgress(0)
        val currentIndex = fragment._binding.viewPager.currentItem
        val nextIndex = currentIndex + 1
        // From page 2 no new timer starts, but the pager still swipes to page 3, and the slideshow
        // then counts as finished.
        if (nextIndex <= 2) {
            fragment.startTimer()
        }
        if (nextIndex <= 3) {
            fragment.autoSwipeInProgress = true
            fragment._binding.viewPager.setCurrentItem(nextIndex)
        }
        if(nextIndex >= 3) {
            fragment.slideshowIsFinished = true
            fragment.isPlaying = false
            fragment._binding.pauseIconLight.visibility = View.INVISIBLE
            fragment._binding.pauseIconDark.visibility = View.INVISIBLE
            fragment._binding.playIconLight.visibility = View.VISIBLE
            fragment._binding.playIconDark.visibility = View.VISIBLE
            fragment.slideHasSettled(fragment._binding.viewPager.currentItem)
        }
    }
}
