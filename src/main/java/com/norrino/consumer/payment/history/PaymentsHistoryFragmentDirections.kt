/*
 * Builds the navigation action from the history screen to transaction details. The companion
 * factory wraps a payment and a status in a private NavDirections whose argument bundle is rebuilt
 * each time it is read. Each value is stored under a fixed key as Parcelable or Serializable,
 * chosen by its class, and reading the arguments throws if the class is neither.
 */
package com.norrino.consumer.payment.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norrino.consumer.R
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payment.history.details.TransactionStatus
import java.io.Serializable

class PaymentsHistoryFragmentDirections private constructor() {
  /**
   * As a data class, two actions are equal when their payment and status are equal.
   */
  private data class ActionPaymentsHistoryToTransactionDetails(
    val payment: PaymentStatus,
    val status: TransactionStatus
  ) : NavDirections {
    override val actionId: Int = R.id.action_paymentsHistory_to_transactionDetails

    override val arguments: Bundle get() {
      val result = Bundle()
      // The class is checked at runtime, and Parcelable wins when a type implements both
      // interfaces. The keys "payment" and "status" must match the names the destination reads.
      if (Parcelable::class.java.isAssignableFrom(PaymentStatus::class.java)) {
        result.putParcelable("payment", this.payment as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentStatus::class.java)) {
        result.putSerializable("payment", this.payment as Serializable)
      } else {
        throw UnsupportedOperationException(PaymentStatus::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(TransactionStatus::class.java)) {
        result.putParcelable("status", this.status as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TransactionStatus::class.java)) {
        result.putSerializable("status", this.status as Serializable)
      } else {
        throw UnsupportedOperationException(TransactionStatus::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionPaymentsHistoryToTransactionDetails(payment: PaymentStatus,
        status: TransactionStatus): NavDirections = ActionPaymentsHistoryToTransactionDetails(payment, status)
  }
}
