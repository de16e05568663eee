/*
 * Wraps one page of projects with its pagination and a pending reschedule count.
 */
package com.norrino.consumer.webservice.myprojects.model

data class MyProjectListDTO(
        var pendingProRescheduleRequestCount: Int? = 0,
        var projects: List<MyHaProjectDto>,
        var pagination: PaginationDto
)
