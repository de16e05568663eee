package com.norrino.consumer.entity

/**
 * One answered question of a service request's interview: the question set, the question and the answer chosen.
 */
data class SRInterviewDTO(
    val setId: Long?,
    val questionId: Long?,
    val answerId: Long?
)
