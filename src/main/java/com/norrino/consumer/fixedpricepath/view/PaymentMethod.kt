/*
 * Enumerates four payment methods, including a previously used card and Affirm.
 */
package com.norrino.consumer.fixedpricepath.view

enum class PaymentMethod {
    CREDIT_CARD,
    GOOGLE_PAY,
    LAST_USED_CARD,
    AFFIRM
}
