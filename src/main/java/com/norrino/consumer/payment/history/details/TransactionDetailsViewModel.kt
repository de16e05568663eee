/*
 * Holds four Unit-typed SingleLiveEvent signals in a ViewModel, so they outlive configuration
 * changes; each carries no data, only the trigger.
 */
package com.norrino.consumer.payment.history.details

import androidx.lifecycle.ViewModel
import com.norrino.consumer.utility.SingleLiveEvent

class TransactionDetailsViewModel : ViewModel() {
    val goToDialerAction = SingleLiveEvent<Unit>()
    val sendEmailAction = SingleLiveEvent<Unit>()
    val goItAction = SingleLiveEvent<Unit>()
    val callCustomerCareAction = SingleLiveEvent<Unit>()
}
