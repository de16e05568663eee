/*
 * Checkable button whose checked state is stored in an inner radio button that does not take
 * clicks, so taps on the outer layout drive it. A click only ever checks the button and never
 * unchecks it. There are two listener paths. The public one is forwarded from the radio button's
 * own change events. The internal one is called directly by setChecked on every call, even when
 * the state does not change.
 */
package com.belnomex.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.belnomex.ui.R
import com.belnomex.ui.databinding.AngiSelectorButtonBinding

/**
 * Selector Button
 */
class SelectorButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), Checkable {

    private val binding: AngiSelectorButtonBinding =
        AngiSelectorButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    init {
        // The layout takes clicks and the radio button is made non-clickable, so performClick here
        // is the only tap path that changes the state.
        isClickable = true
        binding.radioButton.isClickable = false

        context.obtainStyledAttributes(attrs, R.styleable.SelectorButton).apply {
            // Handle any custom xml attributes for the View here
            isChecked = getBoolean(R.styleable.SelectorButton_checked, false)
            getDrawable(R.styleable.SelectorButton_iconDrawable)?.let {
                binding.radioButton.setCompoundDrawablesWithIntrinsicBounds(
                    it, null, null, null
                )
                binding.radioButton.compoundDrawablePadding = getDimensionPixelSize(
                    R.styleable.SelectorButton_iconPadding,
                    context.resources.getDimensionPixelSize(R.dimen.selector_button_icon_padding)
                )
            }
            getString(R.styleable.SelectorButton_buttonText)?.let {
                binding.radioButton.text = it
            }
            recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.radioButton.isEnabled = enabled
        binding.label.isEnabled = enabled
    }

    override fun setChecked(checked: Boolean) {
        binding.radioButton.isChecked = checked
        // This is called before the tint is set, whether or not the state changed; calling
        // setChecked(true) twice notifies twice.
        onCheckedChangeListener?.onCheckedChanged(this, checked)
        // The checked state tints the compound icon opaque white; unchecked passes null, which
        // removes the tint list.
        TextViewCompat.setCompoundDrawableTintList(
            binding.radioButton,
            if (checked) ColorStateList.valueOf(0xFFFFFFFF.toInt()) else null
        )
    }

    override fun isChecked(): Boolean = binding.radioButton.isChecked

    override fun toggle() {
        isChecked = !isChecked
    }

    override fun performClick(): Boolean {
        // Only an unchecked button toggles, so tapping a checked one leaves it checked; true is
        // returned regardless of super's result.
        if (!isChecked) toggle()
        super.performClick()
        return true
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        binding.radioButton.setOnCheckedChangeListener(
            listener?.let {
                CompoundButton.OnCheckedChangeListener { _, isChecked ->
                    it.onCheckedChanged(this, isChecked)
                }
            }
        )
    }

    internal fun setOnCheckedChangeWidgetListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(buttonView: SelectorButton, isChecked: Boolean)
    }
}
