package com.norrino.consumer.fixedpricepath.model

/** A row of the booking confirmation's project details: one answered interview question. */
data class ConfirmationAdapterViewObject(
    val handyTaskInterviewQuestionAndAnswers: HandyTaskInterviewQuestionAndAnswers
)
