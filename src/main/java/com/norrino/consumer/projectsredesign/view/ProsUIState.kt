/*
 * Holds visibility, closed flag and mutable list of pro items.
 */
package com.norrino.consumer.projectsredesign.view

data class ProsUIState(
    val visible: Boolean = false,
    val pros: MutableList<ProItemUIState> = arrayListOf(),
    val isClosed: Boolean = false
)
