/*
 * Declares the contract between a zip-code answer screen and its presenter: the view can show an
 * answer, a network error, an error from a string resource id and a loading spinner, while the
 * presenter receives the question adapter, the view, continue presses with a zip code and a
 * validation callback, and teardown.
 */
package com.norrino.consumer.submitpath.view.interview

import com.norrino.consumer.entity.QuestionElementAdapter
import com.norrino.consumer.submitpath.fragments.QuestionValidationCallback

interface ZipCodeAnswerContract {
    interface View {
        fun showAnswer(answer: String)
        fun showNetworkError()
        fun showErrorState(errorTextId: Int)
        fun startLoadingSpinner()
        fun stopLoadingSpinner(stayOnPage: Boolean)
    }
    interface Presenter {

        fun onViewCreated(questionElementAdapter: QuestionElementAdapter)
        fun setView(view: View)
        fun continuePressed(zipCode: String, questionValidationCallback: QuestionValidationCallback)
        fun onViewDestroyed()
    }
}
