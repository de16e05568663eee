package com.norrino.consumer.prepriced.view

/**
 * Enum representing different payment methods available
 */
enum class PaymentMethod {
    /**
     * A new constant breaks compilation of exhaustive when expressions until they handle it.
     */
    CARD,
    GOOGLE_PAY
}
