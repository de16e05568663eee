package com.norrino.consumer.myprojects.data

/** The Book Now task's rating, stored inside the project row (book_now_rating_ columns). */
data class MyProjectsBookNowRatingDbEntity(
    val taskOid: Long?,
    val rating: Double?,
    val numberOfReviews: String?,
)
