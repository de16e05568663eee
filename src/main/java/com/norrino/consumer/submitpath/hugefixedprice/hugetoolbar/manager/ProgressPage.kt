/*
 * Screens that HAToolbarProgressManager maps to progress bar states.
 */
package com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager

enum class ProgressPage { 
    CATEGORY,
    INTERVIEW,
    BACK_TO_INTERVIEW,
    PACIFIER,
    PII
}
