/*
 * Pairs each payment reason with a fixed text label; UNKNOWN is labelled Other.
 */
package com.norrino.consumer.fixedpricepath.view

enum class PaymentReason(val value: String) {
    TRIP_CHARGED("Trip Charge"),
    ESTIMATE_FEE("Estimate fee"),
    DOWN_PAYMENT("Down/Initial payment"),
    PARTIAL_PAYMENT("Partial payment"),
    FINAL_PAYMENT("Final/Total payment"),
    RECURRING_PAYMENT("Recurring payment"),
    UNKNOWN("Other"),
    NONE("")
}
