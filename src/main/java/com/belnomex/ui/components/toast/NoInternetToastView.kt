/*
 * Holds the content of the no-internet bar: an icon, a message and an action button whose click
 * runs the supplied callback. Like the general toast content, it is also the bar's content
 * callback, with empty animation hooks, so only the bar itself animates.
 */
package com.belnomex.ui.components.toast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.belnomex.ui.databinding.ViewNoInternetToastContentBinding
import com.google.android.material.snackbar.ContentViewCallback

class NoInternetToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContentViewCallback {

    val binding = ViewNoInternetToastContentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each call replaces the button's click listener, so only the most recent onDismissTapped
     * runs.
     */
    fun bind(@DrawableRes iconResId: Int, text: String, actionText: String, onDismissTapped: () -> Unit) {
        binding.toastIcon.setImageResource(iconResId)
        binding.toastBody.text = text
        binding.actionButton.text = actionText
        binding.actionButton.setOnClickListener { onDismissTapped() }
    }

    override fun animateContentIn(delay: Int, duration: Int) {}
    override fun animateContentOut(delay: Int, duration: Int) {}
}
