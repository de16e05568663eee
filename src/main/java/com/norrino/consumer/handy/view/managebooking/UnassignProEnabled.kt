package com.norrino.consumer.handy.view.managebooking

/**
 * Whether the unassign-pro action is usable (enabled) and whether it is shown at all (visible).
 */
data class UnassignProEnabled(
    val enabled: Boolean,
    val visible: Boolean,
)
