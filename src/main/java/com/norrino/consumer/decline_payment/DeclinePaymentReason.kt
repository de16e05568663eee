/*
 * Reasons a consumer can give for declining a payment, each paired with its display text in value.
 */
package com.norrino.consumer.decline_payment

enum class DeclinePaymentReason(val value: String) {
    CONS_DONT_WANT_TO_USE_HA_PAY("I don’t want to use Angi Pay"),
    CONS_DONT_KNOW_PRO("I don’t know this pro"),
    CONS_INCORRECT_AMOUNT("Incorrect amount"),
    CONS_ALREADY_PAID_PRO("I already paid this pro"),
    CONS_DUPLICATE_PAYMENT("Duplicate payment"),
    CONS_OTHER("Other"),
}
