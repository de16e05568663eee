/*
 * Event emitted with true when a submission starts and false when it ends.
 */
package com.norrino.consumer.projectsredesign.unassign.pro

data class UnassignSubmitLoading(
    val loading: Boolean
) : UnassignProEvent()
