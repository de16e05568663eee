/*
 * Holds the visible content of AngiToast, which bind fills in: a card background color, an
 * optional icon, a heading, an optional body and a close button tinted with the foreground color.
 * The view is also the bar's content animation callback, and both of its animation hooks are left
 * empty.
 */
package com.belnomex.ui.components.toast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.belnomex.ui.databinding.ViewToastContentBinding
import com.google.android.material.snackbar.ContentViewCallback

class CustomToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), ContentViewCallback {

    val binding = ViewToastContentBinding.inflate(LayoutInflater.from(context), this)

    fun bind(
        @DrawableRes icon: Int?,
        heading: String,
        body: String?,
        @ColorRes backgroundColorResId: Int,
        @ColorRes foregroundColorResId: Int,
        onCloseTapped: () -> Unit
    ) {

        val backgroundColor = ContextCompat.getColor(context, backgroundColorResId)
        val foregroundColor = ContextCompat.getColor(context, foregroundColorResId)
        // A color state list is resolved from the same id because imageTintList takes a state
        // list, not a single color.
        val colorStateList = ContextCompat.getColorStateList(context, foregroundColorResId)

        binding.toastCard.setCardBackgroundColor(backgroundColor)

        binding.toastIcon.isVisible = icon != null
        icon?.let { binding.toastIcon.setImageResource(it) }

        binding.toastHeading.setTextColor(foregroundColor)
        binding.toastHeading.text = heading

        // A null, empty or whitespace-only body hides the body line and lets the heading wrap to
        // two lines; when a body is present, the heading is limited to one line.
        if (body.isNullOrBlank()) {
            binding.toastBody.isVisible = false
            binding.toastHeading.maxLines = 2
        } else {
            binding.toastBody.setTextColor(foregroundColor)
            binding.toastBody.isVisible = true
            binding.toastBody.text = body
            binding.toastHeading.maxLines = 1
        }

        binding.toastClose.imageTintList = colorStateList
        binding.toastClose.setOnClickListener { onCloseTapped() }
    }

    /**
     * With these hooks empty, the content does not animate on its own and moves only with the
     * bar's show and hide animation.
     */
    override fun animateContentIn(delay: Int, duration: Int) {}
    override fun animateContentOut(delay: Int, duration: Int) {}
}
