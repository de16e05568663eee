package com.norrino.consumer.submitpath.faceliftbluedevil.zipentry

import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategoryTreeQuestionElement

/**
 * Contract between the zip entry screen and its presenter. The presenter drives every navigation
 * and error state through View.
 */
interface ZipEntryContract {

    interface View {

        fun showLoading(show: Boolean)

        /**
         * Show network error
         */
        fun showNetworkError()

        /**
         * Show error state
         */
        fun showErrorState(errorTextId: Int)

        /**
         * Navigate to choose task
         */
        fun navigateToChooseTask(category: Category)

        /**
         * Navigate to scrolly interview
         */
        fun navigateToScrollyInterview(categoryTree: CategoryTreeQuestionElement)

        /**
         * Navigate to presubmitbronze
         */
        fun navigateToPreSubmitBronze()
        fun navigateToTaskInterview()

        fun navigateToSubmitError()
        fun showZip(zip: String)

        /**
         * The view disables Next on each tap. Only this call turns it back on.
         */
        fun enableNextButton(enable: Boolean)
    }

    interface Presenter {

        fun onViewCreated()

        fun onViewDestroyed()

        /**
         *  Callback invoked when the user submits the entered zip
         */
        fun onNextPressed(zipInput: String)
    }
}
