/*
 * Shows an avatar beside three dots and animates the dots as a typing indicator by darkening one
 * dot at a time on the main thread. One self-reposting runnable drives the cycle: it starts as
 * soon as the view is constructed, reschedules itself every 300 ms, and stops when the handler's
 * queue is cleared, either by an explicit cancel or on detach from the window.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.ChatTypingIndicator2Binding
import com.obridex.androidmessaging.v2.core.ui.Avatar

class AvatarTypingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ChatTypingIndicator2Binding.inflate(LayoutInflater.from(context), this, true)

    private val lightDotColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_300))
    private val darkDotColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_400))

    private val dots = arrayOf<View>(binding.dot1, binding.dot2, binding.dot3)
    private var currentDot = 0

    private val handler = Handler(Looper.getMainLooper())
    private val animationRunnable = object : Runnable {
        override fun run() {
            dots.forEach { it.backgroundTintList = lightDotColor }
            dots[currentDot].backgroundTintList = darkDotColor
            // Advances the highlight so the dark dot goes 0, 1, 2, then wraps back to 0, which
            // makes one full sweep take 900 ms.
            currentDot = (currentDot + 1) % dots.size

            handler.postDelayed(this, 300)
        }
    }

    init {
        startAnimation()
    }

    fun setAvatar(avatar: Avatar) {
        binding.avatarIcon.setAvatar(avatar)
    }

    fun startAnimation() {
        handler.post(animationRunnable)
    }

    fun cancelAnimation() {
        // A null token removes every pending post on this view's own handler, which breaks the
        // self-rescheduling loop.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }
}
