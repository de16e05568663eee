/*
 * Holds one nullable LocalDateTime, which carries no time zone or offset.
 */
package com.norrino.consumer.webservice.myprojects.model

import java.time.LocalDateTime

data class ManagedProjectsAssessmentDto(
    val date: LocalDateTime?
)
