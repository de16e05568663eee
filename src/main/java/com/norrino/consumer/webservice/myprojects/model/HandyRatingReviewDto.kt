/*
 * Holds a task id plus a rating value and a review count, both stored as nullable strings.
 */
package com.norrino.consumer.webservice.myprojects.model

data class HandyRatingReviewDto(
   val taskOid: Int?,
   val ratingval: String?,
   val numberOfReviews:String?
)
