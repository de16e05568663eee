/*
 * Draws a small pill-shaped label whose text, padding, text style, icon and colors come from four
 * fields: text, size, priority and showIcon. The constructor reads these fields from XML
 * attributes, and each setter changes one of them. Both paths then call setupViewByState, which
 * rewrites every visual property from all four fields, so the order of setter calls does not
 * matter.
 */
package com.belnomex.ui.components.tag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belnomex.ui.R
import com.belnomex.ui.databinding.ViewTagBinding
import com.belnomex.ui.utility.getDp

class AngiTag @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: ViewTagBinding =
        ViewTagBinding.inflate(LayoutInflater.from(context), this, true)
    private var text: String = ""
    private var size = AngiTagSize.SMALL
    private var priority = AngiTagPriority.URGENT
    private var showIcon = false

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.AngiTag).apply {
            text = getString(R.styleable.AngiTag_android_text) ?: ""
            // The stored integer is used as an index into the enum's declaration order, so 0 is
            // SMALL and 1 is LARGE; a missing attribute falls back to index 0.
            size = AngiTagSize.values()[getInt(
                R.styleable.AngiTag_angiTagSize,
                0
            )]
            priority = AngiTagPriority.values()[getInt(
                R.styleable.AngiTag_angiTagPriority,
                0
            )]
            showIcon = getBoolean(R.styleable.AngiTag_angiTagShowIcon, false)
            // Setup runs here so the tag is styled from XML before any setter is called; recycle
            // comes last because the typed array must not be used after it.
            setupViewByState()
            recycle()
        }
    }

    private fun setupViewByState() {
        binding.tagText.text = text

        // SMALL pads 6dp horizontally and puts a 4dp spacer after the icon, while LARGE uses 8dp
        // for both; both sizes pad 2dp vertically.
        when (size) {
            AngiTagSize.SMALL -> {
                binding.root.setPadding(
                    getDp(6),
                    getDp(2),
                    getDp(6),
                    getDp(2)
                )

                binding.tagText.setTextAppearance(R.style.label_xxs)

                binding.spacer.layoutParams.width = getDp(4)
            }

            AngiTagSize.LARGE -> {
                binding.root.setPadding(
                    getDp(8),
                    getDp(2),
                    getDp(8),
                    getDp(2)
                )

                binding.tagText.setTextAppearance(R.style.label_xs)

                binding.spacer.layoutParams.width = getDp(8)
            }
        }

        // The icon and the spacer are shown or hidden together, so a hidden icon leaves no gap
        // beside the text.
        if (showIcon) {
            binding.icon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_angi_check_blue,
                    null
                )
            )
            binding.icon.setVisibility(View.VISIBLE)
            binding.spacer.setVisibility(View.VISIBLE)
        } else {
            binding.icon.setVisibility(View.GONE)
            binding.spacer.setVisibility(View.GONE)
        }

        // Each priority maps to a background drawable and a foreground color; that color later
        // tints both the text and the icon, so HIGH gives green_300 text and a green_300 icon.
        val (backgroundId, foregroundId) = when (priority) {
            AngiTagPriority.URGENT -> R.drawable.angi_tag_urgent to R.color.white
            AngiTagPriority.HIGH -> R.drawable.angi_tag_high to R.color.green_300
            AngiTagPriority.MEDIUM_HIGH -> R.drawable.angi_tag_medium_high to R.color.gray_500
            AngiTagPriority.MEDIUM_LOW -> R.drawable.angi_tag_medium_low to R.color.red_400
            AngiTagPriority.LOW -> R.drawable.angi_tag_low to R.color.gray_500
            // ANGI_KEY puts in its own icon and forces the icon and spacer visible even when
            // showIcon is false, which works only because this step runs after the showIcon step.
            AngiTagPriority.ANGI_KEY -> {
                binding.icon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.icon,
                        null
                    )
                )
                binding.icon.setVisibility(View.VISIBLE)
                binding.spacer.setVisibility(View.VISIBLE)
                R.drawable.angi_tag_angi_key to R.color.white
            }
        }
        binding.root.background =
            ResourcesCompat.getDrawable(resources, backgroundId, null)
        binding.tagText.setTextColor(ContextCompat.getColor(context, foregroundId))
        binding.icon.setColorFilter(ContextCompat.getColor(context, foregroundId))
    }

    /**
     * Each setter stores one field and reruns the full setup rather than patching a single view.
     */
    fun setText(text: String) {
        this.text = text
        setupViewByState()
        invalidate()
    }

    fun setTagSize(size: AngiTagSize) {
        this.size = size
        setupViewByState()
        invalidate()
    }

    fun setTagPriority(priority: AngiTagPriority) {
        this.priority = priority
        setupViewByState()
        invalidate()
    }

    fun showIcon(showIcon: Boolean) {
        this.showIcon = showIcon
        setupViewByState()
        invalidate()
    }

    companion object {
        enum class AngiTagSize(value: Int) {
            SMALL(0), LARGE(1);
        }

        enum class AngiTagPriority(value: Int) {
            URGENT(0), HIGH(1), MEDIUM_HIGH(2), MEDIUM_LOW(3), LOW(4), ANGI_KEY(5);
        }
    }
}
