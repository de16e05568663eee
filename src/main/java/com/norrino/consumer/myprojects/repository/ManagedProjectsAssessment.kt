/*
 * Carries one nullable date and time, with no time zone attached.
 */
package com.norrino.consumer.myprojects.repository

import java.time.LocalDateTime

data class ManagedProjectsAssessment(
    val date: LocalDateTime?
)
