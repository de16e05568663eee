package com.norrino.consumer.fixedpricepath.payment

import androidx.activity.OnBackPressedCallback

/**
 * Enabled from creation, so back presses are consumed while registered.
 */
class PaymentInfoRedesignBackCallback internal constructor() : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Back presses are intercepted and ignored on this screen
    }
}
