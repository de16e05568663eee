/*
 * Request-a-time state that reports whether pausing the plan is loading.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

data class PausePlanLoading(
    val isLoading: Boolean
) : RequestATimeState()
