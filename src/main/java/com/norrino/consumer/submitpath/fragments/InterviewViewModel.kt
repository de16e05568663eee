package com.norrino.consumer.submitpath.fragments

import com.norrino.consumer.entity.AnswerElement
import com.norrino.consumer.entity.QuestionElement
import com.norrino.consumer.webservice.srpath.model.QuestionDTO

fun QuestionDTO.toQuestionElement(): QuestionElement {

    return QuestionElement().apply {

        answerElements = toAnswerElements(this@toQuestionElement)
        // A non-numeric id becomes 0 instead of failing.
        questionID = id.toLongOrNull() ?: 0
        questionText = header.title
        questionDisplayText = header.title
        required = this@toQuestionElement.required
        active = true
        attributeMatch = true
    }
}

/**
 * With no answers, one placeholder answer with id 0 is returned so that a free-input question
 * still carries its presentation type.
 */
private fun toAnswerElements(question: QuestionDTO) : List<AnswerElement> {

    return if (question.answers.isEmpty()) {
        return listOf(
                    AnswerElement()
                    .apply {
                        answerID = 0
                        answerDisplaySequence = 0
                        active = true
                        question.let {
                            // Enum valueOf throws IllegalArgumentException when inputType matches
                            // no InputType name exactly.
                            presentationType = InputType.valueOf(it.inputType).getPresentationType(it.id)
                        }
                    })
    }
    else question.answers.map {
        AnswerElement()
            .apply {
                it.let {
                    answerID = it.id?.toLongOrNull() ?: 0
                    answerText = it.label
                    answerDisplayText = it.label
                    answerDisplaySequence = it.displayOrder ?: 0
                    active = true
                    // A recognised validation type overrides the input type, for example POSTAL
                    // gives "TEXT_BOX_ZIPCODE". When there is none, the question's input type is
                    // used.
                    it.validation?.type?.let {
                        ValidationType.fromString(it)
                    }?.let {
                        presentationType = it.getPresentationType()
                    } ?: let {
                        question.let {
                            presentationType = InputType.valueOf(it.inputType).getPresentationType(it.id)
                        }
                    }
                }
            }
    }
}

private fun InputType.getPresentationType(questionId : String? = null) : String {
    return when (this) {
        InputType.CHECKBOX -> {
            "CHECK_BOX"
        }
        InputType.RADIO,
        InputType.DROPDOWN -> "RADIO_BUTTON"
        InputType.TEXT -> {
            "TEXT_BOX"
        }
        InputType.TEXTAREA -> {
            // A text area whose question id is "COMMENT" is shown as a comment field.
            when (questionId) {
                "COMMENT" -> "COMMENT"
                else -> "TEXT_AREA"
            }
        }
        InputType.CALENDAR -> "CALENDAR"
        InputType.COMMENT -> "COMMENT"
    }
}

private fun ValidationType.getPresentationType() : String {
    return when (this) {
        ValidationType.POSTAL -> "TEXT_BOX_ZIPCODE"
    }
}
