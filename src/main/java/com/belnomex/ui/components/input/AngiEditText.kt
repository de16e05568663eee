package com.belnomex.ui.components.input

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import com.belnomex.ui.R

/**
 * This class is a subclass of EditText that performs various enhancements
 * to the text input experience including:
 * - Supports input type AKA IME options - hiding the keyboards extract view in landscape
 * - Ability to perform callbacks on focus or input in the EditText
 */
class AngiEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    private var mEditTextStateCallback: EditTextStateCallback? = null

    private var mValidator: TextInputValidator? = null

    init {
        init()
    }

    private fun init() {
        // Skipped in the layout editor preview.
        if (!isInEditMode) {
            // Disable the keyboards extract view in landscape orientation, which can be
            // used for entering text in full screen
            imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) {
            // move cursor to end
            this.setSelection(text!!.length)
        }
        // Fires on both gaining and losing focus, with the current content and validity.
        mEditTextStateCallback?.onStateChanged(focused, hasContent(), hasValidInput(text.toString()))
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // This can run from the superclass constructor before this class's fields are set. The
        // safe call covers the callback still being null then.
        mEditTextStateCallback?.onStateChanged(isFocused, hasContent(), hasValidInput(text.toString()))
    }

    private fun hasContent(): Boolean {
        return !(this.text == null || this.text.toString().isEmpty())
    }

    private fun hasValidInput(text: String?): Boolean {
        // With no validator, input counts as valid. Null text asks the validator for its own
        // stored result.
        return mValidator?.let { return if (text != null) it.isInputValid(text) else it.hasValidInput() } ?: true
    }

    fun setFocusChangedCallback(editTextStateCallback: EditTextStateCallback?) {
        mEditTextStateCallback = editTextStateCallback
    }

    fun setValidator(validator: TextInputValidator?) {
        mValidator = validator
    }

    /**
     * Reports focus, content and validity together after each focus or text change.
     */
    interface EditTextStateCallback {
        fun onStateChanged(hasFocus: Boolean, hasContent: Boolean, isValid: Boolean)
    }

    interface TextInputValidator {
        fun hasValidInput(): Boolean
        fun isInputValid(input: String): Boolean
    }
}
