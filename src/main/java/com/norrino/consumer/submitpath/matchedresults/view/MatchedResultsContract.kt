/*
 * Declares the contract for the matched-results screen as three nested interfaces with no
 * behaviour of their own. View lists what the screen can be told to do: switch its alternate
 * layouts, show dialogs, overlays and spinners, navigate elsewhere, and report errors.
 * ViewPresenter lists the calls the screen makes back, namely user actions, lifecycle hooks, event
 * logging and the one-time setView setup. AdapterPresenter holds the per-item callbacks, so
 * results flow as user action, then presenter, then View method.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import android.content.Context
import android.content.Intent
import com.affirm.android.Affirm
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.submitpath.matchedresults.adapter.MatchedResultsAdapter
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.library.logging.EventLogger

/**
 * Only abstract members live here, so changing any signature forces matching changes in every
 * implementer of the nested interfaces.
 */
interface MatchedResultsContract {
    interface View {
        //bottom btn and toolbar
        fun showRequestQuotesFromAllButton()
        fun hideBottomButton()
        fun startButtonLoadingSpinner()
        /**
         * The Boolean is passed straight through to the implementer, which decides what staying on
         * the page means.
         */
        fun stopButtonLoadingSpinner(stayOnPage: Boolean)
        /**
         * All four values come from the caller, so the implementer needs no state of its own to
         * rebuild the top bar.
         */
        fun updateTopAppBarView(showUp: Boolean, showClose: Boolean, address: String, titleResourceId: Int)

        //alt Ui
        fun showMatchedResults()
        fun showPrequalView(amount: String, isPrequal: Boolean)
        fun showFiltered()
        fun showBronze()
        fun showZeroAccepts()
        fun showPrequalViewEmptyState()
        fun showBottomToolbar(bottomNavState: BottomNavigationView2020.State)
        fun setBottomToolbar(bottomNavState: BottomNavigationView2020.State)
        /**
         * The adapter parameter is nullable, so implementers must cope with receiving null.
         */
        fun onAdapterUpdated(adapter: MatchedResultsAdapter?)

        //alerts
        fun showDoneChoosingProsConfirmation()
        fun showConnectionConfirmation(companyName: String, taskName: String)
        fun showSeeMoreProsDialog()
        fun showProExpiredAlert()
        fun showPhoneCallHUD(pro: ServiceProviderResultInterface)

        //overlays
        fun showHGOverlay()
        fun showCarouselOverlay(referralAmount: String)
        fun showAffirmInfoOverlay()

        //accessors
        fun getThisContext(): Context
        /**
         * The return type is nullable, so callers must handle a missing template id.
         */
        fun getCommTemplateId(): String?
        fun getQuantityString(stringResourceId: Int, qty: Int): String

        //functions
        fun saveDoneStatus()
        fun goToFullProProfile(pro: ServiceProviderResultInterface, request: ServiceRequest, showBottomToolbar: Boolean)
        fun goToMessages(pro: ServiceProviderResultInterface)
        fun saveProToSharedPrefs(proId: Long)
        fun hasProBeenSaved(proId: Long): Boolean
        fun navigateToPaymentRequestedByPro(serviceProviderResultInterface: ServiceProviderResultInterface, serviceRequest: ServiceRequest, paymentStatus: PaymentStatus)
        fun navigateToConsumerInitiatedPayAPro(pro: ServiceProviderResultInterface, serviceRequest: ServiceRequest)
        fun goToAffirmPrequalFlow(promoRequest: Affirm.PromoRequestData)
        fun showLoadingDialog()
        fun dismissLoadingDialog()
        fun onServiceRequestUpdated(serviceRequest: ServiceRequest)
        /**
         * Every parameter has a default (null, false, false), so a bare call reports completion
         * with no pro and neither request-from-all nor carousel set.
         */
        fun onRequestQuoteCompleted(successfulHAPro: BaseHAProInterface? = null, requestQuoteFromAll: Boolean = false, requestedFromCarousel: Boolean = false)
        fun showDbsExitDialog()
        fun showOlExitDialog()
        fun showCcExitDialog()
        fun startRqfaSpinner()
        fun stopRqfaSpinner()
        fun doToolbarExit()
        fun navigateToSendMessage(pro: ServiceProviderResultInterface)
        fun launchCalendarIntent(intent: Intent)
        fun navigateToBookingScreen(proInfo: BaseHAProInterface, srInfo: ServiceRequest, rqfa: Boolean)
        fun takeUserToCallScreen(phoneNumber: String)

        //errors
        fun onRequestQuotesFromAllSomeFailed(t: Throwable)
        fun onRequestQuotesFromAllFailed(t: Throwable)
        fun handleDoneChoosingProsError(t: Throwable)
        fun handleLoadMatchesError(t: Throwable)
    }

    /**
     * Extends the shared mvp ViewPresenter, so implementers also carry that base contract.
     * eventLogger is a read-only property and must be supplied by the implementer.
     */
    interface ViewPresenter : com.norrino.consumer.mvp.ViewPresenter {
        //accessors
        val eventLogger: EventLogger

        //search and user actions
        fun loadSrAndMatchesFromServer(showLoading: Boolean,requestQuoteCompleted: Boolean=false,ccBooking: Boolean=false,rqfa: Boolean=false)
        fun onSwipeRefreshed()
        fun onToolBarClosePressed()
        fun onProClicked(serviceProviderResultInterface: ServiceProviderResultInterface)
        fun onRequestQuotesFromAllClicked()
        fun onSendMessageClicked(serviceProviderResultInterface: ServiceProviderResultInterface)
        fun onDoneChoosingProsCanceled()
        fun onDoneChoosingProsConfirmed()
        fun onBackPressed()
        /**
         * Returns a Boolean rather than Unit, so the caller can branch on the implementer's
         * answer.
         */
        fun showExitDialogIfNeeded(): Boolean
        fun exitAlertShown()
        fun exitAlertViewPros()
        fun exitAlertNoThanks()
        fun showCcTlView()

        //overlays and alerts
        fun onWhatsNextShown()
        fun onWhatsNextGotIt()
        fun onWhatsNextDismiss()
        fun onPrequalifyBtnClicked()
        fun onPhoneAlertCallProClicked(pro: ServiceProviderResultInterface)
        fun onPhoneAlertDismissClicked(pro: ServiceProviderResultInterface)
        fun onConnectionConfirmationViewProject()
        fun onActivityResumed()
        fun exitSeeMoreProsDialog()

        //Tinder
        fun tinderListInterstitialShown()

        //pixel events
        fun onStop()
        fun logPageView()
        fun registerEvent(event: String)

        //data and setup
        fun setView(view: View, serviceRequest: ServiceRequest, isNewSr: Boolean, failedType: String?, pro: ServiceProviderResultInterface?, isEmailDeepLink: Boolean, isDoneChoosingPros: Boolean, proIdToRequestQuote: Long, requestQuoteFromAll: Boolean, copyVariant: MatchedResultsActivity.CopyVariant?, resourceProvider: ResourceProvider)
        fun filteredPhoneNumberPressed(phoneNumber: String)
        fun bronzePhoneNumberPressed(phoneNumber: String)
        fun rememberViewedSR(requestId: Long)
    }

    /**
     * Item-level actions, declared separately from ViewPresenter.
     */
    interface AdapterPresenter {
        fun onContactButtonClicked(pro: ServiceProviderResultInterface)
        fun onCallHATapped()
        /**
         * Same signature as ViewPresenter.onProClicked, so one class implementing both interfaces
         * satisfies both with a single method.
         */
        fun onProClicked(serviceProviderResultInterface: ServiceProviderResultInterface)
        fun onPayProClicked(serviceProviderResultInterface: ServiceProviderResultInterface)
        fun onDoneChoosingProsClicked()
        fun onRequestQuoteClicked(serviceProviderResultInterface: ServiceProviderResultInterface)
        fun onMessageClicked(serviceProviderResultInterface: ServiceProviderResultInterface)
        fun onReadNewMessageClicked(serviceProviderResultInterface: ServiceProviderResultInterface)
        /**
         * Nullable return, so callers must handle the case where no Context is available.
         */
        fun getContextFromView(): Context?
    }
}
