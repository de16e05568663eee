/*
 * An error state that exits and does not reload unless told otherwise.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

data class ShowError(
    val errorString: String,
    val exit: Boolean = true,
    val reload: Boolean = false
) : RequestATimeState()
