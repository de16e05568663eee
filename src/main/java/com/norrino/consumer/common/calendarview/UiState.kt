/*
 * Holds whether the previous and next buttons are enabled.
 */
package com.norrino.consumer.common.calendarview

data class UiState(val prevButtonEnabled: Boolean, val nextButtonEnabled: Boolean)
