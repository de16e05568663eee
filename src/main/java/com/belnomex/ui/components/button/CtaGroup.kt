/*
 * Vertical layout holding a primary, a secondary and a link call-to-action button plus a divider,
 * all from one inflated binding. On construction it reads XML attributes for the footer style, for
 * which optional buttons show and for their texts, applying each through its property setter.
 * Those setters write straight to the bound views, and the getters read state back from them
 * rather than from fields. The footer style setter restyles background, divider and container
 * padding together, so changing it at runtime keeps all three consistent.
 */
package com.belnomex.ui.components.button

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belnomex.ui.R
import com.belnomex.ui.databinding.AngiCtaGroupBinding

class CtaGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Assigned in init before any attribute is applied, because every property setter below
     * touches it.
     */
    private val binding: AngiCtaGroupBinding

    var stickyFooterStyle : StickyFooterStyle = StickyFooterStyle.Normal
        set(value) {
            field = value
            // None gives a transparent background, hidden divider and zero padding; Normal and
            // Tall differ only in bottom padding.
            setBackgroundColor(if (value == StickyFooterStyle.None) Color.TRANSPARENT else Color.WHITE)
            binding.divider.visibility = if (value != StickyFooterStyle.None) VISIBLE else GONE
            val horizontalPadding =
                if (value != StickyFooterStyle.None) resources.getDimensionPixelSize(R.dimen.angi_cta_group_padding_horizontal) else 0
            // Horizontal and top padding are shared by Normal and Tall, and only the bottom value
            // depends on the style.
            binding.ctaContainer.setPadding(
                horizontalPadding,
                if (value != StickyFooterStyle.None) resources.getDimensionPixelSize(R.dimen.angi_cta_group_padding_top) else 0,
                horizontalPadding,
                when (value) {
                    StickyFooterStyle.Normal -> resources.getDimensionPixelSize(R.dimen.angi_cta_group_normal_padding_bottom)
                    StickyFooterStyle.Tall -> resources.getDimensionPixelSize(R.dimen.angi_cta_group_tall_padding_bottom)
                    StickyFooterStyle.None -> 0
                }
            )
        }

    init {
        orientation = VERTICAL
        // Inflating with attachToRoot true adds the layout as this view's children; it must come
        // before the attribute block.
        binding = AngiCtaGroupBinding.inflate(LayoutInflater.from(context), this, true)

        context.theme.obtainStyledAttributes(attrs, R.styleable.CtaGroup, 0, 0).apply {
            // The attribute integer is used as an ordinal index, so XML values must follow Normal,
            // Tall, None order; an out-of-range value throws.
            stickyFooterStyle = StickyFooterStyle.values()[getInt(
                R.styleable.CtaGroup_ctaGroupStickyFooterStyle,
                StickyFooterStyle.Normal.ordinal
            )]
            // Both optional buttons are shown when their attributes are absent.
            hasSecondaryButton = getBoolean(R.styleable.CtaGroup_ctaGroupHasSecondaryButton, true)
            hasLinkButton = getBoolean(R.styleable.CtaGroup_ctaGroupHasLinkButton, true)
            // getString gives null for an unset attribute, so the button text is set to null.
            primaryButtonText = getString(R.styleable.CtaGroup_ctaGroupPrimaryButtonText)
            secondaryButtonText = getString(R.styleable.CtaGroup_ctaGroupSecondaryButtonText)
            linkButtonText = getString(R.styleable.CtaGroup_ctaGroupLinkText)
            // Must follow all reads, since the TypedArray is unusable after recycling.
            recycle()
        }
    }

    /**
     * Declaration order matters because ordinals are read from XML.
     */
    enum class StickyFooterStyle {
        Normal,
        Tall,
        None;
    }

    /**
     * No backing field: state lives in the view's visibility, so a button made INVISIBLE elsewhere
     * reads as false.
     */
    var hasSecondaryButton: Boolean
        get() {
            return binding.secondaryCtaButton.visibility == VISIBLE
        }
        set(value) {
            binding.secondaryCtaButton.visibility = if (value) VISIBLE else GONE
        }

    var hasLinkButton: Boolean
        get() {
            return binding.linkCtaButton.visibility == VISIBLE
        }
        set(value) {
            binding.linkCtaButton.visibility = if (value) VISIBLE else GONE
        }

    var primaryButtonText: CharSequence?
        get() {
            return binding.primaryCtaButton.text
        }
        set(value) {
            binding.primaryCtaButton.text = value
        }

    var secondaryButtonText: CharSequence?
        get() {
            return binding.secondaryCtaButton.text
        }
        set(value) {
            binding.secondaryCtaButton.text = value
        }

    var linkButtonText: CharSequence?
        get() {
            return binding.linkCtaButton.text
        }
        set(value) {
            binding.linkCtaButton.text = value
        }


    /**
     * Each call replaces any listener already set on that button.
     */
    fun setPrimaryOnCLickListener(listener: OnClickListener) {
        binding.primaryCtaButton.setOnClickListener(listener)
    }

    fun setSecondaryOnClickListener(listener: OnClickListener) {
        binding.secondaryCtaButton.setOnClickListener(listener)
    }

    fun setLinkOnClickListener(listener: OnClickListener) {
        binding.linkCtaButton.setOnClickListener(listener)
    }
}
