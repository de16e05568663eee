/*
 * Condition true when the project lacks a booking or the booking lacks a rating; a null booking
 * yields true.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.MyProjectsProject

private class RateAndTipNoRatingCondition(
    private val project: MyProjectsProject
) : () -> Boolean {
    override fun invoke(): Boolean =
        project.booking?.bookingRating == null
}
