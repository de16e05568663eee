/*
 * Pairs the presenter and view interfaces of the scrolly interview screen. The fragment feeds
 * lifecycle events and back presses to the presenter. The presenter answers with questions to
 * show, a loading state and the next screen to go to.
 */
package com.norrino.consumer.submitpath.scrolly

import com.norrino.consumer.entity.CategoryTreeQuestionElement
import com.norrino.consumer.entity.QuestionElementAdapter
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.submitpath.newproject.NewProjectParentView
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModel

interface ScrollyInterviewContract {

    interface Presenter: ViewPresenter {
        /**
         * View here resolves to the nested ScrollyInterviewContract.View, not android.view.View.
         */
        fun onViewCreated(view: View, categoryTree: CategoryTreeQuestionElement)
        fun onViewResumed()
        fun onParentViewCreated(parentView: NewProjectParentView, viewModel: NewProjectNavigationActivityViewModel)
        fun onBackPressed(categoryTree: CategoryTreeQuestionElement)
        fun goToNextScreen()
    }

    interface View {
        fun showQuestion(nextQuestion: Boolean, questionElementAdapter: QuestionElementAdapter)
        fun navigateToSubmitError()
        fun navigateToTaskInterview()
        fun navigateDirectToAddress()
        fun navigateToPreSubmitBronze()
        fun showLoading(show: Boolean)
        fun navigateToAddressFragment()
        fun goToPreviousScreen()
    }
}
