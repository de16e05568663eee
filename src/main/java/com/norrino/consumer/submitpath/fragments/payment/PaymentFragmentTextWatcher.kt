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
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.showCardWidgetNonErrorState()
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

}
