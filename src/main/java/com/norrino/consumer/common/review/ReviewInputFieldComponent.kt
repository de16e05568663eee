/*
 * Hosts a multi-line review text field with a character counter and a subtitle that switches
 * between error and success styling. At construction it reads the line count, minimum and maximum
 * counts, hint and two messages from XML attributes, then setUiState wires the counter, the Done
 * action and a text watcher. On each edit the watcher restyles the subtitle and field against the
 * minimum. validateAndGetInput then judges validity from the subtitle's current text, so its
 * answer depends on the watcher having run for the latest text.
 */
package com.norrino.consumer.common.review

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norrino.consumer.R
import com.norrino.consumer.databinding.ViewReviewInputFieldComponentBinding
import com.norrino.consumer.extensions.KeyboardExentionFunctions
import com.norrino.consumer.extensions.setMaxLength
import com.norrino.consumer.extensions.visibleIf

class ReviewInputFieldComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached in the initializer, which runs before the init block, so binding is
     * usable there.
     */
    private val binding: ViewReviewInputFieldComponentBinding = ViewReviewInputFieldComponentBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Zero turns the rule off: with minCharCount 0 the subtitle stays hidden and validation
     * passes. With maxCharCount 0 setUiState leaves the counter and length cap unset.
     */
    private var minCharCount = 0
    private var maxCharCount = 0

    /**
     * charLimitMessage is shown once the minimum is reached. errorMessage is shown below it, and
     * validateAndGetInput compares the subtitle's text against it.
     */
    internal var charLimitMessage = ""
    internal var errorMessage = ""

    init {
        // Values are read by index within R.styleable.ReviewInputFieldComponent
        context.obtainStyledAttributes(attrs, R.styleable.ReviewInputFieldComponent).apply {
            binding.inputEditText.apply {
                // Defaults to one line when the attribute is absent.
                this.setLines(
                    getInteger(
                        4, 1
                    )
                )
            }

            minCharCount = getInteger(5, 0)
            maxCharCount = getInteger(3, 0)

            binding.apply {
                val hint =
                        getString(2)
                            ?: ""
                inputEditText.hint = hint
                // The subtitle is shown only when a minimum count is configured.
                binding.subtitleTextView.visibleIf(minCharCount != 0)

                charLimitMessage =
                    getString(0)
                            ?: context.getString(R.string.got_it_anything_else)
                errorMessage =
                    getString(1)
                            ?: context.getString(R.string.tell_us_a_little_more)
            }

            // Recycled only after every read; the TypedArray must not be used after this.
            recycle()
        }

        // Runs after the fields above are set, so the counter and watcher see the configured
        // counts and messages.
        setUiState()
    }

    /*
    * Validates the input text field when toValidate is true and returns null if invalid
    * returns the inputted text if when toValidate is false or valid
    */
    fun validateAndGetInput(toValidate: Boolean = true): String? {
        // With toValidate false or no minimum, the text is returned as is, even when empty.
        if (toValidate && minCharCount != 0) {
            // The subtitle holds errorMessage when the watcher last saw fewer than minCharCount
            // characters. For example, with a minimum of 20 and 5 typed characters, this branch
            // restyles the field and returns null.
            if (binding.inputEditText.text.isEmpty() || binding.subtitleTextView.text == errorMessage) {
                binding.subtitleTextView.updateUi(
                    topDrawableId = 0,
                    layoutBackground = R.drawable.red_rounded_4dp_rectangle,
                    textColorId = R.color.red_400,
                    text = errorMessage
                )
                return null
            }
        }

        return binding.inputEditText.text.toString()
    }

    fun getInputEditText(): EditText {
        return binding.inputEditText
    }

    fun setInputType(inputType: Int) {
        binding.inputEditText.inputType = inputType
    }

    fun setText(text: String) {
        binding.inputEditText.setText(text)
    }

    fun setTextInputFocusChangeListener(listener: OnFocusChangeListener) {
        binding.inputEditText.onFocusChangeListener = listener
    }

    private fun setUiState() {
        if (maxCharCount != 0) {
            binding.apply {
                binding.charCount.visibility = View.VISIBLE
                // The counter starts at zero, and the watcher updates it on every edit.
                charCount.text = String.format("%d/%d", 0, maxCharCount)
                inputEditText.setMaxLength(maxCharCount)
            }
        }

        binding.inputEditText.apply {
            // Turning off horizontal scrolling lets text wrap across the configured lines.
            setHorizontallyScrolling(false)
            imeOptions = EditorInfo.IME_ACTION_DONE
            // A hardware Enter or the IME Done action hides the keyboard and consumes the event.
            // Returning false for anything else leaves the default handling in place.
            setOnEditorActionListener { v, actionId, event ->
                if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardExentionFunctions.hideKeyboard(v)
                    true
                } else {
                    false
                }
            }
        }.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                // This runs even when the counter is hidden. For example, 12 characters with a
                // maximum of 300 gives "12/300".
                binding.charCount.text = String.format("%1d/%2d", length, maxCharCount)

                if (minCharCount != 0) {
                    // With a minimum of 10, nine characters show the red error state, and ten
                    // switch to the green check and charLimitMessage.
                    if (length < minCharCount) {
                        binding.subtitleTextView.updateUi(
                            topDrawableId = 0,
                            layoutBackground = R.drawable.red_rounded_4dp_rectangle,
                            textColorId = R.color.red_400,
                            text = errorMessage
                        )
                    } else {
                        binding.subtitleTextView.updateUi(
                            topDrawableId = R.drawable.ic_green_check,
                            layoutBackground = R.drawable.review_input_field_background,
                            textColorId = R.color.text_headline_dark,
                            text = charLimitMessage
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * The drawable id goes on the left side, and 0 clears it. Besides the subtitle, this also sets
     * the input field's background and text colour, so both show the same state. As a member
     * extension it can reach binding.
     */
    internal fun TextView.updateUi(
        topDrawableId: Int,
        layoutBackground: Int,
        textColorId: Int,
        text: String
    ) {
        setCompoundDrawablesWithIntrinsicBounds(topDrawableId, 0, 0, 0)
        this.text = text
        setTextColor(ContextCompat.getColor(this.context, textColorId))

        binding.inputEditText.setBackgroundResource(layoutBackground)
        binding.inputEditText.setTextColor(ContextCompat.getColor(this.context, textColorId))
    }
}
