package com.norrino.consumer.home.ratingReview

import com.norrino.consumer.myprojects.repository.MyProjectsProject

/**
 * The project the home screen asks the consumer to review, the pro of its single payment request
 * (null when there is none to tie it to), and whether the review prompt was already shown for it.
 */
data class RatingReviewSr(
    val proj: MyProjectsProject,
    val spId: Long?,
    val isPromptShown: Boolean
)
