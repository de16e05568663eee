/*
 * Runs a screen that lists the pros invited to one service request and lets the consumer accept an
 * invitation from one pro or from all of them. setView and setArguments must both run before
 * onViewCreated, because the view and the service request are lateinit and every later call reads
 * them. onViewCreated first stops on expiry or a reached accept goal. Otherwise it either fetches
 * the request from the server or uses the one it already holds, then passes it through
 * buildProListForServiceRequest and populateViewWithPros. Each opt-in goes through the
 * lead-creation manager, and a successful one triggers a fresh loadPros, so serviceRequest,
 * currentProsList and originalProIdsList change over the presenter's life.
 */
package com.norrino.consumer.submitpath.recievedinvitations.presenter

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager
import com.norrino.consumer.services.SupportedMatchTypes
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager
import com.norrino.consumer.submitpath.manager.LeadCreationObject
import com.norrino.consumer.submitpath.matchedresults.custom.ProViewHolder
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger
import com.norrino.consumer.submitpath.matchedresults.model.ConsumerChoicePro
import com.norrino.consumer.submitpath.matchedresults.view.ProViewObject
import com.norrino.consumer.submitpath.recievedinvitations.view.ReceivedInvitationsView
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Every network call builds its stream on schedulerProvider.io() and delivers results on
 * schedulerProvider.ui(), so view methods are called from the UI scheduler.
 */
class DefaultReceivedInvitationsPresenter @Inject constructor(private val serviceRequestResultsManager: ServiceRequestResultsManager,
                                                              private val schedulerProvider: SchedulerProvider,
                                                              private val logger: EventLogger,
                                                              private val comprehensiveLeadCreationManager: ComprehensiveLeadCreationManager,
                                                              private val appPropManager: AppPropertyManager,
                                                              private val olEventLogger: OLEventLogger,
                                                              private val authenticationRepository: AuthenticationRepository): ReceivedInvitationsPresenter {

    /**
     * setView must run before any other method, because reading this lateinit property earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var view: ReceivedInvitationsView

    override fun setView(view: ReceivedInvitationsView) {
        this.view = view
    }

    private lateinit var serviceRequest: ServiceRequest
    /**
     * A value of 0 means no pro was chosen. Any positive id opens that pro's profile after each
     * load, and it keeps that pro in the list even when it can no longer request a quote.
     */
    private var spId: Long = 0
    /**
     * When this is above 0, the matching pro is opted in automatically as soon as it appears among
     * the requestable pros. It also stops spId from opening a profile.
     */
    private var requestAQuoteSpId: Long = 0
    private var argumentQuoteRequested = false

    /**
     * The auto-request guard is reset here, so new arguments allow one more automatic quote
     * request. originalProIdsList is not reset.
     */
    override fun setArguments(serviceRequest: ServiceRequest, spId: Long, requestAQuoteSpId: Long) {
        this.serviceRequest = serviceRequest
        this.spId = spId
        this.requestAQuoteSpId = requestAQuoteSpId
        this.argumentQuoteRequested = false
    }

    override fun onViewCreated() {

        logger.onPageView("More Pros")
        view.showLoading()
        view.setToolbarAddress(getToolbarAddress(serviceRequest))

        // Both early exits show the expired UI and skip loading. For example, with acceptGoal 3
        // and acceptedRespondersCount 3, the goal check ends the call.
        if (isTimedOut()) {
            view.updateUiExpired()
            return
        }

        if (serviceRequest.acceptedRespondersCount >= serviceRequest.acceptGoal) {
            view.updateUiExpired()
            return
        }

        // The request fetched from the server replaces serviceRequest. Every later build, opt-in
        // and getSr call then uses the fresh counts and pro lists.
        if (serviceRequest.needToLoadPros()) {
            loadPros()
        } else {
            populateViewWithPros(buildProListForServiceRequest(serviceRequest))
        }
    }

    override fun loadPros() {
        val request = serviceRequestResultsManager.getServiceRequestAndMatchesFromServer(serviceRequest.serviceOId, true)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

        // The subscription is held in disposable, so onViewDestroyed cancels a fetch still in
        // flight. On error, loading is hidden and the throwable goes to the view.
        disposable.add(request.subscribe({
            localServiceRequest ->
            serviceRequest = localServiceRequest
            val pros = buildProListForServiceRequest(localServiceRequest)
            populateViewWithPros(pros)
        }, {
            error ->
            view.hideLoading()
            view.handleErrorLoading(error)
        })
        )
    }

    /**
     * Expiry is checked again because time passes while the fetch runs. The second argument is
     * true only with two or more requestable pros: 2 gives true, 1 gives false.
     */
    private fun populateViewWithPros(pros: List<ServiceProviderResultInterface>) {
        if (!isTimedOut()) {
            // Stored for requestQuotesFromAll, which reads this lateinit list and so needs one
            // population to have happened first.
            currentProsList = pros
            val viewObjects = pros.map { pro -> createProViewObject(pro) }
            view.populateRecyclerView(viewObjects, getUnrequestedPros(pros).size > 1)
            if (pros.isEmpty()) {
                return
            }
            if (requestAQuoteSpId > 0) {
                // This also runs after every reload, but the quote is requested at most once, and
                // only pros that can still request a quote are considered.
                val element: ServiceProviderResultInterface? = getUnrequestedPros(pros).firstOrNull({ it.getId() == requestAQuoteSpId })
                if (element != null && !argumentQuoteRequested) {
                    argumentQuoteRequested = true
                    requestQuote(element, null)
                }
                // This return skips the profile opening even when requestAQuoteSpId was not found
                // in the list.
                return
            }
            if (spId > 0) {
                // The whole list is searched, not only requestable pros, so the profile opens
                // after every load in which that pro is present.
                val nextElement: ServiceProviderResultInterface? = pros.firstOrNull({ it.getId() == spId })
                if (nextElement != null) {
                    showProProfile(nextElement)
                }
            }
        } else {
            view.updateUiExpired()
        }
    }

    /**
     * clear disposes the held subscriptions but leaves the container usable, so new requests can
     * still be added afterwards.
     */
    private var disposable = CompositeDisposable()

    override fun onViewDestroyed() {
        disposable.clear()
    }

    private fun isTimedOut(): Boolean {
        // The timeout is read from the app property on each call, with a default of 168 hours.
        // Example: 168 hours is 604,800,000 ms, so a request submitted at time T counts as expired
        // once the current time passes T + 604,800,000.
        val timeInMillis = TimeUnit.HOURS.toMillis(appPropManager.getAppProperty("com.obridex.mobileapps", "android.opplead.consumer.optin.timeout.hours").getIntValue(168).toLong())
        return serviceRequest.submittedDateTime.time + timeInMillis < Date().time
    }

    /**
     * The holder is null when the quote is requested automatically from populateViewWithPros. A
     * LEAD_CREATED_SUCCESSFUL status is logged only for opportunity pros, ACCEPT_GOAL_REACHED is
     * treated as success, and any other status is an error.
     */
    private fun requestQuote(pro: ServiceProviderResultInterface, holder: ProViewHolder?) {
        logger.event("More Pros_Accept Invite")
        view.showSpinnerLoadingDialog()
        val optInProList = arrayListOf(pro.getId())
        val requester = comprehensiveLeadCreationManager.optIn(serviceRequest.id, optInProList, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

        disposable.add(requester.subscribe({
            successList ->
            val errList = ArrayList<LeadCreationObject>()
            successList.forEach {
                if (it.leadCreationStatus == "LEAD_CREATED_SUCCESSFUL") {
                    if(pro is OpportunityPro){
                        olEventLogger.logConsOptInAndLeadCreated(it.srOid, it.spId) //Log events that we've opted in this pro.
                    }
                } else if (it.leadCreationStatus != "ACCEPT_GOAL_REACHED") {
                    errList.add(it)
                }
            }
            val hasErrors = !errList.isEmpty()
            // On error the cell is redrawn from the unchanged pro and no reload happens. On
            // success the pro's local flag is set first, so the redrawn cell reflects it before
            // loadPros replaces the list.
            if (hasErrors) {
                view.dismissSpinnerLoadingDialog()
                view.updateCell(holder, createProViewObject(pro))
                view.handleErrorSendingSingle(null, pro, holder)
            } else {
                view.dismissSpinnerLoadingDialog()
                if(pro is OpportunityPro){
                    pro.hasConsTakenAction = true
                }else if(pro is ConsumerChoicePro){
                    pro.matchStatus = "Accepted"
                }
                view.updateCell(holder, createProViewObject(pro))
                this.loadPros()
            }
        },
                {
                    // On a failed call the presenter still reloads, so the list matches the
                    // server, and then it reports the error against this pro and holder.
                    error: Throwable ->
                    Timber.d(error.message, "Failed Request Quote")
                    view.updateCell(holder, createProViewObject(pro))
                    this.loadPros()
                    view.dismissSpinnerLoadingDialog()
                    view.handleErrorSendingSingle(error, pro, holder)
                }
        )
        )
    }

    /**
     * All three quote flags come from the single value !canRequestQuote(), so a pro that cannot
     * request a quote gets all three set to true. The other fields are fixed values.
     */
    private fun createProViewObject(pro: ServiceProviderResultInterface): ProViewObject {
        val isAdditionalPro = pro is OpportunityPro && pro.proType == 1

        // Evaluated but not used for the view object
        val isMatchedPro = serviceRequest.isICRequest || isAdditionalPro ||
                (pro is ConsumerChoicePro && pro.isMatched) ||
                (serviceRequest.isMMTypeRequest && pro is ServiceProvider && pro.isMatched())

        return ProViewObject(
                pro = pro,
                showAdditionalProCTA = false,
                displayRequestQuoteText = !pro.canRequestQuote(),
                hasRequestedQuote = !pro.canRequestQuote(),
                isQuoteExpired = !pro.canRequestQuote(),
                exclusiveExpiryDurationInSecond = 0L,
                isExclusiveOl = false,
                showSetAlarmCta = false,
                pictureUrl = null
        )
    }

    private fun requestQuotesFromAll() {
        logger.event("More Pros_Accept Invites from All")
        view.startRqfaSpinner()
        // Only pros still able to request a quote are sent, all in one opt-in call. An empty list
        // still makes the call.
        val pros = getUnrequestedPros(currentProsList)
        val proIds = pros.map { it.getId() }
        val requester = comprehensiveLeadCreationManager.optIn(serviceRequest.id, proIds, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

        disposable.add(requester.subscribe({
            successList ->
            val errList = ArrayList<Long>()
            successList.forEach {
                if (it.leadCreationStatus == "LEAD_CREATED_SUCCESSFUL") {
                    olEventLogger.logConsOptInAndLeadCreated(it.srOid, it.spId)
                    loadPros()
                } else if (it.leadCreationStatus != "ACCEPT_GOAL_REACHED") {
                    errList.add(it.spId)
                }
            }
            if (errList.isNotEmpty()) {
                view.handleErrorSendingAll(null, errList)
            }
            this.loadPros()
            view.stopRqfaSpinner()
        },
                {
                    error: Throwable ->
                    Timber.d(error.message, "Failed Request Quotes From All Call")
                    this.loadPros()
                    view.stopRqfaSpinner()
                    view.handleErrorSendingAll(error, arrayListOf(0L))
                }
        )
        )
    }

    override fun showProProfile(pro: ServiceProviderResultInterface) {
        view.openFullProfile(pro, serviceRequest)
    }

    private fun getToolbarAddress(serviceRequest: ServiceRequest): String {
        // A null access level is treated as NONE. The address is shown only with COMM rights and a
        // non-blank conAddr1, and it is trimmed; otherwise the toolbar gets an empty string.
        val hasAccessToReadTextIds = (authenticationRepository.getAccessLevel() ?: AccessLevel.NONE).hasRightsTo(AccessLevel.COMM)
        return if (hasAccessToReadTextIds && !serviceRequest.conAddr1.isNullOrBlank()) {
            (serviceRequest.conAddr1 ?: "").trim()
        } else {
            ""
        }
    }

    private fun buildProListForServiceRequest(serviceRequest: ServiceRequest): List<ServiceProviderResultInterface> {
        // These are the free slots left before the accept goal. Example: a goal of 5 with 3
        // accepted leaves 2, and a negative result is clamped to 0.
        val prosRequestCount = serviceRequest.acceptGoal - serviceRequest.acceptedRespondersCount
        val remainingProsRequestCount: Int = if (prosRequestCount >= 0) {
            prosRequestCount
        } else 0

        val viewPros = ArrayList<ServiceProviderResultInterface>()
        var requestedProsCount = 0

        // Pros that can still be requested are limited to the remaining accept goal; the others are always shown
        fun addProToMorePros(pro: ServiceProviderResultInterface) {
            if (pro.canRequestQuote()) {
                if (requestedProsCount < remainingProsRequestCount) {
                    viewPros.add(pro)
                    requestedProsCount += 1
                }
            } else {
                viewPros.add(pro)
            }
        }

        // Matched pros are kept when they are requestable, are the spId pro, or were in the first
        // list shown. This keeps already accepted pros visible after a reload.
        val matchedPros: List<ServiceProviderResultInterface> = serviceRequest.matchedServiceProviders.filter { it -> it.canRequestQuote() || it.getId() == spId || originalProIdsList.contains(it.getId()) }
        matchedPros.forEach { pro -> addProToMorePros(pro) }

        // Matched pros are added before opportunity pros, so the requestable-pro cap fills with
        // matched pros first.
        val olPros = serviceRequest.opportunityPros.filter { canShowOlPro(it) }
        olPros.forEach { pro -> addProToMorePros(pro) }

        val backstopPros = serviceRequest.backstopPros
        val backstopPro = backstopPros.firstOrNull()
        // A backstop pro whose id equals spId is put at the front. Otherwise, only when no spId is
        // set and nothing else made the list, the first backstop pro is shown alone.
        val singleBackstopPro = backstopPros.firstOrNull({ it.getId() == spId })
        if (singleBackstopPro != null) {
            viewPros.add(0, singleBackstopPro)
        } else if (spId == 0.toLong() && viewPros.isEmpty() && backstopPro != null) {
            viewPros.add(backstopPro)
        }

        // The list is filled only on the first build with pros, so every later reload keeps
        // showing those pros through the filters above.
        if (originalProIdsList.isEmpty()) {
            originalProIdsList.addAll(viewPros.map { it.getId() })
        }

        return viewPros
    }

    private lateinit var currentProsList: List<ServiceProviderResultInterface>

    private fun getUnrequestedPros(pros: List<ServiceProviderResultInterface>) = pros.filter { it.canRequestQuote() }

    private var originalProIdsList: MutableList<Long> = ArrayList()

    /**
     * An opportunity pro is shown when it was in the first list, equals spId, or is requestable
     * with proType 0. In every case it is left out when a matched pro has the same id, which
     * avoids showing it twice.
     */
    private fun canShowOlPro(pro: OpportunityPro): Boolean {

        return ((originalProIdsList.contains(pro.getId()) || pro.getId() == spId || (pro.canRequestQuote() && pro.proType == 0)) && !isOpportunityProInMatchedPros(pro))
    }

    private fun isOpportunityProInMatchedPros(pro: OpportunityPro): Boolean {
        return serviceRequest.matchedServiceProviders.any { pro.getId() == it.getId() }
    }

    override fun logAdditionalProDeepLink() = logger.event("Additional Pro Invitation deep link - tap")

    override fun dismissClicked() {
        logger.event("Received Invitations Page Dismiss")
        view.dismiss()
    }

    override fun requestQuoteClicked(pro: ServiceProviderResultInterface, holder: ProViewHolder) {
        logger.event("Received Invitations Page Accept")
        requestQuote(pro, holder)
    }

    override fun requestQuotesFromAllClicked() {
        logger.event("Received Invitations Page Accept from All")
        requestQuotesFromAll()
    }

    /**
     * Reloads so the list reflects a quote requested from the profile screen.
     */
    override fun onProfileQuoteRequested() {
        logger.event("Received Invitations Page Accept")
        loadPros()
    }

    /**
     * This returns the request currently held, which each successful loadPros replaces.
     */
    override fun getSr(): ServiceRequest {
        return serviceRequest
    }

    /**
     * The match type is read from the held serviceRequest. The result is true only for the CR
     * match type with the combined-match app property enabled.
     */
    override fun isCombinedMatch(sr: ServiceRequest): Boolean {
        return (serviceRequest.matchTypeId == SupportedMatchTypes.CR.matchTypeId) && ConsumerAppPropertyExtensions.isCombinedMatchEnabled(appPropManager)
    }

    override fun isMessagingEnabled(): Boolean{
        return ConsumerAppPropertyExtensions.getMessagingEnabled(appPropManager)
    }
}
