/*
 * A password field that inflates its own layout, reads XML attributes once, and then restyles
 * itself through a six-value state machine. Focus changes, text edits and setError each pick a
 * TextInputState and pass it to updateState, which sets the border, label, hint, padding, helper
 * text and warning icon, then records the new state. Losing focus keeps an error state, but any
 * text edit picks an active or inactive state, so typing replaces the error. A separate eye icon
 * switches between masked and plain text. Callers observe text through onTextChangedListener and
 * focus through setOnFocusChangeCallback.
 */
package com.norrino.consumer.utility.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.norrino.consumer.R
import com.norrino.consumer.databinding.HaPasswordTextInputBinding
import com.norrino.consumer.extensions.showKeyboard
import com.norrino.consumer.utility.KeyboardUtility
import com.norrino.library.utils.UiUtility
import java.util.Locale

class HAPasswordTextInput(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * Each _WITH_CONTENT value is chosen when the edit text is non-empty and shows the floating
     * label with the smaller padding. INACTIVE and ERROR hide the label and put its text back as
     * the hint. ACTIVE shows the label and clears the hint.
     */
    enum class TextInputState {
        INACTIVE,
        INACTIVE_WITH_CONTENT,
        ACTIVE,
        ACTIVE_WITH_CONTENT,
        ERROR,
        ERROR_WITH_CONTENT
    }

    /**
     * init never calls updateState, so the layout's own look stands at first. A request for
     * INACTIVE before any other state returns early and changes nothing.
     */
    private var textInputState =
        TextInputState.INACTIVE
    private val textInputContainer: View
    val passwordEditText: EditText
    val helperTextView: TextView
    val textFieldLabel: TextView
    private val warningImageView: ImageView
    private val showHidePassword: ImageView
    /**
     * Starts false, so the first tap takes the else branch and removes the transformation.
     */
    private var isShowingPassword = false
    /**
     * Defaults to true and is overwritten from the attribute at index 5 when attrs are given.
     */
    private var showHidePasswordToggle: Boolean
    /**
     * Restored by every non-error state; the error states show the error message instead.
     */
    private var defaultHelperText: String = ""
    /**
     * Receives the full current text on every change, before afterTextChanged restyles the view.
     */
    var onTextChangedListener: ((String) -> Unit)? = null
    /**
     * getFont can return null, so both are nullable; init applies the medium face and every
     * updateState ends on the semi-bold one.
     */
    val mediumTypeface: Typeface?
    val semiBoldTypeface: Typeface?
    val binding: HaPasswordTextInputBinding

    init {

        // attachToRoot is true, so the layout's children are added directly to this
        // ConstraintLayout.
        binding =
            HaPasswordTextInputBinding.inflate(LayoutInflater.from(context), this, true)
        this.textInputContainer = binding.textInputContainer
        this.passwordEditText = binding.passwordEditText
        this.helperTextView = binding.inputHelperText
        this.textFieldLabel = binding.textFieldLabel
        this.warningImageView = binding.warningImageView
        this.showHidePassword = binding.showHidePassword
        showHidePasswordToggle = true
        mediumTypeface = ResourcesCompat.getFont(context, R.font.national_2_regular)
        semiBoldTypeface = ResourcesCompat.getFont(context, R.font.national_2_medium)
        // Must run after the views are bound because it writes into them, and before the next line
        // because it may change showHidePasswordToggle.
        applyAttributes(attrs)
        showHidePassword.visibility = if (showHidePasswordToggle) VISIBLE else GONE

        helperTextView.typeface = mediumTypeface
        helperTextView.setLineSpacing(0.0f, ResourcesCompat.getFloat(resources, R.dimen.line_multiplier))
        passwordEditText.typeface = mediumTypeface
        passwordEditText.setLineSpacing(0.0f, ResourcesCompat.getFloat(resources, R.dimen.line_multiplier))
        applyListeners()
        // Matches the padding used by the starting INACTIVE state.
        setPasswordEditTextPaddingWithoutLabel()
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Without attrs there is no hint, label or helper text, and the toggle stays visible.
        if (attrs == null) return
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HAPasswordTextInput)
        // Styleable indices: 0 helper text, 1 hint, 2 IME action, 3 max length, 4 edit text id, 5 show/hide toggle
        passwordEditText.hint = ta.getString(1)
        // Label and hint share one string; INACTIVE and ERROR later copy the label text back into
        // the hint after ACTIVE has cleared it.
        textFieldLabel.text = ta.getString(1)
        val imeOptions = ta.getString(2)
        // The match ignores case, so "actionDone" and "ACTIONDONE" both select IME_ACTION_DONE.
        // Any other value, or none, leaves the edit text's existing imeOptions.
        if (imeOptions?.lowercase(Locale.ROOT) == "actiondone") {
            passwordEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        } else if (imeOptions?.lowercase(Locale.ROOT) == "actionnext") {
            passwordEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
        }
        // -1 means the attribute is absent. For example, 20 adds LengthFilter(20), which rejects
        // input past 20 characters.
        val maxLength = ta.getInt(3, -1)
        if (maxLength != -1) {
            // The filter is appended, so any filters already set on the edit text stay in force.
            val currentFilters = passwordEditText.filters.toMutableList() // Get existing filters
            val maxLengthFilter = InputFilter.LengthFilter(maxLength)
            currentFilters.add(maxLengthFilter) // Add new length filter
            passwordEditText.filters = currentFilters.toTypedArray() // Apply filters
        }

        showHidePasswordToggle =
            ta.getBoolean(5, true)
        // -1 means absent; otherwise the inner EditText takes the given id in place of its layout
        // id.
        val editTextIdResourceId = ta.getResourceId(4, -1)
        if (editTextIdResourceId != -1) {
            passwordEditText.id = editTextIdResourceId
        }
        defaultHelperText = ta.getString(0) ?: ""
        helperTextView.text = defaultHelperText
        // Must come after the last read from the TypedArray.
        ta.recycle()
    }

    private fun applyListeners() {
        // The external callback runs first, before the internal state change and the keyboard
        // request.
        passwordEditText.onFocusChangeListener =
            OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                onFocusChangeCallback?.onFocusChange(view, hasFocus)
                if (hasFocus) {
                    if (passwordEditText.text.isNotEmpty()) {
                        updateState(TextInputState.ACTIVE_WITH_CONTENT)
                    } else {
                        updateState(TextInputState.ACTIVE)
                    }
                    passwordEditText.showKeyboard()
                } else if (textInputState != TextInputState.ERROR && textInputState != TextInputState.ERROR_WITH_CONTENT) {
                    if (passwordEditText.text.isNotEmpty()) {
                        updateState(TextInputState.INACTIVE_WITH_CONTENT)
                    } else {
                        updateState(TextInputState.INACTIVE)
                    }
                }
            }
        passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text is skipped, so the listener never receives null.
                charSequence?.let {
                    onTextChangedListener?.invoke(it.toString())
                }
            }

            override fun afterTextChanged(
                editable: Editable?
            ) {
                // A null Editable counts as empty.
                val editTextLength = editable?.length ?: 0
                // hasFocus on this ViewGroup is also true when the inner edit text holds focus.
                // For example, typing "a" into a focused empty field gives ACTIVE_WITH_CONTENT,
                // and setText("") while unfocused gives INACTIVE.
                if (this@HAPasswordTextInput.hasFocus()) {
                    if (editTextLength > 0) {
                        updateState(TextInputState.ACTIVE_WITH_CONTENT)
                    } else {
                        updateState(TextInputState.ACTIVE)
                    }
                } else {
                    if (editTextLength > 0) {
                        updateState(TextInputState.INACTIVE_WITH_CONTENT)
                    } else {
                        updateState(TextInputState.INACTIVE)
                    }
                }
            }
        })
        showHidePassword.setOnClickListener {
            // We need to persist the cursor position
            val cursorPosition: Int = passwordEditText.selectionEnd
            // The masked branch restores PasswordTransformationMethod with the "off" icon. The
            // other branch sets it to null, which shows plain text.
            if (isShowingPassword) {
                showHidePassword.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.show_password_off)
                )
                passwordEditText.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                isShowingPassword = false
            } else {
                showHidePassword.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.show_password_on)
                )
                passwordEditText.transformationMethod = null
                isShowingPassword = true
            }
            // Puts the caret back at the selection end captured before the transformation was
            // swapped.
            passwordEditText.setSelection(cursorPosition)
        }
    }

    fun setError(errorText: String) {
        // There is either an error on a blank input with no content, or an existing error with content
        val textInputState: TextInputState =
            if (passwordEditText.text.isEmpty()) TextInputState.ERROR else TextInputState.ERROR_WITH_CONTENT
        // For example, an empty field gets ERROR, which hides the label and turns the hint red.
        // "abc" gets ERROR_WITH_CONTENT, which keeps the label and requests focus. Calling again
        // while already in that state returns early, so the earlier message stays.
        updateState(textInputState, errorText)
    }

    fun setError(errorResourceId: Int) {
        // Resolves the string resource, then uses the String overload.
        val errorText = context.getString(errorResourceId)
        setError(errorText)
    }

    /**
     * errorText is read only by the two error branches; null there falls back to
     * defaultHelperText.
     */
    private fun updateState(updatedState: TextInputState, errorText: String? = null) {
        // Returning early skips all styling, including the toggle visibility at the end.
        if (updatedState == textInputState) {
            return
        }
        when (updatedState) {
            TextInputState.INACTIVE -> {
                textInputContainer.setBackgroundResource(R.drawable.gray_rounded_rectangle)
                // If the edit text held focus, clearing it fires the focus listener. That listener
                // can re-enter updateState before textInputState is assigned at the end.
                clearEditTextFocus()
                passwordEditText.hint = textFieldLabel.text
                // Remove extra padding added for the label
                setPasswordEditTextPaddingWithoutLabel()
                textFieldLabel.visibility = GONE
                passwordEditText.setHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.nine_gray
                        )
                    )
                )
                helperTextView.text = defaultHelperText
                warningImageView.visibility = GONE
                helperTextView.text = defaultHelperText
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.nine_gray))
            }

            TextInputState.INACTIVE_WITH_CONTENT -> {
                textInputContainer.setBackgroundResource(R.drawable.gray_rounded_rectangle)
                setPasswordEditTextPaddingWithLabel()
                textFieldLabel.visibility = VISIBLE
                textFieldLabel.setTextAppearance(R.style.TextFieldLabelComplete)
                passwordEditText.setHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.nine_gray
                        )
                    )
                )
                helperTextView.text = defaultHelperText
                warningImageView.visibility = GONE
                helperTextView.text = defaultHelperText
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.nine_gray))
            }

            TextInputState.ACTIVE -> {
                textInputContainer.setBackgroundResource(R.drawable.blue_rounded_rectangle)
                // Editing starts, so we can remove the hint
                passwordEditText.hint = ""
                setPasswordEditTextPaddingWithLabel()
                textFieldLabel.visibility = VISIBLE
                textFieldLabel.setTextAppearance(R.style.TextFieldLabelActive)
                warningImageView.visibility = GONE
                helperTextView.text = defaultHelperText
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.nine_gray))
            }

            TextInputState.ACTIVE_WITH_CONTENT -> {
                textInputContainer.setBackgroundResource(R.drawable.blue_rounded_rectangle)
                textInputContainer.setBackgroundResource(R.drawable.blue_rounded_rectangle)
                setPasswordEditTextPaddingWithLabel()
                textFieldLabel.visibility = VISIBLE
                textFieldLabel.setTextAppearance(R.style.TextFieldLabelActive)
                warningImageView.visibility = GONE
                helperTextView.text = defaultHelperText
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.nine_gray))
            }

            TextInputState.ERROR -> {
                // Clearing focus fires the listener while the stored state is still non-error, so
                // a nested call styles the field as inactive. The rest of this branch and the
                // final assignment then override that.
                clearEditTextFocus()
                passwordEditText.hint = textFieldLabel.text
                textInputContainer.setBackgroundResource(R.drawable.red_rounded_rectangle)
                // Remove extra padding added for the label
                setPasswordEditTextPaddingWithoutLabel()
                textFieldLabel.visibility = GONE
                textFieldLabel.setTextAppearance(R.style.TextFieldLabelError)
                passwordEditText.setHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.error_red
                        )
                    )
                )
                helperTextView.text = errorText ?: defaultHelperText
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.error_red))
                warningImageView.visibility = VISIBLE
            }

            TextInputState.ERROR_WITH_CONTENT -> {
                // Requesting focus fires the listener with hasFocus true, which nests an
                // ACTIVE_WITH_CONTENT update and a keyboard request. The error styling below then
                // overrides it.
                requestEditTextFocus()
                textInputContainer.setBackgroundResource(R.drawable.red_rounded_rectangle)
                setPasswordEditTextPaddingWithLabel()
                textFieldLabel.visibility = VISIBLE
                textFieldLabel.setTextAppearance(R.style.TextFieldLabelError)
                passwordEditText.setHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.error_red
                        )
                    )
                )
                helperTextView.text = errorText ?: defaultHelperText
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.error_red))
                warningImageView.visibility = VISIBLE
            }
        }
        // The toggle's visibility is set in init and reapplied on every state change from the
        // showHidePasswordToggle attribute.
        showHidePassword.visibility = if (showHidePasswordToggle) VISIBLE else GONE
        passwordEditText.typeface = mediumTypeface
        passwordEditText.typeface = semiBoldTypeface
        passwordEditText.setLineSpacing(0.0f, ResourcesCompat.getFloat(resources, R.dimen.line_multiplier))

        // Assigned last, so any nested call triggered by the focus changes above compares against
        // the previous state.
        textInputState = updatedState
    }

    private fun setPasswordEditTextPaddingWithoutLabel() {
         // Without the label the text sits lower, with 12dp of bottom padding; with the label it
         // gets 4dp top and bottom.
         passwordEditText.setPadding(0, 0, 0, UiUtility.dpToPx(12))
    }

    private fun setPasswordEditTextPaddingWithLabel() {
         passwordEditText.setPadding(0, UiUtility.dpToPx(4), 0, UiUtility.dpToPx(4))
    }

    fun requestEditTextFocus() {
        passwordEditText.requestFocus()
    }

    fun showKeyboard() {
        KeyboardUtility.showKeyboard(context)
    }

    fun clearEditTextFocus() {
        passwordEditText.clearFocus()
        // Gives focus to the helper text, so the edit text's focus listener sees a loss of focus.
        helperTextView.requestFocus()
    }

    /**
     * Reads the live content of the edit text every time it is accessed.
     */
    val text: String
        get() = passwordEditText.text.toString()

    fun setText(newText: String) {
        // Fires the TextWatcher, so both onTextChangedListener and the state update run, and an
        // error state is replaced.
        passwordEditText.setText(newText)
    }

    fun setText(newTextId: Int) {
        passwordEditText.setText(newTextId)
    }

    /**
     * Called from the edit text's focus listener before the view applies its own state change.
     */
    private var onFocusChangeCallback: OnFocusChangeListener? = null

    fun setOnFocusChangeCallback(onFocusChangeCallback: OnFocusChangeListener?) {
        this.onFocusChangeCallback = onFocusChangeCallback
    }
}
