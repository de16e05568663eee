/*
 * Groups integer sub-status codes as compile-time constants, listed out of numeric order.
 */
package com.norrino.consumer.webservice.prepriced.model

object PrePricedOrderSubStatus {
    const val NEW = 108
    const val CHECKOUT = 104
    const val COMBINED_RESULTS_PRESENTED = 110
}
