/*
 * Pairs one interview step's attributes with its question; neither may be null.
 */
package com.norrino.consumer.webservice.srpath.model

data class InterviewResponse(
    val attributes: InterviewAttributesDTO,
    val question: QuestionDTO
)
