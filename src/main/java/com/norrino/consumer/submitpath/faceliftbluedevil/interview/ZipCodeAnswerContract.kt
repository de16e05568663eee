/*
 * Declares the two sides of the zip code question screen: the view renders loading, network
 * errors, a restored answer and a string-resource error, while the presenter receives the view
 * lifecycle and continue taps.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.interview

import com.norrino.consumer.entity.QuestionElementAdapter
import com.norrino.consumer.submitpath.fragments.QuestionValidationCallback

/**
 * Basic MVP(VP) contract for rendering and handling user interactions when answering a ZipCode question
 */
interface ZipCodeAnswerContract {
    interface View {
        fun showLoading(show: Boolean)
        fun showNetworkError()
        fun showAnswer(answer : String)
        fun showErrorState(errorTextId : Int)
    }

    interface Presenter {
        fun continuePressed(zipCode : String, questionValidationCallback :  QuestionValidationCallback)
        fun onViewCreated(questionElementAdapter: QuestionElementAdapter)
        fun onViewDestroyed()
        }
}
