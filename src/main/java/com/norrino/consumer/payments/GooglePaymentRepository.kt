package com.norrino.consumer.payments

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

/** Google Pay: whether the device can pay with it, and the payment sheet for an amount in dollars. */
interface GooglePaymentRepository {
    fun isReadyToPay(): Task<Boolean>
    fun loadPaymentData(amount: Double): Task<PaymentData>
}
