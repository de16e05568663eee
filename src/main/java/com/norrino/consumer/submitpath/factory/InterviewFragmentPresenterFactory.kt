/*
 * Declares the interview presenter factory and a static Holder whose mutable instance starts as
 * DefaultInterviewFragmentPresenterFactory.
 */
package com.norrino.consumer.submitpath.factory

import com.norrino.consumer.submitpath.fragments.InterviewFragmentContract

interface InterviewFragmentPresenterFactory {
    fun createInterviewFragmentPresenter(): InterviewFragmentContract.Presenter

    object Holder {
        @JvmStatic
        var instance: InterviewFragmentPresenterFactory = DefaultInterviewFragmentPresenterFactory()
    }
}
