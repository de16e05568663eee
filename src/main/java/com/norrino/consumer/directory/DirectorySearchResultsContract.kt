/*
 * Sets out the view and presenter roles for the directory search results screen. The presenter
 * gets its view and view model through setters, then reacts to scrolling near the bottom, result
 * taps, the get-started action and zip code changes. The view only displays loading, results,
 * header or empty states, and opens other screens.
 */
package com.norrino.consumer.directory

import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.directory.DirectoryServiceProvider
import com.norrino.consumer.mvp.ViewPresenter

interface DirectorySearchResultsContract {

    interface View {

        fun showLoadingIndicator()
        fun hideLoadingIndicator()

        fun updateResults(results: List<DirectoryServiceProvider>)

        fun setHeaderText(category: String, city: String, stateCode: String)
        fun showNoResultsText()

        fun openProfile(spId: Long, resultInterface: ServiceProviderResultInterface?, phoneNumber: String?)
        fun startNewProjectActivity()

    }

    interface Presenter : ViewPresenter {

        fun setView(view: View)
        fun setViewModel(viewModel: DirectorySearchViewModel)

        fun onScrolledNearBottom()
        fun onResultTapped(sp: DirectoryServiceProvider, index: Int)

        fun onGetStartedTapped()

        fun onZipCodeChanged(newZipCode: String)
    }
}
