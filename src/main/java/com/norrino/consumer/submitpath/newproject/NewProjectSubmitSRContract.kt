package com.norrino.consumer.submitpath.newproject

import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.webservice.srpath.model.GetQuestionAnswerResultsResponse

/**
 * Contract for the submit screen. The view side only navigates, shows errors and toggles loading.
 * Submission is started through the Presenter.
 */
interface NewProjectSubmitSRContract {
    interface View {
        fun navigateDirectToFpp()
        fun navigateToBookingDetails(project: NewProject)
        fun navigateToMatchedResults(project: NewProject)
        fun navigateToIcOptIn(project: NewProject)
        fun navigateToFppOptin(project: NewProject)
        fun navigateToBookAgainFpp(project: NewProject)
        fun navigateToCombinedMatchResults(project: NewProject, useFragment: Boolean)
        fun navigateToCureFragment()
        fun navigateToCureFailFragment()
        fun showSubmitError(throwable: Throwable)
        fun showSamedayError(e: Throwable)
        /**
         * Overload that carries a retry. The view can run tryAgain to repeat the failed step
         * without knowing what that step was.
         */
        fun showSamedayError(throwable: Throwable, errorText: String, tryAgain: () -> Unit)
        fun shouldDisplaySrConfirmSubmitDialog(project: NewProject): Boolean
        fun showConfirmSubmitDialog()
        fun setBackpressLocked(enabled: Boolean)
        fun startLoadingSpinner()
        fun stopLoadingSpinner(stayOnPage: Boolean)
        fun submitProject()
        fun showEmailError()
    }

    interface Presenter : ViewPresenter {
        fun onViewCreated(view: NewProjectSubmitSRContract.View)
        /**
         * Both parameters have defaults, so a bare submitProject() is an unconfirmed submit with
         * no success callback.
         */
        fun submitProject(confirmed: Boolean = false, onSubmitProjectSuccess: (() -> Unit)? = null)
        fun createBookAgainFppSR(project: NewProject, previousSRInterview: GetQuestionAnswerResultsResponse?)
        fun createBookAgainMarketplaceSR(project: NewProject, previousSRInterview: GetQuestionAnswerResultsResponse?)
    }
}
