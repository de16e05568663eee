/*
 * Describes one question with its shown answers; the selected and default answers may be null.
 */
package com.norrino.consumer.webservice.srpath.model

data class QuestionDTO(
    val id: String,
    val header: QuestionHeaderDTO,
    val required: Boolean,
    val inputType: String,
    val answers: List<DisplayedAnswerDTO>,
    val selectedAnswer: SelectedAnswerDTO?,
    val defaultAnswer: DefaultAnswerDTO?
)
