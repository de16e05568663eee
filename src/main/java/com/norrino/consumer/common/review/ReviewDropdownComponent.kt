/*
 * Builds a text field with a filterable list under it. Typing narrows the given items by a
 * case-insensitive substring match, and tapping a row fills the field and closes the list. The
 * component acts as its own adapter's DropDownListener, so row taps come back to setClickListener,
 * which passes real choices on to an optional outside listener. The field reacts to clicks, typing
 * and focus only after setUiState has installed those listeners. validateAndGetSelection checks
 * the text against the last list passed to setUiState.
 */
package com.norrino.consumer.common.review

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.consumer.R
import com.norrino.consumer.databinding.ViewReviewDropdownComponentBinding
import com.norrino.consumer.extensions.hideKeyboard

class ReviewDropdownComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DropDownListener {

    private val binding =
        ViewReviewDropdownComponentBinding.inflate(LayoutInflater.from(context), this, true)

    private val dropdownAdapter: ReviewDropdownAdapter = ReviewDropdownAdapter(this)

    private var externalDropdownListener: DropDownListener? = null

    private var listItems: List<String> = emptyList()

    /**
     * Tracks whether the list is showing, so a click on the field knows whether to open or close
     * it.
     */
    private var isExpanded = false

    init {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ReviewDropdownComponent
            )

        // Index 0 is the first attribute in the ReviewDropdownComponent styleable, and a missing
        // hint becomes an empty one.
        val hintText = typedArray.getString(0)
        binding.dropdownEditText.hint = hintText ?: ""

        binding.dropdownRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.dropdownRecyclerView.adapter = dropdownAdapter

        // The typed array is recycled once the hint has been read, and it is not used after this.
        typedArray.recycle()
    }

    /**
     * The listeners below capture dropdownItems as passed here, so later filtering and expanding
     * work on this list.
     */
    fun setUiState(dropdownItems: List<String>) {
        listItems = dropdownItems

        binding.dropdownEditText.apply {

            setOnClickListener {
                if (isExpanded) {
                    collapseDropdown()
                } else {
                    expandDropdown(dropdownItems)
                }
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // An emptied field shows the whole list again rather than hiding it.
                    if (charSequence.isNullOrEmpty()) {
                        expandDropdown(dropdownItems)
                    } else {
                        // A row stays if it contains the typed text, ignoring case: typing "ap"
                        // keeps "Apple" and "Grape" but drops "Plum".
                        val filteredList = dropdownItems.filter {
                            it.lowercase().contains(charSequence.toString().lowercase())
                        }

                        // When nothing matches, one row holding the no-results string takes the
                        // place of the list, so the list never disappears while typing.
                        expandDropdown(
                            filteredList.ifEmpty {
                                listOf(context.getString(R.string.review_dropdown_empty_results))
                            }
                        )
                    }
                }

                override fun afterTextChanged(editable: Editable?) {
                }

            })

            // Gaining focus opens the full list whatever was typed, and losing focus closes it.
            onFocusChangeListener = OnFocusChangeListener { _, isFocused ->
                if (isFocused) {
                    expandDropdown(dropdownItems)
                } else {
                    collapseDropdown()
                }
            }
        }
    }

    /**
     * Compares the field with each item, ignoring case. On a match it returns the field text in
     * lower case, not in the item's own casing, so typing "APPLE" against "Apple" returns "apple".
     * With toValidate false it only checks and leaves the error styling unchanged.
     */
    fun validateAndGetSelection(toValidate: Boolean = true): String? {
        val currentTextLowercase = binding.dropdownEditText.text.toString().lowercase()
        listItems.forEach {
            if (it.lowercase() == currentTextLowercase) {
                if (toValidate)
                    hideError()
                return currentTextLowercase
            }
        }
        if (toValidate)
            showError()
        return null
    }

    /**
     * Turns the hint, text, chevron and border red to flag text that matches no item.
     */
    private fun showError() {
        binding.dropdownEditText.apply {
            setHintTextColor(ContextCompat.getColor(this.context, R.color.red_400))
            setTextColor(ContextCompat.getColor(this.context, R.color.red_400))
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_red_chevron_down,
                0
            )
            setBackgroundResource(R.drawable.red_rounded_4dp_rectangle)
        }
    }

    /**
     * Restores the normal colors, chevron and background that showError replaced.
     */
    private fun hideError() {
        binding.dropdownEditText.apply {
            setTextColor(ContextCompat.getColor(this.context, R.color.text_headline_dark))
            setHintTextColor(ContextCompat.getColor(this.context, R.color.gray_400))
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_chevron_down,
                0
            )
            setBackgroundResource(R.drawable.review_input_field_background)
        }
    }

    /**
     * setText fires the text watcher, which reopens a filtered list, so collapseDropdown has to
     * run last to leave the list closed.
     */
    fun setSelection(item: String) {
        binding.dropdownEditText.apply {
            setText(item)
            hideKeyboard()
            clearFocus()
        }
        validateAndGetSelection()
        collapseDropdown()
    }

    private fun expandDropdown(items: List<String>) {
        // An empty list leaves the dropdown as it was, whether hidden or still showing its earlier
        // rows.
        if (items.isNotEmpty()) {
            binding.dropdownRecyclerView.also {
                dropdownAdapter.submitList(items)
                it.isVisible = true
                isExpanded = true
            }
        }
    }

    private fun collapseDropdown() {
        binding.dropdownRecyclerView.also {
            it.isVisible = false
            isExpanded = false
        }
    }

    override fun setClickListener(text: String) {
        // Taps on the no-results row are ignored, so its text never becomes a selection or reaches
        // the outside listener.
        if (text != context.getString(R.string.review_dropdown_empty_results)) {
            setSelection(text)
            externalDropdownListener?.setClickListener(text)
        }
    }

    /**
     * Only one outside listener is held, so setting another one replaces the earlier one.
     */
    fun setExternalDropdownListener(listener: DropDownListener) {
        externalDropdownListener = listener
    }
}
