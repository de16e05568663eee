/*
 * Holds the start and end of a time window; both fields are mutable vars.
 */
package com.norrino.consumer.submitpath.ccbooking.viewmodel

import java.util.Date

data class IBSchedulingUiState(
    var startTime: Date,
    var endTime: Date
)
