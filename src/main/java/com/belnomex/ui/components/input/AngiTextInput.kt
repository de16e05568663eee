/*
 * A custom input view that wraps a Material text field and a helper line inside a ConstraintLayout
 * and drives their look through a five-value state enum. XML attributes are read once during
 * construction; then the focus and text-change listeners turn user actions into updateState calls.
 * updateState sets the border, right icon, hint color, vertical shift and text color, replaces the
 * helper text, and records the new state. The stored state skips repeated updates and decides
 * whether a tap on the right edge clears the text and whether losing focus keeps an error.
 * Companion functions expose the text to two-way data binding.
 */
package com.belnomex.ui.components.input

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.belnomex.ui.R
import com.belnomex.ui.adapter.AfterTextChangedListener
import com.belnomex.ui.databinding.AngiTextInputBinding
import com.belnomex.ui.utility.toPx
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * When attrs is null, applyAttributes returns at once, so errorImage stays null (the error state
 * shows no icon) and errorTextColor stays null (setEditTextColor then falls back to red_400).
 */
class AngiTextInput(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    val binding: AngiTextInputBinding
    /**
     * Starts as INACTIVE, so calling updateState(INACTIVE) on a fresh view returns at once and
     * applies no INACTIVE styling.
     */
    private var textInputState: TextInputState = TextInputState.INACTIVE
    private val textInputBorder: View
    val editText: TextInputEditText
    val textInputLayout: TextInputLayout
    val helperTextView: TextView
    private val rightEditTextIv: ImageView
    private val leftEditTextIv: ImageView
    /**
     * Gates the placeholder compound drawable, whether the close icon view becomes visible, and
     * whether a tap on the right edge clears the text.
     */
    private var showDeleteIcon = true
    private var isLocationIconShowing = false
    /**
     * Set only by showLocationIcon and never reset; only the ACTIVE branch of updateState reads
     * it.
     */
    private var shouldShowLocationIcon = false
    /**
     * Called from onTextChanged with the whole current text on every edit, programmatic setText
     * included.
     */
    var onTextChangedListener: ((String) -> Unit)? = null
    /**
     * The internal focus listener takes editText's single focus-listener slot, so outside code
     * hooks in here; it runs before the state changes.
     */
    var onFocusChangeCallback: OnFocusChangeListener? = null

    /**
     * Set on the layout, helper and edit text in init, and set again on the layout and edit text
     * in every updateState.
     */
    val mediumTypeface = ResourcesCompat.getFont(context, R.font.national_2_regular)
    val semiBoldTypeface = ResourcesCompat.getFont(context, R.font.national_2_medium)

    /**
     * Used for a custom error icon if desired, otherwise will fall back to the default error icon.
     */
    private var errorImage: Drawable? = null

    /**
     * Text color of error text, defaults to red_400.
     */
    private var errorTextColor: Int? = null

    /**
     * Determines where text cursor will be placed when focused.  Defaults to false.
     */
    private var focusMoveToEnd: Boolean = false

    /**
     * Every view field comes from the binding, so inflation must run first; listeners are attached
     * last, after attributes and fonts are in place.
     */
    init {
        val inflater = LayoutInflater.from(context)
        // attachToParent is true, so the inflated views become children of this layout.
        binding = AngiTextInputBinding.inflate(inflater, this, true)
        textInputBorder = binding.textInputBorder
        editText = binding.angiTextInputEditText
        textInputLayout = binding.angiTextInputLayout
        helperTextView = binding.textInputHelperText
        rightEditTextIv = binding.angiTextInputRightIv
        leftEditTextIv = binding.angiTextInputLeftIv

        applyAttributes(attrs)
        textInputLayout.typeface = mediumTypeface
        helperTextView.typeface = mediumTypeface
        // No extra spacing is added; line height is the font's spacing times the multiplier read
        // from the float resource.
        helperTextView.setLineSpacing(
            0f,
            ResourcesCompat.getFloat(resources, R.dimen.line_multiplier_national_140_percent)
        )
        editText.typeface = mediumTypeface
        editText.setLineSpacing(
            0f,
            ResourcesCompat.getFloat(resources, R.dimen.line_multiplier_national_140_percent)
        )
        applyListeners()
    }

    /**
     * Reads the AngiTextInput styleable once; attributes that are absent leave the defaults in the
     * field initializers and the edit text.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs == null) return
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AngiTextInput)
        // The hint goes on the TextInputLayout so it acts as the floating label.
        textInputLayout.hint =
            typedArray.getString(R.styleable.AngiTextInput_hint)
        // default single lines
        val isSingleLined = typedArray.getBoolean(R.styleable.AngiTextInput_singleline, true)
        editText.isSingleLine = isSingleLined
        // ime options (IME = Input Method Editor) - think keyboards
        typedArray.getString(R.styleable.AngiTextInput_angiTextInputImeOptions)?.let {
            // Lowercased with Locale.ROOT so the match does not depend on the device locale;
            // unknown values leave imeOptions unchanged.
            when (it.lowercase(Locale.ROOT)) {
                "actiondone" -> editText.imeOptions = EditorInfo.IME_ACTION_DONE
                "actionnext" -> editText.imeOptions = EditorInfo.IME_ACTION_NEXT
            }
        }
        // input type
        typedArray.getString(R.styleable.AngiTextInput_inputType)?.let {
            // Each match replaces inputType as a whole, for example "textCapWords" gives
            // TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_CAP_WORDS; unknown values keep the default.
            when (it.lowercase(Locale.ROOT)) {
                "textcapwords" -> editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                "textpostaladdress" -> editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                "textemailaddress" -> editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                "textpersonname" -> editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                "phone" -> editText.inputType = InputType.TYPE_CLASS_PHONE
                "number" -> editText.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }
        // max char length
        val maxCharLength = typedArray.getInt(R.styleable.AngiTextInput_maxLength, -1)
        // -1 means the attribute is absent; existing filters are kept and a LengthFilter is
        // appended, so maxLength 5 rejects a sixth character.
        if (maxCharLength != -1) {
            val filters = editText.filters
            val listFilters: MutableList<InputFilter> = filters.toMutableList()
            listFilters.add(InputFilter.LengthFilter(maxCharLength))
            editText.filters = listFilters.toTypedArray()
        }
        showDeleteIcon = typedArray.getBoolean(R.styleable.AngiTextInput_showDelete, true)

        // Lets each instance give its inner edit text its own id in place of the one from the
        // layout.
        val customEditTextId = typedArray.getResourceId(R.styleable.AngiTextInput_editTextId, -1)
        if (customEditTextId != -1) {
            editText.id = customEditTextId
        }
        focusMoveToEnd = typedArray.getBoolean(R.styleable.AngiTextInput_focusMoveToEnd, false)
        val customErrorImage = typedArray.getDrawable(R.styleable.AngiTextInput_warningSrc)
        // Falls back to ic_warning when warningSrc is absent.
        errorImage = customErrorImage ?: ContextCompat.getDrawable(context, R.drawable.ic_warning)
        // Stores a color resource id, not a resolved color; setEditTextColor resolves it with
        // getColor.
        errorTextColor = typedArray.getResourceId(R.styleable.AngiTextInput_warningTextColor, R.color.red_400)
        // Must come after every read from typedArray.
        typedArray.recycle()
    }

    private fun applyListeners() {
        // On gaining focus, picks ACTIVE or ACTIVE_WITH_CONTENT from the text, which also leaves
        // ERROR and clears its helper text; on losing focus, ERROR is kept, and every other state
        // becomes INACTIVE or INACTIVE_WITH_CONTENT.
        editText.setOnFocusChangeListener { view, hasFocus ->
            onFocusChangeCallback?.onFocusChange(view, hasFocus)
            if (hasFocus) {
                if (getText().isNotEmpty()) {
                    updateState(TextInputState.ACTIVE_WITH_CONTENT)
                } else {
                    updateState(TextInputState.ACTIVE)
                }
                if (focusMoveToEnd) {
                    // Deferred to after the current focus event, so the cursor ends at the end;
                    // for "abc" the selection becomes 3.
                    editText.post {
                        editText.setSelection(getText().length)
                    }
                }
            } else if (this.textInputState != TextInputState.ERROR) {
                if (getText().isNotEmpty()) {
                    updateState(TextInputState.INACTIVE_WITH_CONTENT)
                } else {
                    updateState(TextInputState.INACTIVE)
                }
            } else {
                // at this point we're in an error state and the hasFocus is false.
                // Don't need to do anything because the text field is already in the error state
            }
        }

        // Recomputes the state after every edit from focus and length, so typing while in ERROR
        // moves to ACTIVE_WITH_CONTENT and clears the error text; hasFocus here is this layout's
        // and also counts a focused child.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty.
                val textLength = s?.length ?: 0
                if (hasFocus()) {
                    if (textLength > 0) {
                        updateState(TextInputState.ACTIVE_WITH_CONTENT)
                    } else {
                        updateState(TextInputState.ACTIVE)
                    }
                } else {
                    if (textLength > 0) {
                        updateState(TextInputState.INACTIVE_WITH_CONTENT)
                    } else {
                        updateState(TextInputState.INACTIVE)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // With a null sequence the outside listener is not called.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    onTextChangedListener?.invoke(s.toString())
                }
            }
        })

        // The tap clears the text only in ACTIVE_WITH_CONTENT with showDeleteIcon; in other states
        // the touch is still consumed but nothing happens.
        editText.onRightDrawableClicked {
            if (textInputState == TextInputState.ACTIVE_WITH_CONTENT && showDeleteIcon) {
                // Clearing runs the text watcher, which moves the state to ACTIVE.
                it.setText("")
            }
        }
    }

    /**
     * Returns early when the state is unchanged, so a new helperText with the same state is
     * dropped: setError("A") then setError("B") still shows "A". The state is stored only after
     * all styling is applied.
     */
    fun updateState(updatedState: TextInputState, helperText: String? = null) {
        if (updatedState == this.textInputState) {
            return
        }

        when (updatedState) {
            TextInputState.ERROR -> {
                isLocationIconShowing = false
                /*
                 * When in the ERROR state, the hasFocus listener should not be called, and the text field should remain in the error state. However,
                 * if the text field has text in it when this error occurs, it needs to move up into the textFocused state as if it was active
                 */
                if (editText.text?.isEmpty() != true || editText.hasFocus()) {
                    textInputLayout.editText?.translationY = editTextFocusedShift.toPx
                } else {
                    textInputLayout.editText?.translationY = editTextNotFocusedShift.toPx
                }
                textInputBorder.setBackgroundResource(R.drawable.red_rounded_rectangle)
                // The placeholder compound drawable widens totalPaddingRight, which sets the width
                // of the tap zone checked in onRightDrawableClicked; rightEditTextIv is shown over
                // that space.
                editText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.drawable.edit_text_placeholder_image),
                    null
                )
                rightEditTextIv.visibility = VISIBLE
                // errorImage is null when the view was built without attrs.
                rightEditTextIv.setImageDrawable(errorImage)
                textInputLayout.defaultHintTextColor =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_400))
            }
            TextInputState.INACTIVE -> {
                isLocationIconShowing = false
                textInputBorder.setBackgroundResource(R.drawable.gray_rounded_rectangle)
                if (showDeleteIcon) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.edit_text_placeholder_image),
                        null
                    )
                }
                rightEditTextIv.visibility = GONE
                // Every state except ERROR sets this hint appearance.
                textInputLayout.setHintTextAppearance(R.style.AngiTextFieldLabelActive)
                textInputLayout.defaultHintTextColor =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_400))
                textInputLayout.editText?.translationY = editTextNotFocusedShift.toPx
            }
            TextInputState.ACTIVE -> {
                textInputBorder.setBackgroundResource(R.drawable.gray_500_rounded_rectangle)
                if (showDeleteIcon) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.edit_text_placeholder_image),
                        null
                    )
                }
                // The location icon shows only in ACTIVE and only after showLocationIcon.
                rightEditTextIv.visibility = if (shouldShowLocationIcon) VISIBLE else GONE
                if(shouldShowLocationIcon) {
                    rightEditTextIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_location))
                    isLocationIconShowing = true
                }
                textInputLayout.setHintTextAppearance(R.style.AngiTextFieldLabelActive)
                textInputLayout.editText?.translationY = editTextFocusedShift.toPx
            }
            TextInputState.ACTIVE_WITH_CONTENT -> {
                isLocationIconShowing = false
                textInputBorder.setBackgroundResource(R.drawable.gray_500_rounded_rectangle)
                /** Show the right hint icon(delete) on focused view only if show delete is true.*/
                if (showDeleteIcon) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.edit_text_placeholder_image),
                        null
                    )
                    // The view becomes visible only with showDeleteIcon, yet the close image is
                    // set either way.
                    rightEditTextIv.visibility = VISIBLE
                }
                rightEditTextIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_close
                    )
                )
                textInputLayout.setHintTextAppearance(R.style.AngiTextFieldLabelActive)
                textInputLayout.editText?.translationY = editTextFocusedShift.toPx
            }
            TextInputState.INACTIVE_WITH_CONTENT -> {
                isLocationIconShowing = false
                textInputBorder.setBackgroundResource(R.drawable.gray_rounded_rectangle)
                if (showDeleteIcon) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.edit_text_placeholder_image),
                        null
                    )
                }
                rightEditTextIv.visibility = GONE
                textInputLayout.setHintTextAppearance(R.style.AngiTextFieldLabelActive)
                textInputLayout.defaultHintTextColor =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_400))
                // With content, the text keeps the focused shift even when unfocused.
                textInputLayout.editText?.translationY = editTextFocusedShift.toPx
            }
        }
        // Runs for every new state, so text color follows the state just applied.
        setEditTextColor(updatedState)
        textInputLayout.typeface = mediumTypeface
        textInputLayout.editText?.typeface = mediumTypeface
        // A null helperText clears the line, so any state change removes an earlier error or
        // helper message.
        if (helperText != null) {
            helperTextView.text = helperText
        } else {
            helperTextView.text = ""
        }

        // Stored last, so the check at the top compares against the previous state.
        textInputState = updatedState
    }

    /**
     * ERROR uses errorTextColor, or red_400 when it is null; every other state uses gray_500.
     */
    fun setEditTextColor(updatedState: TextInputState) {
        val textColor = when (updatedState) {
            TextInputState.ERROR -> errorTextColor ?: R.color.red_400
            else -> R.color.gray_500
        }
        textInputLayout.editText?.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, textColor)))
    }

    /**
     * Shows the left image and moves the edit text's start margin by margin_2 plus the icon's
     * intrinsic width; a null icon leaves margin_2 alone while the image view stays visible.
     */
    fun setLeftIcon(icon: Drawable?) {
        leftEditTextIv.visibility = VISIBLE
        leftEditTextIv.setImageDrawable(icon)
        (editText.layoutParams as? MarginLayoutParams)?.setMargins(
            resources.getDimension(R.dimen.margin_2).toInt() + (icon?.intrinsicWidth ?: 0), 0, 0, 0
        )
    }

    fun requestEditTextFocus() {
        editText.requestFocus()
    }

    fun clearEditTextFocus() {
        editText.clearFocus()
    }

    /**
     * Returns an empty string when the Editable is null.
     */
    fun getText(): String {
        return editText.text?.toString() ?: ""
    }

    /**
     * Goes through the text watchers, so it updates the state, calls onTextChangedListener and
     * notifies any binding listener.
     */
    fun setText(newText: String?) {
        editText.setText(newText)
    }

    fun setText(newTextId: Int) {
        editText.setText(newTextId)
    }

    /**
     * Enter key listener will automatically toggle to not fire and instead call whatever you pass in.
     */
    fun applyDoneListener(runnable: Runnable) {
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                runnable.run()
                true
            } else {
                false
            }
        }
    }

    /**
     * Replaces any other touch listener on the edit text. The zone is x >= width -
     * totalPaddingRight; width 300 and padding 48 give x >= 252. Every event in the zone is
     * consumed, so the edit text does not get those touches, and onClicked runs only on ACTION_UP.
     */
    fun EditText.onRightDrawableClicked(onClicked: (EditText) -> Unit) {
        this.setOnTouchListener { v, event ->
            var hasConsumed = false
            if (v is EditText) {
                if (event.x >= v.width - v.totalPaddingRight) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        onClicked(v)
                    }
                    hasConsumed = true
                }
            }
            hasConsumed
        }
    }

    /**
     * If you want to make the state of the EdiText to error, call this method
     */
    fun setError(errorText: String? = null) {
        // A null errorText shows the error styling with an empty helper line.
        updateState(TextInputState.ERROR, errorText)
    }

    fun setError(errorResourceId: Int){
        // Resolves the string resource and then sets the error as the String overload does.
        setError(context.getString(errorResourceId))
    }

    /**
     * The caller supplies isActive instead of it being read from focus; this also restyles when
     * the field is not in ERROR.
     */
    fun clearError(isActive: Boolean) {
        val textLength = editText.text.toString().length
        val updatedTextInputState = when {
            textLength > 0 && isActive -> TextInputState.ACTIVE_WITH_CONTENT
            textLength > 0 && !isActive -> TextInputState.INACTIVE_WITH_CONTENT
            textLength == 0 && isActive -> TextInputState.ACTIVE
            else -> TextInputState.INACTIVE
        }
        updateState(updatedTextInputState)
    }

    /**
     * Does not restyle now; it takes effect the next time the state changes to ACTIVE.
     */
    fun showLocationIcon() {
        shouldShowLocationIcon = true
    }

    /**
     * ACTIVE states are the focused ones, and WITH_CONTENT means the text is not empty.
     */
    enum class TextInputState {
        INACTIVE,
        INACTIVE_WITH_CONTENT,
        ACTIVE,
        ACTIVE_WITH_CONTENT,
        ERROR
    }

    /** Two-way binding adapters **/
    companion object {
        @JvmStatic
        @BindingAdapter("android:text")
        fun setText(textInput: AngiTextInput, text: String?) {
            // Skips setting text equal to the current text, which would move the cursor and notify
            // the inverse listener again, looping with two-way binding.
            if (textInput.getText() != text) {
                textInput.setText(text)
            }
        }

        @JvmStatic
        @InverseBindingAdapter(attribute = "android:text")
        fun getText(textInput: AngiTextInput): String {
            // The value two-way binding reads back after the textAttrChanged listener fires.
            return textInput.getText()
        }

        @JvmStatic
        @BindingAdapter("android:textAttrChanged")
        fun setTextAttributeChangedListener(
            textInput: AngiTextInput,
            textAttrChanged: InverseBindingListener?
        ) {
            // Each call adds another watcher; after each edit it tells the binding to read the
            // text back, and a null listener makes it do nothing.
            textInput.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    textAttrChanged?.onChange()
                }
            })
        }

        @JvmStatic
        @BindingAdapter("app:afterTextChanged")
        fun setAfterTextChangedListener(
            textInput: AngiTextInput,
            listener: AfterTextChangedListener
        ) {
            // The listener gets the text as a String, or null, after each change.
            textInput.editText.doAfterTextChanged {
                listener.afterTextChanged(it?.toString())
            }
        }

        /**
         * Both values are negative, so the edit text is lifted above its laid-out position, and
         * the not-focused shift lifts it twice as far; both are converted with toPx.
         */
        private const val editTextFocusedShift = -10f
        private const val editTextNotFocusedShift = -20f
    }

}
