package com.norrino.consumer.submitpath.fragments.payment

import android.text.Editable
import android.text.TextWatcher

/**
 * If user is typing, show the not error state in the card widget
 */
internal class PaymentFragmentTextWatcher(private val fragment: PaymentFragment) : TextWatcher {

    /**
     * Fires on every keystroke, deletions included, so any edit clears the card widget's error
     * state at once.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        fragment.showCardWidgetNonErrorState()
    }

    override fun afterTextChanged(p0: Editable?) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

}
