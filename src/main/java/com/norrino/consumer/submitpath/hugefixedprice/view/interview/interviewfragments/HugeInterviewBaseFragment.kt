/*
 * Serves as the shared base for a single interview question page. The host sets the question and
 * the parent view from outside. Each resume re-applies the continue button state.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.interview.interviewfragments

import androidx.fragment.app.Fragment

import com.norrino.consumer.R
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugeInterviewContract

abstract class HugeInterviewBaseFragment : Fragment() {
    var interviewQuestion: HandyTaskInterviewQuestionAndAnswers? = null
    var parentInterviewFragment: HugeInterviewContract.View? = null

    override fun onResume() {
        super.onResume()

        updateContinueButton()
    }

    /**
     * Each subclass encodes its answer as one string; the multi-select page joins its picks with
     * commas.
     */
    abstract fun getAnswer(): String

    /**
     * By default this sets the text to continue and enables the button; while the parent is null
     * it does nothing.
     */
    open fun updateContinueButton() {
        parentInterviewFragment?.setContinueButtonText(getString(R.string.continue_button))
        parentInterviewFragment?.setContinueButtonEnabled(true)
    }

}
