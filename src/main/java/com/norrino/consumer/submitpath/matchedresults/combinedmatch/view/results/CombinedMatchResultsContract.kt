/*
 * Defines the MVP pair for the combined match results screen. View lists what the presenter may
 * make the screen do: panels, loading states, dialogs and navigation. Presenter lists the screen
 * and dialog events the view reports. Presenter also extends the adapter's event handler
 * interface, so list item events and screen events reach one object. The activity calls setView
 * first, then onViewCreated, passing in the view, the request and string resources.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.proprofile.SourceView
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.CombinedMatchAdapterPro
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.CombinedMatchResultsAdapterEventHandler
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.library.logging.EventLogger
import java.io.BufferedReader
import java.io.IOException

interface CombinedMatchResultsContract {
    interface View {
        fun showCcExitDialog()

        fun setHeadingText(stringResId: Int)
        fun setHeadingText(text: String)
        fun setToolbarSubtitle(text: String)
        fun setToolbarTitle(stringResId: Int)

        fun showLoadingIndicator()
        fun hideLoadingIndicator()
        fun showRequestFromAllLoading()
        fun hideRequestFromAllLoading()
        /**
         * Both callbacks default to null, so a caller can show the error without offering retry or
         * cancel. The activity passes them straight to its base error handler.
         */
        fun showNetworkError(
            t: Throwable,
            messageResId: Int,
            onRetry: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null
        )

        /**
         * Switches between four panels. The activity's versions hide the other three each time.
         */
        fun showResultsViews()
        fun showFiltered()
        fun showZeroAccepts()
        fun showBronze()

        fun showRequestQuotesFromAllButton()
        fun hideRequestQuotesFromAllButton()
        fun updateResultsList(pros: List<CombinedMatchAdapterPro>)

        fun showSpProfile(
            spId: Long,
            serviceRequest: ServiceRequest,
            pro: ServiceProviderResultInterface,
            proType: ProType,
            sourceView: SourceView
        )

        fun showBookingOverlay(pro: BaseHAProInterface, sr: ServiceRequest, requestingFromAll: Boolean)
        fun goToProjects()
        fun goToMessages(pro: ServiceProviderResultInterface)
        fun goToTinderList()
        fun goToPrePricedCheckout(serviceRequest: ServiceRequest)
        fun goToBookNow(serviceRequest: ServiceRequest)
        fun goToInstantConnect(serviceRequest: ServiceRequest)

        fun showSeeMoreProsDialog()

        fun setBottomToolbar(bottomNavState: BottomNavigationView2020.State)
        /**
         * Declared for Java callers, since Kotlin has no checked exceptions. The reader is for the
         * bundled categories JSON, and whoever gets it must close it.
         */
        @Throws(IOException::class)
        fun getMhcCategoriesReader(): BufferedReader
    }

    interface Presenter: ViewPresenter, CombinedMatchResultsAdapterEventHandler {
        /**
         * Exposed so the view can hand it to the zero-accepts text helper.
         */
        val eventLogger: EventLogger

        /**
         * The dismiss-side callback of the dialog from showSeeMoreProsDialog. tlOptInSeeMoreTapped
         * is its accept-side callback.
         */
        fun seeMoreProsDialogExitPressed()
        fun tlOptInSeeMoreTapped()
        fun registerEvent(event: String)

        fun onRequestQuotesFromAllTapped()
        fun onRefreshResults()
        fun onBackPressed()
        fun onActivityResumed()
        fun logPageView()
        /**
         * Hands the presenter its view, the service request taken from the intent and a resource
         * provider. The activity calls it before onViewCreated.
         */
        fun setView(view: View, sr: ServiceRequest, provider: ResourceProvider)
    }
}
