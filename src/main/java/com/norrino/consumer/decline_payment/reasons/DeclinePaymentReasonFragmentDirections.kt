/*
 * Supplies the navigation actions that lead out of the decline payment reason screen. One action
 * goes to payments history and carries no arguments. The other goes to the confirmation screen and
 * carries a DeclinePaymentInfo. Callers get plain NavDirections from the companion factories, and
 * the argument-carrying action packs its value into a Bundle under "declinePaymentInfo" only when
 * its arguments are read.
 */
package com.norrino.consumer.decline_payment.reasons

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.R
import com.norrino.consumer.decline_payment.model.DeclinePaymentInfo
import java.io.Serializable

/**
 * The private constructor prevents instances, so the actions are reached only through the
 * companion functions.
 */
class DeclinePaymentReasonFragmentDirections private constructor() {
    private data class ActionGoToDeclinePaymentConfirmationFragment(
        val declinePaymentInfo: DeclinePaymentInfo
    ) : NavDirections {
        override val actionId: Int = R.id.action_go_to_declinePaymentConfirmationFragment

        /**
         * Rebuilt on every read with the same Parcelable-first choice as
         * DeclinePaymentReasonFragmentArgs.toBundle, so a type that is neither interface fails
         * when navigation asks for the arguments.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeclinePaymentInfo::class.java)) {
                result.putParcelable("declinePaymentInfo", this.declinePaymentInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeclinePaymentInfo::class.java)) {
                result.putSerializable("declinePaymentInfo", this.declinePaymentInfo as Serializable)
            } else {
                throw UnsupportedOperationException(
                    DeclinePaymentInfo::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                )
            }
            return result
        }
    }

    companion object {
        /**
         * Has no arguments, so the action id alone is enough.
         */
        fun actionToPaymentsHistoryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_paymentsHistoryFragment)

        fun actionGoToDeclinePaymentConfirmationFragment(declinePaymentInfo: DeclinePaymentInfo):
                NavDirections = ActionGoToDeclinePaymentConfirmationFragment(declinePaymentInfo)
    }
}
