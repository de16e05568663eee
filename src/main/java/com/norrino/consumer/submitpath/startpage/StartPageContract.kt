package com.norrino.consumer.submitpath.startpage

import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.submitpath.startpage.model.StartPageSuperCategory

import java.io.BufferedReader
import java.io.IOException

/**
 * Contract class for base elements of the
 * "All Categories" page.
 */
interface StartPageContract {

    interface View {

        /**
         * Displays the view with the data input
         */
        fun initiateAdapter(allCategories: List<StartPageSuperCategory>)

        /**
         * Called only after the new project has been initialised and its task or category stored.
         */
        fun launchNewProjectActivity()

        fun launchSearchResults(query: String)

        fun finishActivity()

        fun showLoadingDialog()

        fun dismissLoadingDialog()

        /**
         * The presenter calls this on the io scheduler and closes the reader once its text is
         * read.
         */
        @Throws(IOException::class)
        fun getBufferedReader(): BufferedReader

    }

    interface Presenter : ViewPresenter {

        /**
         * Tell the presenter a specific category has been chosen and
         * it should launch the scrolly page accordingly.
         *
         * @param categoryId The CategoryOid of the selected category
         */
        fun onCategoryClicked(categoryId: Long, categoryName: String)

        /**
         * Tell the presenter that the search value has been submitted,
         * and therefore we should perform the search accordingly.
         *
         * @param query The search string
         */
        fun doSearchSubmitted(query: String)

        /**
         * StartPagePresenter only logs an event here.
         */
        fun onShowMoreClicked()

    }
}
