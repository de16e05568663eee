package com.norrino.consumer.fixedpricepath.view

import androidx.activity.OnBackPressedCallback

/**
 * Passing true makes the callback enabled as soon as it is created.
 */
class PaymentInfoBackPressedCallback : OnBackPressedCallback(true) {

    // Back presses are consumed and ignored on this screen.
    override fun handleOnBackPressed() {
    }
}
