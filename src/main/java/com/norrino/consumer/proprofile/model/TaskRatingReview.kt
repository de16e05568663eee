package com.norrino.consumer.proprofile.model

import java.util.Date

/** One review of a pro for a task, as GET /resource/review/task/{taskOid}/srOid/{srOid} lists it. */
data class TaskRatingReview(
    val createDate: Date? = null,
    val overallRatingAverage: Double? = null,
    val consumerState: String? = null,
    val consumerCity: String? = null,
    val comment: String? = null,
    val conFirstName: String? = null,
    val conLastName: String? = null,
)
