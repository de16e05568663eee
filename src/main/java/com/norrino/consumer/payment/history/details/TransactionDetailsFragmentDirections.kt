/*
 * Builds the navigation actions that leave the transaction details screen: one opens the pending
 * transfer info dialog and the other the contact customer care dialog. Neither action carries
 * arguments.
 */
package com.norrino.consumer.payment.history.details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.R

class TransactionDetailsFragmentDirections private constructor() {
    companion object {
        fun actionTransactionDetailsToPendingTransferInfoDialogFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_transactionDetails_to_pendingTransferInfoDialogFragment)

        fun actionShowContactCustomerCareDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_show_contact_customer_care_dialog)
    }
}
