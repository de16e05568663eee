/*
 * Two states, NOTIFIED then REENGAGED; their ordinals follow this declaration order.
 */
package com.norrino.consumer.payment

enum class SRPaymentStatus{
    NOTIFIED, REENGAGED
}
