/*
 * Turns sheet events into view model updates and dismissal, and holds the view only between
 * onViewCreated and onViewDestroyed.
 */
package com.norrino.consumer.fixedpricepath.view

import com.norrino.consumer.fixedpricepath.model.AnswerDto
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers

class BookingDropDownChooserPresenter(val viewModel: FixedPriceNavigationViewModel) :
    BookingDropDownChooserContract.Presenter {


    /**
     * This is null before onViewCreated and after onViewDestroyed, and the safe calls below then
     * do nothing.
     */
    var view: BookingDropDownChooserContract.View? = null
    override fun onViewCreated(view: BookingDropDownChooserContract.View) {
        this.view = view
    }

    override fun onViewDestroyed() {
        view = null
    }

    override fun onAnswerSelected(
        questionAndAnswers: HandyTaskInterviewQuestionAndAnswers,
        positionAnswer: AnswerDto
    ) {
        // The answer is stored in the shared view model before the sheet is dismissed.
        viewModel.questionAnswered(questionAndAnswers, positionAnswer)

        view?.exitDropDownChooser()
    }

    override fun onCloseButtonClicked() {
        view?.exitDropDownChooser()
    }

}
