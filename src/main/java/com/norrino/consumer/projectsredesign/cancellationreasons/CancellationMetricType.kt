/*
 * Lists the cancel and reasons-load outcomes, each paired with a fixed metric key string.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

enum class CancellationMetricType(val key: String) {
    CANCEL_SUCCESS("PB Cancel Success"),
    CANCEL_FAILURE("PB Cancel Failure"),
    CANCELLATION_REASONS_FETCH_SUCCESS("PB Cancellation Reasons Load Success"),
    CANCELLATION_REASONS_FETCH_FAILURE("PB Cancellation Reasons Load Failure")
}
