package com.norrino.consumer.submitpath.matchedresults.view

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.affirm.AffirmPrequalInfo
import com.norrino.consumer.appproperty.isConsumerChoiceTinderListEnabled
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.common.carousel.CarouselListener
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.toDollarWithCentsFormat
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger

class DefaultMatchedResultsPresenter(
    private val appPropertyManager: AppPropertyManager,
    private val authenticationRepository: AuthenticationRepository,
    private val eventLogger: EventLogger,
    private val consumerManager: ConsumerManager,
): MatchedResultsContract.ViewPresenter, MatchedResultsContract.AdapterPresenter, CarouselListener{

    /**
     * Both lateinit fields throw if read before they are assigned.
     */
    private lateinit var view: MatchedResultsContract.View

    private lateinit var serviceRequest: ServiceRequest
    private var exitDialogShown = false
    private var seeMoreProsDialogShown = false
    private var isCcTlView = false
    private var acceptGoalMet = false
    private var userHasContactedDbsPro = false
    private var userHasInteracted = false
    private var isNewSr = false
    private var dbsProsShown = false
    private var loggedPage = false
    private var loggedTlPage = false
    private var loggedProjectProfile = false

    private fun handlePrequalInfo(info: AffirmPrequalInfo) {
        if (info.isApproved()) {
            view.showPrequalView(info.amountAvailable.toDollarWithCentsFormat(), info.isApproved())
        } else {
            view.showPrequalViewEmptyState()
        }
    }

    /**
     * A null access level counts as NONE. The result is empty without COMM rights or without a
     * cached consumer.
     */
    fun getToolbarAddress() = (authenticationRepository.getAccessLevel() ?: AccessLevel.NONE).let {
        if (it.hasRightsTo(AccessLevel.COMM)) {
            consumerManager.getCachedConsumer()?.primaryStreetAddress ?: ""
        } else {
            ""
        }
    }

    override fun onActivityResumed() {
        loadSrAndMatchesFromServer(true, false, false)
    }

    private fun logPage(numOfProsShown: Int? = null) {
        // Page views are logged at most once per flag. Once both flags are set, nothing further is
        // logged.
        if (loggedPage && loggedProjectProfile) return
        // The TL view logs only "TL Page" and returns, so no other page view is logged on this
        // call.
        if (isCcTlView && !loggedTlPage) {
            loggedTlPage = true
            eventLogger.onPageView("TL Page")
            return
        } else if (isNewSr && !loggedPage){
            // Bronze takes precedence: a request that is both bronze and filtered logs only
            // "Bronze Page".
            if (serviceRequest.isBronze() || serviceRequest.isFiltered) {
                if (serviceRequest.isBronze()) {
                    loggedPage = true
                    eventLogger.onPageView("Bronze Page")
                } else if (serviceRequest.isFiltered) {
                    loggedPage = true
                    eventLogger.onPageView("Filtered Page")
                }
            } else {
                val bundle = mapOf(
                    "matchTypeID" to serviceRequest.matchTypeId,
                    "srOid" to serviceRequest.id,
                    "consumerID" to serviceRequest.entityId,
                    "OL_present" to serviceRequest.opportunityPros?.let {
                        it.isNotEmpty()
                    },
                    "DBS_present" to serviceRequest.backstopPros?.let { it.isNotEmpty() },
                    "taskid" to serviceRequest.taskOId
                )
                loggedPage = true
                eventLogger.onPageView("SR Path Results", bundle)
                return
            }
        } else if (!isNewSr && numOfProsShown != null && !loggedProjectProfile) {
            val bundle = mapOf(
                "matchTypeID" to serviceRequest.matchTypeId,
                "matchedPros" to serviceRequest.matchedServiceProviders.size,
                "prosPresented" to numOfProsShown
            )
            loggedProjectProfile = true
            loggedPage = true
            eventLogger.onPageView("Project Profile", bundle)
        }
    }

    private fun handleBottomToolbar() {
        // The branches are checked in order. The HIDE_NAVBAR branch for MM requests is reached
        // only when no pros are matched and opportunity pros exist.
        when {
            isNewSr &&
            serviceRequest.isMMTypeRequest() &&
            (!serviceRequest.matchedServiceProviders.isEmpty() ||
                serviceRequest.opportunityPros.isEmpty()) -> {
                view.setBottomToolbar(BottomNavigationView2020.State.HOME)
            }
            isNewSr && serviceRequest.isMMTypeRequest() -> {
                view.setBottomToolbar(BottomNavigationView2020.State.HIDE_NAVBAR)
            }
            isNewSr && !serviceRequest.isMMTypeRequest() -> {
                view.setBottomToolbar(BottomNavigationView2020.State.HIDE_NAVBAR)
            }
            else -> {
                view.showBottomToolbar(BottomNavigationView2020.State.PROJECTS)
            }
        }
    }

    private fun shouldShowBottomToolbar(): Boolean {
        return when {
            // For a new SR, the toolbar shows only for an MM request with at least one matched
            // pro.
            isNewSr && serviceRequest.isMMTypeRequest() && serviceRequest.matchedServiceProviders.isEmpty() -> {
                false
            }
            isNewSr && serviceRequest.isMMTypeRequest() -> {
                true
            }
            isNewSr && !serviceRequest.isMMTypeRequest() -> {
                false
            }
            else -> {
                true
            }
        }
    }

    override fun onBackPressed() {
        if (serviceRequest.isCCRequest() && isNewSr) {
            eventLogger.event("CC Done - tap")
        }
    }

    /**
     * Returns true when a dialog was shown, false when the caller should carry on.
     */
    override fun showExitDialogIfNeeded(): Boolean {
        if(!exitDialogShown && isNewSr){
            // At most one exit dialog per new SR, chosen in order: CC, then DBS, then OL.
            when {
                serviceRequest.isCCRequest() && !userHasInteracted &&
                        serviceRequest.matchedServiceProviders.isNotEmpty() -> {
                    view.showCcExitDialog()
                    exitAlertShown()
                    return true
                }
                dbsProsShown &&
                        !userHasContactedDbsPro && serviceRequest.matchedServiceProviders.isEmpty() -> {
                    view.showDbsExitDialog()
                    exitDialogShown = true
                    return true
                }
                !userHasInteracted && serviceRequest.opportunityPros.isNotEmpty() -> {
                    view.showOlExitDialog()
                    exitAlertShown()
                    return true
                }
            }
        }

        // Independent of the exit dialogs. Shown once, only when a matched pro exists, opportunity
        // pros are available and the property is enabled.
        if(!seeMoreProsDialogShown && isNewSr && !isCcTlView && !acceptGoalMet &&
            serviceRequest.matchedServiceProviders.any { it.isMatched } &&
            serviceRequest.opportunityPros.isNotEmpty() &&
            appPropertyManager.isConsumerChoiceTinderListEnabled()){
            if(isCcTlView){
                eventLogger.onPageView("TL Opt-In Overlay")
            }

            view.showSeeMoreProsDialog()
            seeMoreProsDialogShown = true
            return true
        }
        return false
    }

}
