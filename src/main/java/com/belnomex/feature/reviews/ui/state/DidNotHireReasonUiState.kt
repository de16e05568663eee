/*
 * UI state pairing a string-to-string reason map with a set of selected reason strings.
 */
package com.belnomex.feature.reviews.ui.state

data class DidNotHireReasonUiState(
    val reasons: Map<String, String> = emptyMap(),
    val selectedReasons: Set<String> = emptySet(),
)
