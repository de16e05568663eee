/*
 * Holds an appointment's start and end times as nullable, unparsed strings.
 */
package com.norrino.consumer.myprojects.repository

data class MyProjectsProIbAppointments(
    val startTime: String?,
    val endTime: String?
)
