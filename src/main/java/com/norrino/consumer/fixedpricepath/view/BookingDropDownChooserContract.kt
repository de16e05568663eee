/*
 * Defines the two sides of the answer-picker bottom sheet: the presenter gets lifecycle, answer
 * and close events, and the view only needs to dismiss itself.
 */
package com.norrino.consumer.fixedpricepath.view

import com.norrino.consumer.fixedpricepath.model.AnswerDto
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers

interface BookingDropDownChooserContract {
    interface Presenter {
        fun onViewCreated(view: View)

        fun onViewDestroyed()

        fun onAnswerSelected(questionAndAnswers: HandyTaskInterviewQuestionAndAnswers, positionAnswer: AnswerDto)

        fun onCloseButtonClicked()
    }

    interface View {
        fun exitDropDownChooser()
    }
}
