package com.norrino.consumer.webservice.combinedmatch.model

/** The average rating pros get for a task, over count reviews. */
data class TaskAggregateRatingDto(
    val taskOid: Long,
    val overallAverageRating: Double,
    val count: Int,
)
