/*
 * Holds one nullable message, so readers must handle a missing value.
 */
package com.norrino.consumer.handy.model

data class ProInitiatedRescheduleResponseDto(
    val message: String?
)
