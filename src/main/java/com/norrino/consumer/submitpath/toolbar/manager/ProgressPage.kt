package com.norrino.consumer.submitpath.toolbar.manager

/**
 * An enum to help clarify what steps of the consumer flow are linked to specific progress bar stages.
 */
enum class ProgressPage {
    /**
     * Only CATEGORY hides the bar; PACIFIER and PII set fixed values.
     */
    CATEGORY,
    INTERVIEW,
    BACK_TO_INTERVIEW,
    PACIFIER,
    PII
}
