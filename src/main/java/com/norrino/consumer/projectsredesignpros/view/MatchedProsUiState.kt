/*
 * Holds the screen's error flag and the CTA kinds passed to ctaClicked.
 */
package com.norrino.consumer.projectsredesignpros.view

data class MatchedProsUiState(
    val error: Boolean = false
) {
    enum class CTA {
        MARK_AS_DONE,
        PAY_THROUGH_ANGI,
        HELP_CENTER,
        BACK
    }
}
