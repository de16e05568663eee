/*
 * Immutable pair of boolean flags; the projects-list flag defaults to false.
 */
package com.norrino.consumer.bottomnav

/**
 * Callers must always pass isInboxWebWrapEnabled, because it has no default.
 */
data class BottomNavState(
    val isProjectsListWebWrapEnabled: Boolean = false,
    val isInboxWebWrapEnabled: Boolean
)
