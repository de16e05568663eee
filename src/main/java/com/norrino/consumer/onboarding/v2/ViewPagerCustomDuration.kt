package com.norrino.consumer.onboarding.v2

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose page changes scroll over [scrollDurationMs] instead of the default short
 * snap, so the onboarding slides glide from one to the next.
 */
class ViewPagerCustomDuration @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    var scrollDurationMs = 600

    init {
        ViewPager::class.java.getDeclaredField("mScroller").apply {
            isAccessible = true
            set(this@ViewPagerCustomDuration, object : Scroller(context, DecelerateInterpolator()) {
                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
                    super.startScroll(startX, startY, dx, dy, scrollDurationMs)
                }
            })
        }
    }
}
