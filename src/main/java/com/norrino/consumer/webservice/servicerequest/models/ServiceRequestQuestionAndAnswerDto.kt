package com.norrino.consumer.webservice.servicerequest.models

/** One interview question of a service request with the consumer's answer, as text. */
data class ServiceRequestQuestionAndAnswerDto(
    val question: String,
    val answer: String,
)
