package com.norrino.consumer.projectsredesign.view

/**
 * One flag deciding whether the mark-as-done action is offered.
 */
data class MarkAsDoneCTA(
    val showMarkAsDone: Boolean
)
