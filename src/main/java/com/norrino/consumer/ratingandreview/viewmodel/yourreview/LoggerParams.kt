/*
 * Requires any implementer to expose an spId and a consumerId, both Long.
 */
package com.norrino.consumer.ratingandreview.viewmodel.yourreview

interface LoggerParams {
    val spId: Long
    val consumerId: Long
}
