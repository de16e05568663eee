/*
 * Screen state for the dropdown chooser: the survey question with its responses and the selected
 * option, both nullable.
 */
package com.norrino.consumer.handy.state

import com.norrino.consumer.fixedpricepath.model.BookingSurveyQuestionAndResponseDto
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponseQuestionOptionsDto

data class QADropdownChooserUIState(
    val bookingSurveyQuestionAndResponseDto: BookingSurveyQuestionAndResponseDto?,
    val bookingSurveyResponseQuestionOptionsDto: BookingSurveyResponseQuestionOptionsDto?
)
