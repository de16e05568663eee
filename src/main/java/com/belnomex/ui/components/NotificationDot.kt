package com.belnomex.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.belnomex.ui.databinding.AngiNotificationDotBinding

/**
 * A dot with text that displays an amount. If the amount is `0` the dot is not visible.
 * For amounts of `100` or more the text will be `99+`.
 */
class NotificationDot @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding: AngiNotificationDotBinding =
        AngiNotificationDotBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Stays hidden until setCount receives a positive value.
        binding.root.isGone = true
    }

    /**
     * Sets the number value to display in the [NotificationDot]. If this is `0` the [NotificationDot]
     * is hidden. If the number is `100` or larger the text is set to `99+`.
     */
    fun setCount(count: Int) {
        // Negative counts clamp to 0 and hide the dot, and counts above 100 clamp to 100.
        val boundedNumber = count.coerceIn(MIN, MAX)
        binding.root.isVisible = boundedNumber > MIN
        // Only the clamped value 100 shows MAX_STRING. For example, 99 shows "99", while 100 or
        // 5000 shows "99+".
        binding.count.text = if (boundedNumber < MAX) boundedNumber.toString() else MAX_STRING
    }

    private companion object {
        const val MAX_STRING = "99+"
        const val MIN = 0
        const val MAX = 100
    }
}
