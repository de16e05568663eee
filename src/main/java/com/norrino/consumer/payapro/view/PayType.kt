/*
 * Enumerates the three kinds of payment flow this package distinguishes.
 */
package com.norrino.consumer.payapro.view

enum class PayType {
    ConsumerInitiated,
    ProInitiated,
    PayForAll
}
