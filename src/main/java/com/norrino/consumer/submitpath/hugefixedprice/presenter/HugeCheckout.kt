/*
 * Named checkout stages: booking, frequency, payment and review.
 */
package com.norrino.consumer.submitpath.hugefixedprice.presenter

enum class HugeCheckout {
    BOOKING, FREQUENCY, PAYMENT, REVIEW
}
