/*
 * Empty-state panel with an icon, heading, subheading and call-to-action button, inflated from a
 * binding attached to this layout. XML attributes fill all four at construction, with a fallback
 * icon. The later setters also toggle visibility: a text view is hidden when its value is null or
 * empty, and the icon is hidden when passed null.
 */
package com.belnomex.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.belnomex.ui.R
import com.belnomex.ui.databinding.ViewEmptyStateBinding

/**
 * Custom EmptyState View component
 */
class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val binding: ViewEmptyStateBinding =
        ViewEmptyStateBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This block must come after binding is initialised, because property initializers and init
     * blocks run in declaration order; reversing them would touch an uninitialised binding.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.EmptyStateView).apply {
            // Handle any custom xml attributes for the View here
            binding.categoryAndServiceIcon.setImageResource(
                getResourceId(R.styleable.EmptyStateView_icon, R.drawable.ic_magnifying_glass_red)
            )
            // Init assigns text directly rather than through the heading, subheading and
            // ctaButtonText setters, so a missing attribute gives empty text but leaves the view
            // visible.
            binding.heading.text = getString(R.styleable.EmptyStateView_heading)
            binding.subheading.text = getString(R.styleable.EmptyStateView_subheading)
            binding.ctaButton.text = getString(R.styleable.EmptyStateView_ctaText)
            recycle()
        }
    }

    /** Icon resource to display; null clears and hides the icon */
    fun setIcon(@DrawableRes iconResource: Int?) {
        if (iconResource != null) {
            binding.categoryAndServiceIcon.setImageResource(iconResource)
        } else {
            binding.categoryAndServiceIcon.setImageDrawable(null)
        }
        // Example: setIcon(null) clears the drawable and sets the icon gone, so visibility stays
        // tied to whether a resource was given.
        binding.categoryAndServiceIcon.isVisible = iconResource != null
    }

    /** Heading Text */
    var heading: CharSequence?
        get() = binding.heading.text
        set(value) {
            binding.heading.text = value
            binding.heading.isVisible = !value.isNullOrEmpty()
        }

    /** Subheading Text */
    var subheading: CharSequence?
        get() = binding.subheading.text
        set(value) {
            binding.subheading.text = value
            binding.subheading.isVisible = !value.isNullOrEmpty()
        }

    /** Cta Button Text */
    var ctaButtonText: CharSequence?
        get() = binding.ctaButton.text
        set(value) {
            binding.ctaButton.text = value
            binding.ctaButton.isVisible = !value.isNullOrEmpty()
        }

    /** Sets an OnClickListener for the CTA Button */
    fun setCtaOnClickListener(onClickListener: View.OnClickListener) {
        binding.ctaButton.setOnClickListener(onClickListener)
    }
}
