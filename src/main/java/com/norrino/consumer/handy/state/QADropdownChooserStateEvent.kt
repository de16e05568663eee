/*
 * Events for the question-and-answer dropdown chooser. One event carries the survey question and
 * the chosen option, and either may be null. A singleton object signals leaving the chooser.
 */
package com.norrino.consumer.handy.state

import com.norrino.consumer.fixedpricepath.model.BookingSurveyQuestionAndResponseDto
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponseQuestionOptionsDto

sealed class QADropdownChooserStateEvent {
    data class QADropdownChooser(
        val questionAndAnswers: BookingSurveyQuestionAndResponseDto?,
        val positionAnswer: BookingSurveyResponseQuestionOptionsDto?
    ) : QADropdownChooserStateEvent()

    object ExitQADropdownChooser : QADropdownChooserStateEvent()
}
