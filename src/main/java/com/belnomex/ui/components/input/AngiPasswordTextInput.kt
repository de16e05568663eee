/*
 * Wraps a single password field in a ConstraintLayout that draws a floating label, a helper or
 * error line, a warning icon and an optional show/hide toggle. XML attributes are read once in
 * applyAttributes. After that, the focus listener, text watcher and setError all go through
 * updateState, which keeps six visual states in one field. updateState returns early when the
 * requested state equals the stored one, and it stores the new state only at its end. The toggle
 * can be an image or a text button, and flipping it swaps the field's transformation method.
 */
package com.belnomex.ui.components.input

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
import com.belnomex.ui.R
import com.belnomex.ui.databinding.AngiPasswordTextInputBinding
import com.belnomex.ui.utility.showKeyboard
import com.belnomex.ui.utility.toPx
import java.util.Locale

class AngiPasswordTextInput(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as the parent and attached at once, so the child views below exist
     * before any attribute or listener code runs.
     */
    val binding: AngiPasswordTextInputBinding
    /**
     * Starts as INACTIVE, so a first updateState(INACTIVE) call does nothing; init sets the
     * unlabelled padding itself to match that starting look.
     */
    private var textInputState: TextInputState = TextInputState.INACTIVE
    private val textInputContainer: View
    val passwordEditText: EditText
    val helperTextView: TextView
    val textFieldLabel: TextView
    private val warningImageView: ImageView
    private val showHidePassword: ImageView
    private val showHidePasswordText: TextView
    /**
     * Set from the showHidePasswordToggle attribute, default true, and applied again on every
     * state change by showHidePassword().
     */
    private var showHidePasswordToggle: Boolean = true
    /**
     * Unknown or missing attribute values fall back to TEXT through getToggleType.
     */
    private var showPasswordType: PasswordToggleType = PasswordToggleType.TEXT
    /**
     * Holds a color resource id, not a resolved color; it only affects the typed text and the text
     * toggle in the two error states.
     */
    private var errorTextColor = R.color.red_400
    /**
     * Shared by both toggle click listeners, so switching between the image and text toggles keeps
     * one visibility flag.
     */
    private var isShowingPassword: Boolean = false
    /**
     * Invoked from onTextChanged with the full current text, before afterTextChanged updates the
     * state.
     */
    var onTextChangedListener: ((String) -> Unit)? = null
    /**
     * Called before the view's own focus styling, so it sees the state from before the focus
     * change.
     */
    var onFocusChangeCallback: View.OnFocusChangeListener? = null
    /**
     * Restored into the helper line by every non-error state and used as the error text when none
     * is given.
     */
    private var defaultHelperText: String = ""

    private val mediumTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.national_2_regular)

    val text: String
        get() = passwordEditText.text.toString()

    init {
        binding = AngiPasswordTextInputBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        textInputContainer = binding.textInputContainer
        passwordEditText = binding.passwordEditText
        helperTextView = binding.inputHelperText
        textFieldLabel = binding.textFieldLabel
        warningImageView = binding.warningImageView
        showHidePassword = binding.showHidePassword
        showHidePasswordText = binding.showHidePasswordText

        // Runs after the child views are bound, because it writes the hint, label, helper text and
        // toggle visibility directly into them.
        applyAttributes(attrs)

        // Set custom font
        helperTextView.apply {
            typeface = mediumTypeface
            setLineSpacing(0f, ResourcesCompat.getFloat(resources, R.dimen.line_multiplier_national_140_percent))
        }
        passwordEditText.apply {
            typeface = mediumTypeface
            setLineSpacing(0f, ResourcesCompat.getFloat(resources, R.dimen.line_multiplier_national_140_percent))
            setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_400)))
        }

        applyListeners()

        // Gives the unlabelled padding of the INACTIVE state without going through updateState.
        setPasswordEditTextPaddingWithLabel(false)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // With no attributes the hint, label and helper text stay unset and the toggle keeps its
        // layout visibility until the first state change.
        if (attrs == null) return

        val array = context.obtainStyledAttributes(attrs, R.styleable.AngiPasswordTextInput)
        // The same string is used as the hint and the floating label; later states copy the label
        // back into the hint.
        val label = array.getString(R.styleable.AngiPasswordTextInput_passwordHint) ?: context.getString(R.string.password)
        passwordEditText.hint = label
        textFieldLabel.text = label

        val imeOptions = array.getString(R.styleable.AngiPasswordTextInput_passwordImeOptions)
        if (imeOptions != null) {
            // Matching ignores case, so "actionDone" and "ACTIONDONE" both select IME_ACTION_DONE;
            // other values leave the IME options unchanged.
            when (imeOptions.lowercase(Locale.ROOT)) {
                "actiondone" -> passwordEditText.imeOptions = EditorInfo.IME_ACTION_DONE
                "actionnext" -> passwordEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
            }
        }

        // -1 means no limit; any other value, including 0, adds a LengthFilter.
        val maxLength = array.getInt(R.styleable.AngiPasswordTextInput_passwordMaxLength, -1)
        if (maxLength != -1) {
            // Appends to the existing filters rather than replacing them, so filters set in the
            // layout stay in place.
            passwordEditText.filters = passwordEditText.filters.toMutableList().apply {
                add(InputFilter.LengthFilter(maxLength))
            }.toTypedArray()
        }

        // When given, the inner EditText takes this id, so lookups by that id find the text field
        // and not this wrapper.
        val textViewId = array.getResourceId(R.styleable.AngiPasswordTextInput_passwordTextId, -1)
        if (textViewId != -1) {
            passwordEditText.id = textViewId
        }

        // Set the helper text
        defaultHelperText = array.getString(R.styleable.AngiPasswordTextInput_passwordHelperText) ?: ""
        helperTextView.text = defaultHelperText

        // Set the warning icon
        val warningIcon = array.getDrawable(R.styleable.AngiPasswordTextInput_passwordWarningSrc)
        if (warningIcon != null) {
            warningImageView.setImageDrawable(warningIcon)
        }

        showHidePasswordToggle = array.getBoolean(R.styleable.AngiPasswordTextInput_showHidePasswordToggle, true)
        val showType = array.getString(R.styleable.AngiPasswordTextInput_showPasswordType)

        if (showType != null) {
            setPasswordToggleType(showType)
        }
        // Runs after setPasswordToggleType, so a false toggle flag hides both toggle views
        // whatever the chosen type.
        showHidePassword(showHidePasswordToggle)

        errorTextColor = array.getResourceId(R.styleable.AngiPasswordTextInput_passwordErrorTextColor, R.color.red_400)

        // The TypedArray is recycled only after the last read; reading from it after this call is
        // not allowed.
        array.recycle()
    }

    private fun setPasswordToggleType(type: String) {
        // For example "image" selects IMAGE and shows only the icon, while "Image" does not match
        // and falls back to TEXT.
        val toggleType = PasswordToggleType.getToggleType(type)
        showPasswordType = toggleType

        // Change the view that shows the toggle
        showHidePassword.visibility = if (toggleType == PasswordToggleType.IMAGE) {
            View.VISIBLE
        } else {
            View.GONE
        }
        showHidePasswordText.visibility = if (toggleType == PasswordToggleType.TEXT) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun applyListeners() {
        passwordEditText.apply {
            // Forward focus changes to the callback and update the state
            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                onFocusChangeCallback?.onFocusChange(view, hasFocus)

                // Modify the password edit text styles based on the focus
                if (hasFocus) {
                    // Update the label to new style and show the label
                    if (text.isNotEmpty()) {
                        // Inside this apply block, text is the EditText's own text.
                        updateState(TextInputState.ACTIVE_WITH_CONTENT)
                    } else {
                        updateState(TextInputState.ACTIVE)
                    }

                    // Focus gained by any route, including requestEditTextFocus, also raises the
                    // keyboard.
                    showKeyboard(passwordEditText)
                } else {
                    // Don't update the state if it is error
                    if (textInputState != TextInputState.ERROR && textInputState != TextInputState.ERROR_WITH_CONTENT) {
                        // Losing focus while in an error state keeps the error styling; only
                        // typing or a non-error state change clears it.
                        if (text.isNotEmpty()) {
                            updateState(TextInputState.INACTIVE_WITH_CONTENT)
                        } else {
                            updateState(TextInputState.INACTIVE)
                        }
                    }
                }
            }
        }

        passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not used
            }

            // A null sequence skips the listener.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Call the onTextChangedListener
                s?.let { onTextChangedListener?.invoke(it.toString()) }
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0

                // Set the correct style text input state based on the current focus
                if (hasFocus()) {
                    // hasFocus() here is the layout's own check, which also covers its child
                    // views. Any edit leaves an error state, because the watcher always picks one
                    // of the four non-error states.
                    if (length > 0) {
                        updateState(TextInputState.ACTIVE_WITH_CONTENT)
                    } else {
                        updateState(TextInputState.ACTIVE)
                    }
                } else {
                    if (length > 0) {
                        updateState(TextInputState.INACTIVE_WITH_CONTENT)
                    } else {
                        updateState(TextInputState.INACTIVE)
                    }
                }
            }
        })

        showHidePassword.setOnClickListener {
            // Changing the transformation method can move the cursor, so the selection end is
            // saved first and put back after the swap.
            val selStart = passwordEditText.selectionEnd
            if (isShowingPassword) {
                showHidePassword.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.show_password_off))
                // The off icon goes with the masked text; a null method shows the characters as
                // typed.
                passwordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
                isShowingPassword = false
            } else {
                showHidePassword.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.show_password_on))
                passwordEditText.transformationMethod = null
                isShowingPassword = true
            }
            // Restore the cursor position
            passwordEditText.setSelection(selStart)
        }

        // Does the same as the image toggle, but its label names the next action: while masked it
        // reads password_show, while visible password_hide.
        showHidePasswordText.setOnClickListener {
            val selStart = passwordEditText.selectionEnd
            if (isShowingPassword) {
                showHidePasswordText.setText(R.string.password_show)
                passwordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
                isShowingPassword = false
            } else {
                showHidePasswordText.setText(R.string.password_hide)
                passwordEditText.transformationMethod = null
                isShowingPassword = true
            }
            // Restore the cursor position
            passwordEditText.setSelection(selStart)
        }
    }

    /**
     * The content check picks the variant. With empty text the field loses focus and the label
     * hides; with text it gains focus and the label stays.
     */
    fun setError(errorText: String) {
        if (text.isEmpty()) {
            updateState(TextInputState.ERROR, errorText)
        } else {
            updateState(TextInputState.ERROR_WITH_CONTENT, errorText)
        }
    }

    fun setError(errorResourceId: Int) {
        val errorText = context.getString(errorResourceId)
        setError(errorText)
    }

    private fun updateState(updatedState: TextInputState, errorText: String? = null) {
        // Repeating the current state is ignored, so calls such as setError while already in the
        // same error state keep the old helper text.
        if (updatedState == textInputState) return

        when (updatedState) {
            // clearEditTextFocus runs before textInputState is updated, so the focus listener can
            // call back into updateState while this one is still running.
            TextInputState.INACTIVE -> {
                // Clear focus
                clearEditTextFocus()

                // Inactive
                passwordEditText.hint = textFieldLabel.text
                setPasswordEditTextPaddingWithLabel(false)
                textFieldLabel.visibility = View.GONE
                helperTextView.text = defaultHelperText
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_100))
            }
            TextInputState.INACTIVE_WITH_CONTENT -> {
                setPasswordEditTextPaddingWithLabel()
                textFieldLabel.visibility = View.VISIBLE
                textFieldLabel.setTextAppearance(R.style.AngiTextFieldLabelActive)
                helperTextView.text = defaultHelperText
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_100))
            }
            TextInputState.ACTIVE -> {
                // The hint is cleared because the visible label now shows the same text.
                passwordEditText.hint = ""
                setPasswordEditTextPaddingWithLabel()
                textFieldLabel.visibility = View.VISIBLE
                textFieldLabel.setTextAppearance(R.style.AngiTextFieldLabelActive)
                helperTextView.text = defaultHelperText
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_100))
            }
            TextInputState.ACTIVE_WITH_CONTENT -> {
                setPasswordEditTextPaddingWithLabel()
                textFieldLabel.visibility = View.VISIBLE
                textFieldLabel.setTextAppearance(R.style.AngiTextFieldLabelActive)
                helperTextView.text = defaultHelperText
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_100))
            }
            // Error text falls back to defaultHelperText when none is given. The helper line is
            // colored red_400 directly, not errorTextColor.
            TextInputState.ERROR -> {
                // Clear focus
                clearEditTextFocus()

                passwordEditText.hint = textFieldLabel.text
                setPasswordEditTextPaddingWithLabel(false)
                textFieldLabel.visibility = View.GONE
                textFieldLabel.setTextAppearance(R.style.AngiTextFieldLabelError)
                helperTextView.text = errorText ?: defaultHelperText
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.red_400))
            }
            // The focus request comes first. Any state the focus listener sets in response is then
            // overwritten by the error styling below and by the final assignment.
            TextInputState.ERROR_WITH_CONTENT -> {
                // Request focus
                requestEditTextFocus()

                setPasswordEditTextPaddingWithLabel()
                textFieldLabel.visibility = View.VISIBLE
                textFieldLabel.setTextAppearance(R.style.AngiTextFieldLabelError)
                helperTextView.text = errorText ?: defaultHelperText
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.red_400))
            }
        }

        // Set the correct colours
        setEditTextColor(updatedState)

        // Show the show/hide password text button
        showHidePassword(showHidePasswordToggle)

        // Set custom font
        passwordEditText.apply {
            // Reset some of the typeface properties
            typeface = mediumTypeface
            // Typeface and line spacing are set again on every state change, with the same values
            // as in init.
            setLineSpacing(0f, ResourcesCompat.getFloat(resources, R.dimen.line_multiplier_national_140_percent))
        }

        // Update the state
        textInputState = updatedState
    }

    private fun setEditTextColor(updatedState: TextInputState) {
        // First element: the hint color resource. Second: the container's background drawable.
        val singleColorTypes = when (updatedState) {
            TextInputState.INACTIVE,
            TextInputState.INACTIVE_WITH_CONTENT -> Pair(
                R.color.gray_400,
                R.drawable.gray_rounded_rectangle_white_bg
            )
            TextInputState.ACTIVE,
            TextInputState.ACTIVE_WITH_CONTENT -> Pair(
                R.color.gray_500,
                R.drawable.gray_500_rounded_rectangle_white_bg
            )
            TextInputState.ERROR,
            TextInputState.ERROR_WITH_CONTENT -> Pair(
                R.color.red_400,
                R.drawable.red_rounded_rectangle_white_bg
            )
        }

        // First element: the typed text and text-toggle color resource. Second: the warning icon's
        // visibility, shown only in the two error states.
        val errorTypes = when (updatedState) {
            TextInputState.INACTIVE,
            TextInputState.INACTIVE_WITH_CONTENT,
            TextInputState.ACTIVE,
            TextInputState.ACTIVE_WITH_CONTENT -> Pair(R.color.gray_500, View.GONE)
            TextInputState.ERROR,
            TextInputState.ERROR_WITH_CONTENT -> Pair(errorTextColor, View.VISIBLE)
        }

        warningImageView.visibility = errorTypes.second
        textInputContainer.setBackgroundResource(singleColorTypes.second)
        passwordEditText.setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, singleColorTypes.first)))
        passwordEditText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, errorTypes.first)))
        showHidePasswordText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, errorTypes.first)))
    }

    /**
     * Shows at most one toggle view: the image for IMAGE and the text for TEXT, and neither when
     * the toggle is disabled.
     */
    private fun showHidePassword(isToggleEnabled: Boolean) {
        showHidePassword.visibility = if (isToggleEnabled && showPasswordType == PasswordToggleType.IMAGE) {
            View.VISIBLE
        } else {
            View.GONE
        }

        showHidePasswordText.visibility = if (isToggleEnabled && showPasswordType == PasswordToggleType.TEXT) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun requestEditTextFocus() {
        passwordEditText.requestFocus()
    }

    /**
     * Moves focus onto the helper text after clearing it, so the cleared field does not simply
     * take focus again.
     */
    fun clearEditTextFocus() {
        passwordEditText.clearFocus()
        helperTextView.requestFocus()
    }

    /**
     * With a label, 4.toPx top and bottom; without, no top padding and 12.toPx at the bottom to
     * make room for the missing label.
     */
    private fun setPasswordEditTextPaddingWithLabel(hasLabel: Boolean = true) {
        if (hasLabel) {
            passwordEditText.setPadding(0, 4.toPx, 0, 4.toPx)
        } else {
            passwordEditText.setPadding(0, 0, 0, 12.toPx)
        }
    }

    /**
     * Goes through the EditText, so the text watcher fires and the state follows the new content.
     */
    fun setText(newText: String) {
        passwordEditText.setText(newText)
    }

    fun setText(newTextId: Int) {
        passwordEditText.setText(newTextId)
    }

    companion object {
        enum class PasswordToggleType(val type: String) {
            TEXT("text"),
            IMAGE("image");

            companion object {
                fun getToggleType(typeString: String): PasswordToggleType {
                    // Builds a type-to-value map on each call and matches exactly on the lowercase
                    // type strings; anything else gives TEXT.
                    return PasswordToggleType.values().associateBy { it.type }[typeString] ?: TEXT
                }
            }
        }

        /**
         * The _WITH_CONTENT variants mean the text is non-empty and keep the floating label
         * visible. The plain INACTIVE and ERROR states hide it and show the hint instead.
         */
        enum class TextInputState {
            INACTIVE,
            INACTIVE_WITH_CONTENT,
            ACTIVE,
            ACTIVE_WITH_CONTENT,
            ERROR,
            ERROR_WITH_CONTENT
        }
    }
}
