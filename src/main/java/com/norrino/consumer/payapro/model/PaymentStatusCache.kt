package com.norrino.consumer.payapro.model

import com.norrino.consumer.payapro.webservice.PaymentStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The payment requests last fetched, kept for the app's session and watched through [paymentStatusFlow]. */
interface PaymentStatusCache {
    val paymentStatusFlow: StateFlow<List<PaymentStatus>>
    fun values(): List<PaymentStatus>
    fun putAll(statuses: List<PaymentStatus>)
    fun removePaymentStatus(status: PaymentStatus)
    fun clear()
}

/** The app's one payment status cache; a status replaces the one with the same payment id. */
class PaymentStatusCacheSingleton private constructor() : PaymentStatusCache {

    private val statuses = MutableStateFlow<List<PaymentStatus>>(emptyList())

    override val paymentStatusFlow: StateFlow<List<PaymentStatus>> = statuses

    override fun values(): List<PaymentStatus> = statuses.value

    @Synchronized
    override fun putAll(statuses: List<PaymentStatus>) {
        val ids = statuses.map { it.paymentId }.toSet()
        this.statuses.value = this.statuses.value.filterNot { it.paymentId in ids } + statuses
    }

    @Synchronized
    override fun removePaymentStatus(status: PaymentStatus) {
        statuses.value = statuses.value - status
    }

    @Synchronized
    override fun clear() {
        statuses.value = emptyList()
    }

    companion object {
        private val instance by lazy { PaymentStatusCacheSingleton() }

        @JvmStatic
        fun getInstance(): PaymentStatusCache = instance
    }
}
