/*
 * Shows a promo code entry: a tappable prompt that reveals a text field, plus one button whose
 * look and click action depend on the current state. setState moves through DEFAULT (apply),
 * SUCCESS (check mark) and, one second later, REMOVE (remove). The host reacts through
 * PromoViewListener and reports problems back with setError and clearError.
 */
package com.norrino.consumer.payapro.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.norrino.consumer.R
import com.norrino.consumer.databinding.ViewPromoCodeBinding
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.visible

class PromoCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    enum class PromoViewState {
        SUCCESS, DEFAULT, REMOVE
    }

    companion object {
        private const val MAX_LENGTH = 20
        private const val ANIMATION_DELAY = 1000L
    }

    private val binding: ViewPromoCodeBinding
    private var promoViewListener: PromoViewListener? = null
    /**
     * Derived from state, so it reflects the last setState call, including the automatic switch to
     * REMOVE after SUCCESS.
     */
    val isInRemoveState: Boolean
        get() = state == PromoViewState.REMOVE

    private var state = PromoViewState.DEFAULT

    init {
        binding = ViewPromoCodeBinding.inflate(LayoutInflater.from(context), this, true)

        // Gaining focus highlights the hint, switches to the medium font and asks for the
        // keyboard. Losing focus restores the plain hint and the layout's regular font only when
        // the field is empty; the field's own font stays medium.
        binding.textInputEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.textInputLayout.hint = context.getString(R.string.promo_view_hint_highlight)
                binding.textInputLayout.typeface = ResourcesCompat.getFont(context, R.font.national_2_medium)
                binding.textInputEditText.typeface = ResourcesCompat.getFont(context, R.font.national_2_medium)

                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.textInputEditText, InputMethodManager.SHOW_FORCED)
            } else {
                if (binding.textInputEditText.text.toString().isEmpty()) {
                    binding.textInputLayout.hint = context.getString(R.string.promo_view_hint)
                    binding.textInputLayout.typeface = ResourcesCompat.getFont(context, R.font.national_2_regular)
                }
            }
        }

        // Add filter for uppercase letters and character limit
        binding.textInputEditText.setFilters(arrayOf(
            InputFilter.AllCaps(),
            InputFilter.LengthFilter(MAX_LENGTH)
        ))

        binding.tvEnterCode.setOnClickListener {
            showEnterPromoCode()
        }

        // Applies the initial DEFAULT state so the button gets its apply listener and text before
        // any caller sets a state.
        setState(state)
    }

    /**
     * Swaps the prompt for the input field; nothing in this view swaps them back.
     */
    fun showEnterPromoCode() {
        binding.tvEnterCode.gone()
        binding.textInputLayout.visible()
    }

    fun setEnterCodeText(value: String, hideIcon: Boolean = true) {
        binding.tvEnterCode.text = value
        // When true, all compound drawables are removed; when false, the current ones stay.
        if (hideIcon) {
            binding.tvEnterCode.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
    }

    fun setState(state: PromoViewState) {
        this.state = state

        // Resets the hint color on every change so a red error tint does not carry over. DEFAULT
        // and SUCCESS also clear the error text, while REMOVE keeps any message shown.
        setTextInputLayoutHintColor(context, R.color.text_body_light)

        when (state) {
            PromoViewState.DEFAULT -> {
                clearError()
                // Empties the field, so returning to DEFAULT discards any entered code.
                clear()
                binding.textInputLayout.isEnabled = true
                binding.ivCheck.gone()
                binding.button.run {
                    setBackgroundResource(R.drawable.promo_view_button_default_background)
                    // Each state installs a fresh listener that replaces the previous one. Apply
                    // fires only when the trimmed text is non-empty, but the untrimmed text is
                    // passed on, so " AB " reaches the listener as " AB ".
                    setOnClickListener {
                        if (binding.textInputEditText.text.toString().trim().isNotEmpty()) {
                            promoViewListener?.onClickApplyBtn(binding.textInputEditText.text.toString())
                            clearError()
                        }
                    }
                    text = context.getString(R.string.promo_view_apply)
                }
            }

            PromoViewState.SUCCESS -> {
                clearError()
                binding.ivCheck.visible()
                // REMOVE does not re-enable the field, so input stays locked until DEFAULT is set
                // again.
                binding.textInputLayout.isEnabled = false
                binding.button.run {
                    setBackgroundResource(R.drawable.promo_view_button_green_background)
                    text = ""
                }

                // After ANIMATION_DELAY (1000 ms) the view switches itself to REMOVE, keeping the
                // applied code in the field.
                postDelayed({ setState(PromoViewState.REMOVE) }, ANIMATION_DELAY)
            }

            PromoViewState.REMOVE -> {
                binding.ivCheck.gone()
                binding.button.run {
                    setBackgroundResource(R.drawable.promo_view_button_default_background)
                    setOnClickListener {
                        promoViewListener?.onClickRemoveBtn()
                    }
                    setText(R.string.promo_view_remove)
                }
            }
        }
    }

    fun setError(message: String) {
        // An empty message is ignored and leaves any current error in place.
        if (message.isNotEmpty()) {
            setTextInputLayoutHintColor(context, R.color.red_error)
            binding.tvError.visible()
            binding.tvError.text = message
        }
    }

    fun clearError() {
        setTextInputLayoutHintColor(context, R.color.text_body_light)
        binding.tvError.text = ""
        binding.tvError.gone()
    }

    fun text(): String {
        return binding.textInputEditText.text.toString()
    }

    fun setCouponCodeText(couponText: String){
        binding.textInputEditText.setText(couponText)
    }

    fun clear() {
        binding.textInputEditText.setText("")
    }

    fun setListener(listener: PromoViewListener) {
        this.promoViewListener = listener
    }

    private fun setTextInputLayoutHintColor(context: Context, @ColorRes colorIdRes: Int) {
        // Builds a single-color ColorStateList, so the hint uses the same color in every state of
        // the layout.
        binding.textInputLayout.defaultHintTextColor = ColorStateList.valueOf(
            ContextCompat.getColor(context, colorIdRes)
        )
    }

    interface PromoViewListener {
        fun onClickApplyBtn(input: String)
        fun onClickRemoveBtn()
        /**
         * Has an empty default body, so implementers may skip it; this view never calls it.
         */
        fun onShowPromoCodeClick() {}
    }
}
