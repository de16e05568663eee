/*
 * Holds the project header's display state; the defaults describe a loading header with an empty
 * title and no optional text.
 */
package com.norrino.consumer.projectdetails.ui.components.header

data class HeaderUiState(
    val loading: Boolean = true,
    val projectTitle: String = "",
    val projectIdText: String? = null,
    val managedProjectIdText: String? = null,
    val serviceDateText: String? = null,
    val serviceTimeText: String? = null,
    val serviceFrequencyText: String? = null,
    val serviceLocationText: String? = null
) {
    /**
     * Each flag is computed at construction from whether its text is non-null, so copy() with new
     * text also updates the flag.
     */
    val projectIdVisible: Boolean = projectIdText != null
    val managedProjectIdVisible: Boolean = managedProjectIdText != null
    val serviceDateVisible: Boolean = serviceDateText != null
    val serviceTimeVisible: Boolean = serviceTimeText != null
    val serviceFrequencyVisible: Boolean = serviceFrequencyText != null
}
