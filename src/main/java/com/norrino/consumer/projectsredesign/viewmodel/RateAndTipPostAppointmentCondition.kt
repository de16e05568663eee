/*
 * Condition true only when a booking exists and its postAppointment is exactly true; a null
 * booking or null flag yields false.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.MyProjectsProject

private class RateAndTipPostAppointmentCondition(
    private val project: MyProjectsProject
) : () -> Boolean {
    override fun invoke(): Boolean =
        project.booking?.postAppointment == true
}
