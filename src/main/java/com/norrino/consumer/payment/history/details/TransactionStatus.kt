/*
 * The two states a transaction screen switches on: paid or pending.
 */
package com.norrino.consumer.payment.history.details

enum class TransactionStatus {
    PAID,
    PENDING
}
