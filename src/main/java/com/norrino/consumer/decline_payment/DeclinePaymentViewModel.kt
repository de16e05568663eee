/*
 * Holds UI state for the decline-payment flow; the up arrow starts out shown.
 */
package com.norrino.consumer.decline_payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DeclinePaymentViewModel : ViewModel() {
    val showUpArrowToolbar = MutableLiveData<Boolean>(true)
}
