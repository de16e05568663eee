/*
 * Bundles a project, a float rating and booking details into one immutable value, which the
 * Initialize event carries.
 */
package com.norrino.consumer.projectsredesign.repeatbooking

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.myprojects.repository.MyProjectsProject

data class RepeatBookingDTO(
    val project: MyProjectsProject,
    val rating: Float,
    val bookingDetails: HandyBookingDetailsDTO
)
