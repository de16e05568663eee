/*
 * Holds a review count kept as text, plus a nullable rating and task ID.
 */
package com.norrino.consumer.myprojects.repository

data class MyProjectsBookNowRating(
    val numberOfReviews: String?,
    val rating: Double?,
    val taskOID: Long?
)
