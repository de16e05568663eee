package com.norrino.consumer.proprofile.model

/** The answer of GET /resource/review/task/{taskOid}/srOid/{srOid}. */
data class TaskRatingReviewWrapper(
    val taskRatingsReviews: List<TaskRatingReview> = emptyList(),
)
