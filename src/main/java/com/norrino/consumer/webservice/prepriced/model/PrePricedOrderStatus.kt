/*
 * Groups integer status codes for pre-priced orders as compile-time constants.
 */
package com.norrino.consumer.webservice.prepriced.model

object PrePricedOrderStatus {
    const val DRAFT = 1
    const val PURCHASED = 3
}
