/*
 * A pause-plan failure state that pairs a message with a RequestATimeSet.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

data class ShowPausePlanFailure(val message: String, val time: RequestATimeSet) :
    RequestATimeState()
