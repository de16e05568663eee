/*
 * Splits the book-again screen into a view and a presenter: the presenter decides what happens,
 * and the view shows loading or errors or starts the next screen.
 */
package com.norrino.consumer.submitpath.home2020.bookagain

import androidx.annotation.StringRes
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.webservice.srpath.model.GetQuestionAnswerResultsResponse

interface BookAgainInterstitialContract {
    interface View {
        fun showLoading(show: Boolean)
        fun navigateBackwards()
        /**
         * previousSRInterview may be null for either address-screen call.
         */
        fun navigateToAddressScreenForFpp(
            project: NewProject,
            previousSRInterview: GetQuestionAnswerResultsResponse?
        )
        fun navigateToBeginningOfSRPath()
        fun navigateToAddressScreenForMarketplace(
            project: NewProject,
            previousSRInterview: GetQuestionAnswerResultsResponse?
        )
        fun navigateToRepeatBooking(project: NewProject)
        /**
         * Returns whatever the view's error handling reports; the activity converts both ids to
         * strings first.
         */
        fun showNetworkError(
            throwable: Throwable,
            tryAgain: (() -> Unit)?,
            dismiss: (() -> Unit)?,
            @StringRes serverErrorTextResId: Int,
            @StringRes clientErrorTextResId: Int
        ): Boolean
    }

    interface Presenter {
        fun onViewCreated()
        fun adjustProjectForMarketplace()
    }
}
