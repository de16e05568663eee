/*
 * Payment methods, each paired with a readable name in typeName.
 */
package com.norrino.consumer.submitpath.hugefixedprice.model

enum class PaymentType(val typeName: String) {
    CREDIT_CARD("Credit Card"),
    GOOGLE_PAY("Google Pay"),
    LAST_USED_CARD("Last Used Card")
}
