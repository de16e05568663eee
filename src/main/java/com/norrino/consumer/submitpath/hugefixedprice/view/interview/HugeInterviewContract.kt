/*
 * Defines the contract for the interview flow. The presenter tracks the current question index and
 * receives answers and back presses. It drives the View to set up and advance the progress bar,
 * show a question's fragment at a position, and set the continue button's state and text. Both
 * sides declare saveInstanceState, which takes a question string and a Parcelable.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.interview

import android.os.Parcelable

import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.interviewfragments.HugeInterviewBaseFragment

interface HugeInterviewContract {

    interface View {
        fun enableBackpressHandler(enabled: Boolean)
        fun setContinueButtonEnabled(isEnabled: Boolean)
        fun setProgressManager(totalPages: Int)
        fun updateProgressBar(currentQuestion: Int)
        /**
         * The fragment is passed together with the question and answers it should display.
         */
        fun showInterviewQuestion(
            interviewFragment: HugeInterviewBaseFragment,
            interviewQuestion: HandyTaskInterviewQuestionAndAnswers,
            position: Int,
            next: Boolean
        )
        fun onContinueClicked()
        fun setContinueButtonText(buttonText: String)
        fun saveInstanceState(question: String, parcelable: Parcelable)
        fun submitInterview()
    }

    interface Presenter: ViewPresenter {
        fun onViewResumed()
        fun onQuestionAnswered(question : HandyTaskInterviewQuestionAndAnswers, answer : String)
        fun saveInstanceState(question: String, parcelable: Parcelable)
        /**
         * Declared var, so implementers must expose a setter as well as a getter.
         */
        var currentQuestionIndex: Int
        fun onBackPressed()
    }
}
