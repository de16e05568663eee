/*
 * Holds a bundle booking result: succeeded and failed IDs, an external user ID, and service
 * requests by key.
 */
package com.norrino.consumer.fixedpricepath.model

import com.norrino.consumer.entity.ServiceRequest

data class FpBundleCreateBookingsResponseDto(
    val success: List<Long>,
    val failure: List<Long>,
    val externalUserId: String,
    val serviceRequestMap: Map<String, ServiceRequest>
)
