/*
 * Wraps a Material text field in a custom layout that shows one of five visual states, chosen from
 * focus, content and errors. The constructor inflates the layout, reads the XML attributes, sets
 * fonts and then attaches listeners to the inner EditText. Focus changes, text edits and callers'
 * setError/clearError calls all go through updateState. updateState restyles the border, the
 * right-hand icon, the hint appearance and the vertical offset of the text, then sets the helper
 * text. A tap on the right edge of the field clears the text or asks the geolocation contract for
 * location permissions, depending on the current state.
 */
package com.norrino.consumer.utility.view

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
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
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.norrino.consumer.R
import com.norrino.consumer.databinding.HaTextInputBinding
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.submitpath.view.zipentry.ZipEntryGeolocationContract
import java.util.Locale

class HATextInput(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: HaTextInputBinding
    /**
     * Tracks the state last applied by updateState. Because it starts at INACTIVE, a call to
     * updateState(INACTIVE) before any other state returns early and leaves the views as inflated.
     */
    private var textInputState = TextInputState.INACTIVE
    private val textInputBorder: View
    val editText: TextInputEditText
    val textInputLayout: TextInputLayout
    val helperTextView: TextView

    private val rightEditTextIv: ImageView

    /**
     * Set by showLocationIcon. It only takes effect the next time updateState enters ACTIVE.
     */
    private var shouldShowLocationIcon = false
    /**
     * True only while the ACTIVE state shows the location icon. Every other state resets it, and
     * the right-edge tap handler reads it to decide whether to request location permissions.
     */
    private var isLocationIconShowing = false

    private var onFocusChangeCallback: OnFocusChangeListener? = null

    fun setOnFocusChangeCallback(onFocusChangeCallback: OnFocusChangeListener?) {
        this.onFocusChangeCallback = onFocusChangeCallback
    }

    /**
     * When true, gaining focus moves the cursor to the end of the text.
     */
    private var focusMoveToEnd = false
    /**
     * Controls whether the inactive and active states set the placeholder right drawable and
     * whether ACTIVE_WITH_CONTENT shows the close icon. The constructor sets it to true, and
     * applyAttributes may then override it.
     */
    private var showDeleteIcon = false

    val mediumTypeface: Typeface?
    val semiBoldTypeface: Typeface?

    enum class TextInputState {
        INACTIVE,
        INACTIVE_WITH_CONTENT,
        ACTIVE,
        ACTIVE_WITH_CONTENT,
        ERROR
    }

    /**
     * Called from onTextChanged with the full current text on every edit, including programmatic
     * setText calls.
     */
    var onTextChangedListener: ((String) -> Unit)? = null

    companion object {
        /**
         * Offset passed through the dp extension and applied as the EditText's translationY
         * whenever the field has content or focus.
         */
        private val editTextFocusedShift = -10
        /**
         * Larger upward offset, used only when the field is inactive and empty, or in ERROR while
         * empty and unfocused.
         */
        private val editTextNotFocusedShift = -20
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Attaches the inflated layout to this view. It must run first, because every view field
        // below is read from the binding.
        binding = HaTextInputBinding.inflate(inflater, this, true)

        textInputState = TextInputState.INACTIVE

        textInputBorder = binding.textInputBorder
        editText = binding.haTextInputEditText
        textInputLayout = binding.haTextInputLayout
        helperTextView = binding.textInputHelperText
        rightEditTextIv = binding.haTextInputRightIv
        showDeleteIcon = true

        mediumTypeface = ResourcesCompat.getFont(context, R.font.national_2_regular)
        semiBoldTypeface = ResourcesCompat.getFont(context, R.font.national_2_medium)

        // Runs before the typefaces and listeners are set, so the attribute-driven fields are in
        // place when listeners first fire.
        applyAttributes(attrs)
        textInputLayout.typeface = semiBoldTypeface

        helperTextView.typeface = mediumTypeface
        helperTextView.setLineSpacing(0f, ResourcesCompat.getFloat(resources, R.dimen.line_multiplier))

        editText.typeface = mediumTypeface
        editText.setLineSpacing(0f, ResourcesCompat.getFloat(resources, R.dimen.line_multiplier))

        applyListeners()
    }

    // Numbers below are attribute indices within R.styleable.HATextInput
    private fun applyAttributes(attrs: AttributeSet?) {
        // Without attributes, such as when the view is built in code, every default stays: delete
        // icon on, cursor not moved to the end, and no length limit.
        attrs ?: return

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.HATextInput)

        val hint = typedArray.getString(2)
        textInputLayout.hint = hint

        val singleLine = typedArray.getBoolean(7, true)
        editText.isSingleLine = singleLine

        val action = typedArray.getString(3)
        // Matched case-insensitively. Any value not listed leaves the EditText's own default.
        when (action?.lowercase(Locale.ROOT)) {
            "actiondone" -> editText.imeOptions = EditorInfo.IME_ACTION_DONE
            "actionnext" -> editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        }

        val inputType = typedArray.getString(4)
        when (inputType?.lowercase(Locale.ROOT)) {
            "number" -> editText.inputType = InputType.TYPE_CLASS_NUMBER
            "textcapwords" -> editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            "textemailaddress" -> editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            "textpersonname" -> editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            "phone" -> editText.inputType = InputType.TYPE_CLASS_PHONE
            "textpostaladdress" -> editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
        }

        val maxLength = typedArray.getInt(5, -1)
        // With -1 as the default, no filter is added when the attribute is absent. Otherwise a
        // LengthFilter is appended after the existing filters rather than replacing them.
        if (maxLength != -1) {
            val filters = editText.filters.toMutableList()
            filters.add(InputFilter.LengthFilter(maxLength))
            editText.filters = filters.toTypedArray()
        }

        showDeleteIcon =  typedArray.getBoolean(6, true)

        val view_id = typedArray.getResourceId(0, View.NO_ID)
        // Gives the inner EditText the id from the XML attribute. With no id supplied, it keeps
        // its inflated id.
        if (view_id != View.NO_ID) {
            editText.id = view_id
        }

        focusMoveToEnd = typedArray.getBoolean(1, false)

        typedArray.recycle()
    }

    private fun applyListeners() {
        // Calls the external callback before the state is updated. On focus loss, an ERROR state
        // is kept so the error survives leaving the field.
        editText.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            onFocusChangeCallback?.onFocusChange(view, hasFocus)
            if (hasFocus) {
                if (text.isNotEmpty()) {
                    updateState(TextInputState.ACTIVE_WITH_CONTENT)
                } else {
                    updateState(TextInputState.ACTIVE)
                }
                if (focusMoveToEnd) {
                    // Posted so the selection is set after the current focus change has been
                    // handled.
                    editText.post { editText.setSelection(text.length) }
                }
            } else {
                if(textInputState != TextInputState.ERROR) {
                    if (text.isNotEmpty()) {
                        updateState(TextInputState.INACTIVE_WITH_CONTENT)
                    } else {
                        updateState(TextInputState.INACTIVE)
                    }
                }
            }
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                text?.let { onTextChangedListener?.invoke(it.toString()) }
            }

            // Unlike the focus listener, this replaces any state, ERROR included, after every
            // edit. hasFocus() here is the layout's, which is true when the inner EditText holds
            // focus.
            override fun afterTextChanged(editable: Editable?) {
                val length = editable?.length ?: 0
                if (hasFocus()) {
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

        // setText("") triggers afterTextChanged, which moves a focused field from
        // ACTIVE_WITH_CONTENT to ACTIVE.
        editText.onRightDrawableClicked { editText ->
            if (textInputState == TextInputState.ACTIVE_WITH_CONTENT && showDeleteIcon) {
                editText.setText("")
            } else if (textInputState == TextInputState.ACTIVE && isLocationIconShowing) {
                geolocationContract?.requestLocationPermissions()
            }
        }
    }

    /**
     * Returns without touching the views or the helper text if the state is unchanged. As a
     * result, a second setError with a different message keeps the first message.
     */
    fun updateState(updatedState: TextInputState, helperText: String? = null) {
        if (updatedState == textInputState) {
            return
        }

        when (updatedState) {
            TextInputState.INACTIVE -> {
                isLocationIconShowing = false
                textInputBorder.setBackgroundResource(R.drawable.gray_rounded_rectangle)
                if(showDeleteIcon) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.edit_text_placeholder_image),
                        null
                    )
                }
                rightEditTextIv.visibility = View.GONE
                textInputLayout.setHintTextAppearance(R.style.TextFieldLabelComplete)
                textInputLayout.defaultHintTextColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.nine_gray))
                // For example, an empty field losing focus lands here and shifts by
                // editTextNotFocusedShift (-20) through dp. Typing one character then switches it
                // to INACTIVE_WITH_CONTENT or ACTIVE_WITH_CONTENT at -10.
                textInputLayout.editText?.translationY = editTextNotFocusedShift.dp.toFloat()
            }
            TextInputState.INACTIVE_WITH_CONTENT -> {
                isLocationIconShowing = false
                textInputBorder.setBackgroundResource(R.drawable.gray_rounded_rectangle)
                if(showDeleteIcon) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.edit_text_placeholder_image),
                        null
                    )
                }
                rightEditTextIv.visibility = View.GONE
                textInputLayout.setHintTextAppearance(R.style.TextFieldLabelComplete)
                textInputLayout.defaultHintTextColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.nine_gray))
                textInputLayout.editText?.translationY = editTextFocusedShift.dp.toFloat()
            }
            TextInputState.ACTIVE -> {
                textInputBorder.setBackgroundResource(R.drawable.blue_rounded_rectangle)
                if(showDeleteIcon) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.edit_text_placeholder_image),
                        null
                    )
                }
                // Only this state can show the location icon. The tap handler acts on it only
                // while textInputState is ACTIVE.
                if (shouldShowLocationIcon) {
                    rightEditTextIv.visible()
                    rightEditTextIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_location))
                    isLocationIconShowing = true
                } else {
                    rightEditTextIv.gone()
                }
                textInputLayout.setHintTextAppearance(R.style.TextFieldLabelActive)
                textInputLayout.editText?.translationY = editTextFocusedShift.dp.toFloat()
            }
            TextInputState.ACTIVE_WITH_CONTENT -> {
                isLocationIconShowing = false
                textInputBorder.setBackgroundResource(R.drawable.blue_rounded_rectangle)
                if(showDeleteIcon) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.edit_text_placeholder_image),
                        null
                    )
                    // The close icon is made visible only when showDeleteIcon is on, but its image
                    // is set either way.
                    rightEditTextIv.visibility = View.VISIBLE
                }
                rightEditTextIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close))
                textInputLayout.setHintTextAppearance(R.style.TextFieldLabelActive)
                textInputLayout.editText?.translationY = editTextFocusedShift.dp.toFloat()
            }
            TextInputState.ERROR -> {
                isLocationIconShowing = false
                // An empty, unfocused field keeps the lower offset under an error, so the text
                // does not jump when the error appears.
                if (editText.text?.length == 0 && !editText.hasFocus()) {
                    textInputLayout.editText?.translationY = editTextNotFocusedShift.dp.toFloat()
                } else {
                    textInputLayout.editText?.translationY = editTextFocusedShift.dp.toFloat()
                }
                textInputBorder.setBackgroundResource(R.drawable.red_rounded_rectangle)
                // Unlike the other states, ERROR sets the placeholder drawable and the warning
                // icon regardless of showDeleteIcon.
                editText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.drawable.edit_text_placeholder_image),
                    null
                )
                rightEditTextIv.visibility = View.VISIBLE
                rightEditTextIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.warning))
                textInputLayout.defaultHintTextColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.error_red))
            }
        }
        textInputLayout.typeface = mediumTypeface
        // The second assignment is the one that stays in effect on the label.
        textInputLayout.typeface = semiBoldTypeface

        // A null helperText clears any previous helper or error message.
        helperText?.let { helperTextView.text = helperText } ?: run { helperTextView.text = "" }
        // Recorded last, so the equality check at the top compares against the state whose styling
        // was actually applied.
        textInputState = updatedState
    }

    fun requestEditTextFocus() {
        editText.requestFocus()
    }

    fun clearEditTextFocus() = editText.clearFocus()

    /**
     * Reads and writes the inner EditText. Setting it fires the TextWatcher, which updates the
     * state and notifies onTextChangedListener.
     */
    var text: String
        get() = editText.text.toString()
        set(newText) {
            editText.setText(newText)
        }

    fun setText(newTextId: Int) {
        editText.setText(newTextId)
    }

    fun applyDoneListener(runnable: Runnable) {
        // Replaces any editor action listener set earlier. Returning false lets the default
        // handling of the action still run after the runnable.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                runnable.run()
            }
            false
        }
    }

    fun EditText.onRightDrawableClicked(onClicked: (editText: EditText) -> Unit) {
        // Replaces any other touch listener on the EditText. A touch counts as hitting the right
        // drawable when x is at least width minus totalPaddingRight. For example, with width 300
        // and totalPaddingRight 48, any x from 252 upward qualifies.
        this.setOnTouchListener { v, event ->
            var hasConsumed = false
            if (v is EditText) {
                if (event.x >= v.width - v.totalPaddingRight) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        onClicked(v)
                    }
                    // Every event in that zone is consumed, not only ACTION_UP, so the EditText
                    // does not react there. onClicked runs only on release.
                    hasConsumed = true
                }
            }
            hasConsumed
        }
    }

    fun setError(errorText: String? = null) {
        updateState(TextInputState.ERROR, errorText)
    }

    fun setError(errorResourceId: Int) {
        setError(context.getString(errorResourceId))
    }

    /**
     * Chooses the state from the caller's isActive flag rather than from actual focus. For
     * example, text "ab" with isActive false gives INACTIVE_WITH_CONTENT.
     */
    fun clearError(isActive: Boolean) {
        val hasText = (text.length > 0)
        updateState(
            when {
                hasText  && isActive  -> TextInputState.ACTIVE_WITH_CONTENT
                hasText  && !isActive -> TextInputState.INACTIVE_WITH_CONTENT
                !hasText && isActive  -> TextInputState.ACTIVE
                !hasText && !isActive -> TextInputState.INACTIVE
                else                  -> TextInputState.INACTIVE
            }
        )
    }

    /**
     * Used only by the right-edge tap handler, through a safe call, so without a contract the tap
     * does nothing.
     */
    private var geolocationContract: ZipEntryGeolocationContract? = null

    fun setGeolocationContract(geolocationContract: ZipEntryGeolocationContract) {
        this.geolocationContract = geolocationContract
    }

    fun showLocationIcon() {
        // Does not redraw on its own. If the field is already ACTIVE, the icon appears only after
        // the state leaves ACTIVE and re-enters it.
        shouldShowLocationIcon = true
    }
}
