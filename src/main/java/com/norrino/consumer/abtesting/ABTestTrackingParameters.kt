package com.norrino.consumer.abtesting

/**
 * The tracking values sent with a decision request, by parameter.
 */
typealias ABTestTrackingParameters = Map<ABTestTrackParam, ABTestTrackValue<*>>
