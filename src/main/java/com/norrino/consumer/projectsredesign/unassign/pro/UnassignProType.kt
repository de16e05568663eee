package com.norrino.consumer.projectsredesign.unassign.pro

/**
 * The screen the unassign-pro flow was started from; logged with its events.
 */
@Suppress("EnumEntryName")
enum class UnassignProType {
    project_details,
    manage_booking,
    cancel,
    cancel_v2,
    cancel_recurring,
}
