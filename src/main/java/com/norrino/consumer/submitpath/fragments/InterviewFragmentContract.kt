/*
 * Defines the two-way contract between the interview screen and its presenter. The presenter
 * drives question display, loading dialogs, error dialogs and navigation through View. The view
 * reports lifecycle, zip entry, continue and back presses through Presenter, which also extends
 * QuestionAnsweredHandler.
 */
package com.norrino.consumer.submitpath.fragments

import com.norrino.consumer.entity.Interview
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.QuestionAnsweredHandler
import com.norrino.consumer.entity.QuestionElementAdapter
import com.norrino.consumer.entity.UpdatedInterviewWrapper
import com.norrino.consumer.submitpath.fragments.interview.QuestionFragment
import com.norrino.consumer.submitpath.newproject.NewProjectParentView

interface InterviewFragmentContract {

    interface View {
        fun showInterview()

        fun showNextQuestion(next: Boolean)

        fun showZipValidationError()

        /**
         * The question is nullable, so a view must handle being asked to show none.
         */
        fun showQuestion(next: Boolean, question: QuestionElementAdapter?)

        fun showLoadingDialog(stringId: Int)

        fun dismissLoadingDialog()

        fun onContinue()

        fun navigateToPacifier(emcCategoryOid: Long, taskDescription: String)

        /**
         * Both runnables are nullable, so implementations must cope with a missing dismiss or
         * retry action.
         */
        fun showServerError(
            dismissRunnable: Runnable?,
            defaultRetryRunnable: Runnable?
        )

        fun showClientError(dismissRunnable: Runnable?)

        fun showNetworkError(
            dismissRunnable: Runnable?,
            retryRunnable: Runnable?
        )

        fun enableBackpressHandler(enabled: Boolean)

        fun doDismissProjectForNetworkError(finish: Boolean)

        /**
         * Unlike Presenter.onQuestionShown, this requires a non-null question and adds an
         * initialLoad flag.
         */
        fun onQuestionShown(question: QuestionElementAdapter, initialLoad: Boolean)
    }

    interface Presenter : QuestionAnsweredHandler {
        /**
         * onViewCreated hands the presenter the View it drives, and onViewDestroyed marks the end
         * of that view's life.
         */
        fun onViewCreated(view: View)

        fun onParentViewCreated(parentView: NewProjectParentView)

        fun onViewDestroyed()

        fun updateInterview(updatedInterview: UpdatedInterviewWrapper)

        fun validateZipCode(zipCode: String)

        fun finishInterview()
        fun updatePage1Answers()
        fun page2LoadedLoader(): Boolean
        fun setInterview(interview: Interview)
        fun logConversion(next: Boolean)
        fun page1Loaded(): Boolean
        fun page2Loaded(): Boolean
        fun reloadQueston2(): Boolean
        fun newQuestionViewLoaded()
        fun onQuestionShown(question: QuestionElementAdapter?)
        fun showNextQuestion(next: Boolean)
        fun saveInterviewAnswersToProject()
        fun updateCombinedAdapters()
        /**
         * The project may be null, so implementations must handle its absence.
         */
        fun onProjectChanged(project: NewProject?)
        fun onContinue(questionFragment: QuestionFragment)
        fun initialInterviewLoad()
        fun interviewAlreadyLoaded(): Boolean
        fun isInterviewEnd(next: Boolean): Boolean
        fun loadQuestionsPageTwo()
        fun onBackPressed()
        fun loadPage2(questionFragment: QuestionFragment)
    }
}
