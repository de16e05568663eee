package com.norrino.consumer.common.radio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrino.consumer.R
import com.norrino.consumer.databinding.YesNoRadioComponentBinding

class YesNoRadioComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    interface RadioCheckListener {
        fun radioCheckChangeListener(value: RadioSelection, fromUser: Boolean)
    }

    enum class RadioSelection(val selection: Int) {
        /**
         * Each value holds the view id of its button, which is the id the group reports as
         * checked.
         */
        Yes(R.id.yesRadio), No(R.id.noRadio)
    }

    private var fromUser = true
    private var radioCheckListener: RadioCheckListener? = null
    private var binding: YesNoRadioComponentBinding

    /**
     * -1 matches the id the radio group reports when nothing is checked.
     */
    private var currentSelection = -1

    init {
        binding = YesNoRadioComponentBinding.inflate(LayoutInflater.from(context), this, true)

        // Retrieve attributes from the XML layout.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.YesNoRadioComponent)

        // Index 1 holds the question title, index 0 the error text.
        binding.questionTitle.text = attributes.getString(1) ?: ""

        binding.errorRadioSelection.text = attributes.getString(0)
            ?: context.getString(R.string.select_an_option)

        binding.yesNoRadioGrp.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId != currentSelection) {
                binding.errorRadioSelection.visibility = View.GONE
                // A cleared group reports -1, which has no button to read the selection from.
                if (checkedId != -1) {
                    // Each button label must equal an enum name exactly, Yes or No, or valueOf
                    // throws.
                    radioCheckListener?.radioCheckChangeListener(
                        RadioSelection.valueOf(group.findViewById<RadioButton>(checkedId).text.toString()),
                        fromUser,
                    )
                }
                // Restores the default so only the change caused by setSelection is reported as
                // not from the user.
                fromUser = true
                currentSelection = checkedId
            }
        }
        // Don't forget this
        attributes.recycle()
    }

    /**
     *  Validate the selection and show error if nothing selected
     *  @param toValidate true if validation is required
     *  @return null if nothing is selected, not null represents the selected option (true if Yes)
     */
    fun validateAndGetSelection(toValidate: Boolean = true): Boolean? = if (binding.yesNoRadioGrp.checkedRadioButtonId
        == -1
    ) {
        if (toValidate) {
            binding.errorRadioSelection.visibility = View.VISIBLE
        }
        null
    } else {
        binding.yesNoRadioGrp.checkedRadioButtonId == RadioSelection.Yes.selection
    }

    fun clearSelection() {
        // The group reports -1 here, so the error is hidden and the stored selection reset, but
        // the listener is not called.
        binding.yesNoRadioGrp.clearCheck()
    }

    /**
     * Set the radio selection, it would fire radioCheckListener with fromUser == false
     */
    fun setSelection(selection: Boolean) {
        // Set before check because the group calls the change listener during the check call
        // itself.
        fromUser = false
        binding.yesNoRadioGrp.check(if (selection) RadioSelection.Yes.selection else RadioSelection.No.selection)
        fromUser = true
    }

    fun setRadioCheckListener(listener: RadioCheckListener) {
        radioCheckListener = listener
    }
}
