package com.belnomex.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belnomex.ui.R
import com.belnomex.ui.databinding.AngiDropdownBinding

/**
 * Angi's custom dropdown component.
 * Handles setting data for the dropdown as a list of Strings, and an [AutoCompleteTextView]
 * is used to display the data in a dropdown menu
 */
class Dropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    items: List<String> = emptyList(),
) : ConstraintLayout(context, attrs) {

    private val binding: AngiDropdownBinding =
        AngiDropdownBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * binding is declared above this block, so it is already inflated when the setters below reach
     * the views.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.Dropdown).apply {
            // Handle any custom xml attributes for the View here
            hint = getString(R.styleable.Dropdown_dropdownHint)
            statusMessage = getString(R.styleable.Dropdown_dropdownMessage)
            // Goes through the setEnabled override, so the inner layout follows too. It defaults
            // to enabled when the attribute is absent.
            isEnabled = getBoolean(R.styleable.Dropdown_android_enabled, true)
            binding.dropdownMenu.errorIconDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_angi_warning)
            // The typed array must be recycled only after every attribute has been read.
            recycle()
        }

        // Constructor items are installed even when empty, so setSelected always finds an adapter.
        setItems(items)
    }

    /**
     * Sets a message that can be used to add any additional information to the user
     */
    var statusMessage: String?
        get() = binding.dropdownMenu.helperText?.toString()
        set(value) {
            binding.dropdownMenu.apply {
                // Helper text is enabled only when there is text, so null or empty removes its
                // space.
                isHelperTextEnabled = !value.isNullOrEmpty()
                helperText = value
            }
        }

    /**
     * Sets (and gets) the current error message for the Dropdown
     * Passing null or empty string will empty the field
     */
    var error: String?
        get() = binding.dropdownMenu.error?.toString()
        set(value) {
            binding.dropdownMenu.apply {
                // Error is enabled only for a non-empty value, so null or empty clears the error
                // and its space.
                isErrorEnabled = !value.isNullOrEmpty()
                error = value
            }
        }

    /**
     * A text label which is visually associated with the text input field, and helps the user
     * understand what should be entered.
     */
    var hint: String?
        get() = binding.dropdownMenu.hint?.toString()
        set(value) {
            binding.dropdownMenu.hint = value
        }

    /**
     * Returns the current text in the EditText
     */
    val text: String?
        get() = binding.autoComplete.text?.toString()

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.dropdownMenu.isEnabled = enabled
    }

    /**
     * Provides data as a list of strings to display dropdown items
     * @param items Dropdown items as a list of strings
     */
    fun setItems(items: List<String>) {
        // Each call replaces the previous adapter with a new one over the given list.
        binding.autoComplete.setAdapter(
            ArrayAdapter(
                binding.autoComplete.context,
                R.layout.angi_dropdown_item_text,
                items
            )
        )
    }

    /**
     * Sets the selected item using a String
     * @param item string that will be used to select the item with that string
     */
    @Suppress("UNCHECKED_CAST")
    fun setSelected(item: String) {
        ((binding.autoComplete.adapter) as? ArrayAdapter<String>)?.let { adapter ->
            val position: Int = adapter.getPosition(item)
            // getPosition returns -1 for an item not in the list, and then the text is left
            // unchanged.
            if (position > -1) {
                // Passing false keeps filtering off, so opening the dropdown afterwards still
                // shows every item.
                binding.autoComplete.setText(adapter.getItem(position), false)
            }
        }
    }

    /**
     * Sets a listener for item selection
     * @param onItemSelected returns the string value of the selected item
     */
    fun setOnItemSelectedListener(onItemSelected: (String) -> Unit) {
        // Fires only for taps on a dropdown row, not for setSelected or typed text.
        binding.autoComplete.setOnItemClickListener { parent, _, position, _ ->
            onItemSelected(parent.adapter.getItem(position).toString())
        }
    }

}
